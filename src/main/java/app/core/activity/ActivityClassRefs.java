/*
 * Keeps the same CoreActivityViewModel class name in a mutable static string.
 */
package app.core.activity;

public abstract class ActivityClassRefs {
  public static String className = "app.core.activity.CoreActivityViewModel";
}
