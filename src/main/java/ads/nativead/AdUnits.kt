/*
 * Names the native pool tags the splash preloads, grouped by network. Each group has a high-floor
 * tag and then primary, secondary and tertiary tags.
 */
package ads.nativead

/**
 * Native pool tags (the entry names of the units' string resources) the splash loads: a high-floor
 * unit per network, then the regular units, as PremiumResourceMapper names the other screens'.
 */
object AdUnits {
    /** How many interstitials the splash loads ahead: the high and the low one. */
    val interstitialPreloadCount = lazy { 2 }

    const val native2fHigh = "ads_native_highlight_id"
    const val nativeMfHigh = "ads_native_main_id"
    val nativeAllPriceHigh = lazy { "ads_native_premium_id" }

    const val native2fPrimary = "ads_native_summary_id"
    /**
     * The secondary and tertiary entries reuse the primary tag, so every fallback step of a group
     * asks for the same unit.
     */
    const val native2fSecondary = native2fPrimary
    const val native2fTertiary = native2fPrimary
    const val nativeMfPrimary = "ads_native_description_id"
    const val nativeMfSecondary = nativeMfPrimary
    const val nativeMfTertiary = nativeMfPrimary
    const val nativeAllPricePrimary = "ads_native_button_id"
    const val nativeAllPriceSecondary = nativeAllPricePrimary
    const val nativeAllPriceTertiary = nativeAllPricePrimary
}
