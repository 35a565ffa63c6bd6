/*
 * A stateless lazy singleton that forwards event bundles and ad revenue to AnalyticsTracker;
 * purchases have no path through here, and nothing is sent before AnalyticsTracker.init.
 */
package tracking

import android.os.Bundle

/**
 * The ads layer's way into the app's analytics: event bundles and ad revenue go to AnalyticsTracker,
 * which hands them to each sink.
 */
class TrackingManager private constructor() {
    fun track(event: Bundle) = AnalyticsTracker.track(event)

    fun trackAdRevenue(event: AdRevenueEvent) = AnalyticsTracker.trackAdRevenue(event)

    companion object {
        @JvmStatic
        val instance: TrackingManager by lazy { TrackingManager() }
    }
}
