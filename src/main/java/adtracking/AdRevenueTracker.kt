/*
 * Turns each paid-impression callback from a native, interstitial or rewarded ad into a debug log
 * line and an AdRevenueEvent sent through the given TrackingManager. Each track overload only
 * installs a listener on the ad, so it has to run before the ad is shown; events that fired
 * earlier are not reported. All three overloads end in report, which converts the amount and picks
 * the ad source.
 */
package adtracking

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import timber.log.Timber
import tracking.AdRevenueEvent
import tracking.TrackingManager

/**
 * Reports the revenue of each paid ad impression: the SDK's paid event becomes an AdRevenueEvent
 * for the analytics sinks.
 */
object AdRevenueTracker {
    /**
     * JvmOverloads gives Java callers a three-argument form as well. A NativeAd brings no unit id
     * of its own, so without one the log line shows adUnit=null.
     */
    @JvmStatic
    @JvmOverloads
    fun track(ad: NativeAd, trackingManager: TrackingManager, placement: String, adUnitId: String? = null) {
        // responseInfo is read when the event fires, not when track is called, so it reflects the
        // ad as loaded at that moment.
        ad.setOnPaidEventListener { report(trackingManager, it, ad.responseInfo, placement, adUnitId) }
    }

    @JvmStatic
    fun track(ad: InterstitialAd, trackingManager: TrackingManager, placement: String) {
        ad.setOnPaidEventListener { report(trackingManager, it, ad.responseInfo, placement, ad.adUnitId) }
    }

    @JvmStatic
    fun track(ad: RewardedAd, trackingManager: TrackingManager, placement: String) {
        ad.setOnPaidEventListener { report(trackingManager, it, ad.responseInfo, placement, ad.adUnitId) }
    }

    private fun report(trackingManager: TrackingManager, value: AdValue, responseInfo: ResponseInfo?, placement: String, adUnitId: String?) {
        val source = responseInfo?.loadedAdapterResponseInfo?.adSourceName.orEmpty()
        Timber.tag("AdRevenue").d("placement=$placement adUnit=$adUnitId micros=${value.valueMicros} ${value.currencyCode} source=$source")
        // Micros become currency units through a division in Double, so 1_500_000 micros report
        // 1.5 in the ad's currency and fractions survive.
        trackingManager.trackAdRevenue(AdRevenueEvent(value.valueMicros / 1_000_000.0, value.currencyCode, source))
    }
}
