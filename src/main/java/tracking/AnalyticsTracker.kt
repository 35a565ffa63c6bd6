/*
 * Fans app-wide analytics out to the sinks, and init must run before anything is reported: until
 * then the sink list is empty and track, trackAdRevenue and trackPurchase reach no one. After
 * init, each call goes to every sink in the order they were added: Firebase, Facebook, TikTok,
 * Adjust. The Facebook sink is also kept in its own field so that configure can reach its revenue
 * batching. trackScreen stores the current placement for later reads through placementName.
 */
package tracking

import analytics.adjust.AdjustLogWrapper
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.tiktok.bridge.TikTokBusinessBridge
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelreno.lemuroid.R
import java.util.concurrent.CopyOnWriteArrayList
import app.analytics.AnalyticsTracker as FacebookSink

/**
 * The app's analytics: one tracker, whatever placement asks for it. [init] starts the sinks
 * (Firebase, Facebook, TikTok, Adjust); each event then goes to every sink, and a custom event
 * bundle carries what each sink sends under its key: "firebase" (a Bundle with "event_name" and
 * the parameters), "facebook" and "tiktok" (an event name), "adjust" (an event token).
 */
object AnalyticsTracker {
    /**
     * Copy-on-write, so a track call that is iterating sees a fixed snapshot even while init adds
     * sinks on another thread.
     */
    private val sinks = CopyOnWriteArrayList<AnalyticsSink>()
    /**
     * Null until init, so a configure call made before init does nothing.
     */
    private var facebook: FacebookSink? = null

    /**
     * Volatile, so a placement set on one thread is seen by placementName on another; it is empty
     * until the first trackScreen.
     */
    @Volatile
    private var currentPlacement = ""

    /** The tracker; it serves every placement. */
    @JvmStatic
    fun get(placement: Any?): AnalyticsTracker = this

    /**
     * Starts the sinks once. [productIds], [strings] and [consentKey] belong to the billing and
     * ads setup and are not used for routing.
     */
    @Synchronized
    fun init(
        application: Application,
        packageName: String,
        productIds: Any,
        adjustToken: String,
        adjustUid: String,
        strings: Any,
        consentKey: String,
    ) {
        // A non-empty list marks init as done, so a second call returns without creating duplicate
        // sinks; @Synchronized stops two first calls from both passing this check.
        if (sinks.isNotEmpty()) return
        val facebookSink = FacebookSink(application)
        facebook = facebookSink
        sinks += FirebaseSink(application)
        sinks += facebookSink
        sinks += TikTokBusinessBridge(
            application,
            application.getString(R.string.tiktok_app_id),
            application.getString(R.string.tiktok_access_token),
        )
        sinks += AdjustSink(application, adjustToken)
    }

    /** The Facebook ad revenue batching: the pending sum sent once it reaches [threshold]. */
    fun configure(threshold: Double, bidMultiplier: Double) {
        facebook?.configureAdRevenue(threshold, bidMultiplier)
    }

    fun track(event: Bundle) = sinks.forEach { it.trackCustomEvent(event) }

    fun trackAdRevenue(event: AdRevenueEvent) = sinks.forEach { it.trackAdRevenue(event) }

    fun trackPurchase(event: PurchaseEvent) = sinks.forEach { it.trackPurchase(event) }

    /** Records the screen now shown, the placement that later events are reported under. */
    fun trackScreen(name: String) {
        currentPlacement = name
    }

    fun placementName(): String = currentPlacement

    private class FirebaseSink(context: Context) : AnalyticsSink {
        private val analytics = FirebaseAnalytics.getInstance(context)

        override fun trackAdRevenue(adRevenueTracking: AdRevenueEvent) = Unit

        override fun trackPurchase(purchaseTracking: PurchaseEvent) = Unit

        override fun trackCustomEvent(event: Bundle) {
            // Bundle(Bundle) makes a copy, so removing event_name below leaves the caller's bundle
            // intact for the other sinks; with no "firebase" bundle, no Firebase event is sent.
            val params = event.getBundle("firebase")?.let(::Bundle) ?: return
            val name = params.getString("event_name")
            if (name.isNullOrEmpty()) return
            // Example: {event_name="level_start", level=3} is logged as "level_start" with only
            // level=3 as its parameters.
            params.remove("event_name")
            analytics.logEvent(name, params)
        }
    }

    private class AdjustSink(context: Context, appToken: String) : AnalyticsSink {
        init {
            // Set before Adjust.onCreate, so the logger is in place for anything the setup writes.
            AdjustFactory.setLogger(AdjustLogWrapper())
            Adjust.onCreate(AdjustConfig(context, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION))
        }

        override fun trackAdRevenue(adRevenueTracking: AdRevenueEvent) = Unit

        override fun trackPurchase(purchaseTracking: PurchaseEvent) = Unit

        override fun trackCustomEvent(event: Bundle) {
            val token = event.getString("adjust")
            if (!token.isNullOrEmpty()) Adjust.trackEvent(AdjustEvent(token))
        }
    }
}
