/*
 * Holds one static switch whose isEnabled returns true on every call.
 */
package app.home2;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
