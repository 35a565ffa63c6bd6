package ads.nativead

/** The texts the analytics and consent start shows, taken from the app's resources by the SDK. */
object LocalizedStrings
