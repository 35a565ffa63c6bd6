package app.garvorix;

public abstract class GamuActivityNames {
   /**
    * The field is not final, and it holds the same string as
    * GamuActivityNamesAlt.activityClassNameAlt.
    */
   public static String activityClassName = "com.pelreno.lemuroid.app.mobile.feature.gamu.GameLoaderViewModel";
}
