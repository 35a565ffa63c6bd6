package callbacks;

import ads.ClassKey;

public interface CallbackR extends ClassKey {
    /**
     * Takes four untyped arguments; the order of the parameters matters to implementations.
     */
    Object invoke(Object first, Object second, Object third, Object fourth);
}
