/*
 * Holds the same class name string as TagNames, in its own static field.
 */
package app.ads;

public abstract class TagNamesAlt {
   public static String className = "app.ads.AdsViewModel";
}
