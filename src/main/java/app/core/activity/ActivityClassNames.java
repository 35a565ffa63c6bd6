/*
 * Holds, in a non-final static field, the name app.core.activity.CoreActivityViewModel.
 */
package app.core.activity;

public abstract class ActivityClassNames {
  public static String className = "app.core.activity.CoreActivityViewModel";
}
