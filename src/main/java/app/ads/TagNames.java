/*
 * Holds one fully qualified class name in a non-final static field.
 */
package app.ads;

public abstract class TagNames {
   public static String className = "app.ads.AdsViewModel";
}
