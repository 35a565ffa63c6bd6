package callbacks;

import ads.ClassKey;

public interface AdLoader extends ClassKey {
    /**
     * Takes three untyped arguments in the order first, second, third.
     */
    Object invoke(Object first, Object second, Object third);
}
