/*
 * Reports a feature as enabled: isEnabled always returns true.
 */
package app.garvorix;

public abstract class FeatureGate {
    public static boolean isEnabled() {
        return true;
    }
}
