package callbacks;

import ads.ClassKey;

/**
 * Declares no members of its own beyond those inherited from ClassKey.
 */
public interface CallbackF extends ClassKey {
}
