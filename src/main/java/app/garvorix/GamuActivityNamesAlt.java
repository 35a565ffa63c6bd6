package app.garvorix;

public abstract class GamuActivityNamesAlt {
   /**
    * The field is not final, and it holds the same string as
    * GamuActivityNames.recentActivityClassName.
    */
   public static String scannedActivityClassName = "com.pelreno.lemuroid.app.mobile.feature.gamu.GameLoaderViewModel";
}
