/*
 * isEnabled returns true on every call and holds no other state.
 */
package app.ads;

public abstract class FeatureToggles {
   public static boolean isEnabled() {
      return true;
   }
}
