/*
 * The three calls every analytics service receives, one per kind of event; a sink may ignore the
 * kinds it does not report.
 */
package tracking

import android.os.Bundle

/**
 * One analytics service. A custom event bundle carries, under the sink's own key, what that sink
 * should send.
 */
interface AnalyticsSink {
    fun trackAdRevenue(adRevenueTracking: AdRevenueEvent)

    fun trackPurchase(purchaseTracking: PurchaseEvent)

    fun trackCustomEvent(event: Bundle)
}
