package nativead

/** How the ads start: the ad networks' settings, read by the ads manager's setup. */
object AdsSettings
