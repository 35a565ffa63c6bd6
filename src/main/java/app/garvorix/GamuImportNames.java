/*
 * Holds a fully qualified class name in a public, non-final static field.
 */
package app.garvorix;

public abstract class GamuImportNames {
   public static String importActivityName = "com.pelreno.lemuroid.app.mobile.feature.gamu.GameLibraryViewModel";
}
