/*
 * Holds one fully qualified class name in a mutable public static field.
 */
package ads3;

public abstract class AdClassNames {
   public static String targetClassName = "ads3.AdViewModel";
}
