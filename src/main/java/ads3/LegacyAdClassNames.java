/*
 * Keeps the same class name string in a separate mutable static field.
 */
package ads3;

public abstract class LegacyAdClassNames {
   public static String className = "ads3.AdViewModel";
}
