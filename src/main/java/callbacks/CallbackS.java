package callbacks;

import ads.ClassKey;

public interface CallbackS extends ClassKey {
    /**
     * Takes five untyped arguments; the order of the parameters matters to implementations.
     */
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth);
}
