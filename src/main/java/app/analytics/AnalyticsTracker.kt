/*
 * Forwards ad revenue, purchases and named custom events to Facebook AppEvents, and logs each
 * submission to AnalyticsLog when DebugLogger is both enabled and verbose. Ad revenue is not sent
 * per impression. trackAdRevenue adds each positive amount to a total kept in TrackingPrefs, and
 * once that total reaches the configured threshold it emits one AdImpression event scaled by the
 * multiplier, then zeroes the total. The constructor registers an ActivityTracker with the
 * application, so later events go through a logger bound to the current activity, or through the
 * application-scoped logger when there is none.
 */
package app.analytics

import adsdebug.DebugLogger
import ads4.ActivityTracker
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.facebook.FacebookSdk
import fxc.dev.fox_tracking.TrackingPrefs
import java.math.BigDecimal
import java.util.Currency
import tracking.AdRevenueEvent
import tracking.AnalyticsLog
import tracking.AnalyticsSink
import tracking.PurchaseEvent

/**
 * Routes ad revenue, purchase and custom tracking events to Facebook AppEvents.
 */
class AnalyticsTracker(application: Application) : AnalyticsSink {
    private val prefs: TrackingPrefs
    private val activityTracker: ActivityTracker
    private val facebookLogger: AppEventsLogger

    /**
     * configureAdRevenue replaces this whole object. It is volatile so the synchronized
     * trackAdRevenue sees the newest pair, and trackAdRevenue reads it once per call, so the
     * threshold and multiplier of one event always come from the same configuration.
     */
    @Volatile
    private var adRevenueConfig = AdRevenueConfig()

    init {
        activityTracker = ActivityTracker()
        prefs = TrackingPrefs(application)
        application.registerActivityLifecycleCallbacks(activityTracker)
        if (isTrackingEnabled) {
            FacebookSdk.setIsDebugEnabled(true)
            AnalyticsLog.logEvent("facebook", "init", "submitted")
        }

        facebookLogger = AppEventsLogger.newLogger(application)

        if (isTrackingEnabled) {
            AnalyticsLog.logEvent("facebook", "init", "success")
        }
    }

    private val isTrackingEnabled: Boolean
        get() = DebugLogger.isEnabled && DebugLogger.isVerbose

    /**
     * Synchronized because the pending total is read, added to and written back in TrackingPrefs,
     * and two interleaved calls could read the same old total and lose one amount. Example with
     * the default threshold 0.001: pending 0.0004 plus 0.0003 gives 0.0007, which is stored. A
     * later 0.0005 makes 0.0012, which is logged as 0.0012 times the multiplier, and the total
     * resets to 0.
     */
    @Synchronized
    override fun trackAdRevenue(adRevenueTracking: AdRevenueEvent) {
        val revenue = adRevenueTracking.value
        // Zero and negative amounts are ignored and leave the pending total unchanged.
        if (revenue <= 0) return

        val config = adRevenueConfig
        val newRevenueSum = prefs.facebookPendingAdRevenue + revenue
        if (newRevenueSum < config.threshold) {
            prefs.facebookPendingAdRevenue = newRevenueSum.toFloat()
            if (isTrackingEnabled) {
                AnalyticsLog.logMessage("Facebook ad_revenue queued value=$newRevenueSum threshold=${config.threshold}")
            }
            return
        }

        val bidValue = newRevenueSum * config.bidMultiplier
        prefs.facebookPendingAdRevenue = 0f

        val signature = Bundle().apply {
            putString("fb_currency", adRevenueTracking.currencyCode)
            putString("ad_network", adRevenueTracking.adSourceName)
        }

        getFacebookLogger().logEvent("AdImpression", bidValue, signature)

        if (isTrackingEnabled) {
            AnalyticsLog.logEvent("facebook", "ad_revenue", "submitted", "value=$bidValue network=${adRevenueTracking.adSourceName}")
        }
    }

    override fun trackPurchase(purchaseTracking: PurchaseEvent) {
        val essentials = Bundle().apply {
            putString("fb_content_id", purchaseTracking.productId)
            putString("fb_order_id", purchaseTracking.orderId)
            putString("fb_content_type", purchaseTracking.contentType)
        }

        // priceMicros counts millionths of the currency unit, so 4_990_000 becomes 4.99.
        // Currency.getInstance throws IllegalArgumentException for a code that is not a known ISO
        // 4217 currency.
        getFacebookLogger().logPurchase(
            BigDecimal.valueOf(purchaseTracking.priceMicros / 1_000_000.0),
            Currency.getInstance(purchaseTracking.currency),
            essentials
        )

        if (isTrackingEnabled) {
            AnalyticsLog.logEvent("facebook", "purchase", "submitted", "product=${purchaseTracking.productId}")
        }
    }

    override fun trackCustomEvent(event: Bundle) {
        // The event name is read from the "facebook" key, and a missing or empty value sends
        // nothing.
        val name = event.getString("facebook")
        if (!name.isNullOrEmpty()) {
            getFacebookLogger().logEvent(name)
            if (isTrackingEnabled) {
                AnalyticsLog.logEvent("facebook", "custom", "submitted", "name=$name")
            }
        }
    }

    /**
     * Prefer the current activity, when there is one, as the context of the AppEvents logger.
     */
    private fun getFacebookLogger(): AppEventsLogger {
        // While an activity is current, a new logger is created on every call.
        val activeActivity = activityTracker.currentActivity
        return if (activeActivity != null) {
            AppEventsLogger.newLogger(activeActivity)
        } else {
            facebookLogger
        }
    }

    /**
     * Allows callers to override ad revenue configuration on the fly.
     * Non-positive values fall back to the defaults.
     *
     * @param threshold Accumulated revenue requirement before an event is emitted.
     * @param bidMultiplier Multiplier applied to the accumulated revenue when an event is emitted.
     */
    fun configureAdRevenue(threshold: Double, bidMultiplier: Double) {
        adRevenueConfig = AdRevenueConfig(
            threshold = threshold.takeIf { it > 0 } ?: DEFAULT_AD_BID_THRESHOLD,
            bidMultiplier = bidMultiplier.takeIf { it > 0 } ?: DEFAULT_AD_BID_MULTIPLIER,
        )
    }


    private data class AdRevenueConfig(
        val threshold: Double = DEFAULT_AD_BID_THRESHOLD,
        val bidMultiplier: Double = DEFAULT_AD_BID_MULTIPLIER,
    )

    companion object {
        private const val DEFAULT_AD_BID_THRESHOLD = 0.001
        private const val DEFAULT_AD_BID_MULTIPLIER = 1.0
    }
}
