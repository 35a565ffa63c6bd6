/*
 * isEnabled unconditionally returns true; there is no stored flag.
 */
package app.core.activity;

public abstract class FeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
