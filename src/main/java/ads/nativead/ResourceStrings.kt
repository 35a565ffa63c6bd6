package ads.nativead

/** The texts the billing setup shows next to the products, taken from the app's resources. */
object ResourceStrings
