package app.garvorix;

public abstract class GamuReceiverNamesAlt {
   /**
    * The field is not final, and it holds the same string as
    * GamuReceiverNames.broadcastReceiverName.
    */
   public static String scanReceiverName = "app.garvorix.LibraryBase";
}
