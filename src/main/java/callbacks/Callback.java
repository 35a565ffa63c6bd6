package callbacks;

import ads.ClassKey;

public interface Callback extends ClassKey {
    /**
     * Takes no arguments and returns an untyped result to the caller.
     */
    Object invoke();
}
