package app.garvorix;

public abstract class GamuActivityNamesAlt {
   /**
    * The field is not final, and it holds the same string as
    * GamuActivityNames.activityClassName.
    */
   public static String activityClassNameAlt = "com.pelreno.lemuroid.app.mobile.feature.gamu.GameLoaderViewModel";
}
