package app.garvorix;

public abstract class GamuReceiverNames {
   /**
    * The field is not final, and it holds the same string as
    * GamuReceiverNamesAlt.scanReceiverName.
    */
   public static String broadcastReceiverName = "app.garvorix.LibraryBase";
}
