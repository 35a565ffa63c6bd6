package callbacks;

import ads.ClassKey;

public interface CallbackT extends ClassKey {
    /**
     * Takes six untyped arguments; the order of the parameters matters to implementations.
     */
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
