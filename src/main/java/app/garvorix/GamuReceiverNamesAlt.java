package app.garvorix;

public abstract class GamuReceiverNamesAlt {
   /**
    * The field is not final, and it holds the same string as
    * GamuReceiverNames.receiverClassName.
    */
   public static String receiverClassNameAlt = "app.garvorix.LibraryBase";
}
