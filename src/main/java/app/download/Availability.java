/*
 * isAvailable returns true on every call and holds no other state.
 */
package app.download;

public abstract class Availability {
   public static boolean isAvailable() {
      return true;
   }
}
