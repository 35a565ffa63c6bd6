/*
 * isEnabled always returns true, without reading any state or input.
 */
package app.garvorix;

public abstract class GamuEnabledFlag {
   public static boolean isEnabled() {
      return true;
   }
}
