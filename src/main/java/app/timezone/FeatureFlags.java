/*
 * isEnabled returns true unconditionally and reads no state.
 */
package app.timezone;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
