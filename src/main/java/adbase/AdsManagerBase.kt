/*
 * Shared base of the ad managers. It decides whether a load may start and builds every request the
 * same way. The nested holders give all subclasses one set of report parameter names and event
 * tokens.
 */
package adbase

import com.google.android.gms.ads.AdRequest
import premium.PremiumAccess
import tracking.TrackingManager

/**
 * Base of every ad manager: ads load only for a user without premium, with one request form and
 * the analytics keys and Adjust tokens the managers report under.
 */
abstract class AdsManagerBase(
    private val premiumAccess: PremiumAccess,
    private val trackingManager: TrackingManager,
) {
    val analyticsKeys = AnalyticsKeys()
    val adjustTokens = AdjustTokens()

    /**
     * Reads the current value of the premium state on each call, so a purchase stops new loads
     * from the next check onward. True means the user is free.
     */
    fun canLoadAds(): Boolean = !premiumAccess.premiumState().value

    fun createAdRequest(): AdRequest = AdRequest.Builder().build()

    /** Parameter names of the "firebase" bundles. */
    class AnalyticsKeys {
        val adIdKey = "ad_id"
        val adUnitKey = "ad_unit"
        val adTypeKey = "ad_type"
        val screenKey = "screen"
    }

    /**
     * Adjust event tokens of the ad events. The app's tokens are not in the tree; an empty token is
     * not sent.
     */
    class AdjustTokens {
        val nativeShowToken = ""
        val nativeClickToken = ""
        val interstitialShowToken = ""
        val interstitialClickToken = ""
        val rewardedShowToken = ""
        val rewardedClickToken = ""
    }
}
