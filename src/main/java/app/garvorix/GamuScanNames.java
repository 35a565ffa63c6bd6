package app.garvorix;

public abstract class GamuScanNames {
   /**
    * The field is not final, and it holds the same string as GamuImportNames.importActivityName.
    */
   public static String scanActivityName = "com.pelreno.lemuroid.app.mobile.feature.gamu.GameLibraryViewModel";
}
