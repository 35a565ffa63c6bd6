/*
 * A fixed switch: isEnabled always returns true.
 */
package ads3;

/** Whether AppInjector offers AdViewModel through Hilt's view-model factory. */
public abstract class AdFeatureFlag {
   public static boolean isEnabled() {
      return true;
   }
}
