package callbacks;

import ads.ClassKey;

public interface AdCallback extends ClassKey {
    /**
     * Takes one untyped argument and returns an untyped result to the caller.
     */
    Object invoke(Object view);
}
