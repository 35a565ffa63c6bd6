package app.garvorix;

public abstract class GamuReceiverNames {
   /**
    * The field is not final, and it holds the same string as
    * GamuReceiverNamesAlt.receiverClassNameAlt.
    */
   public static String receiverClassName = "app.garvorix.LibraryBase";
}
