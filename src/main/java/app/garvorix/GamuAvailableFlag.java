/*
 * isAvailable returns true unconditionally; it reads no state or input.
 */
package app.garvorix;

public abstract class GamuAvailableFlag {
   public static boolean isAvailable() {
      return true;
   }
}
