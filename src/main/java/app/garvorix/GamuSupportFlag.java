/*
 * isSupported is hard-wired to return true on every call.
 */
package app.garvorix;

public abstract class GamuSupportFlag {
   public static boolean isSupported() {
      return true;
   }
}
