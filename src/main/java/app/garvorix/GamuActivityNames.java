package app.garvorix;

public abstract class GamuActivityNames {
   /**
    * The field is not final, and it holds the same string as
    * GamuActivityNamesAlt.scannedActivityClassName.
    */
   public static String recentActivityClassName = "com.pelreno.lemuroid.app.mobile.feature.gamu.GameLoaderViewModel";
}
