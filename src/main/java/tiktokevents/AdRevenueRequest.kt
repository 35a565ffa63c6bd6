/*
 * Wraps a JSON summary so it can become TikTok's "AdRevenue" event; build is the only way in, and
 * toEvent makes a new event on each call.
 */
package tiktokevents

import com.tiktok.appevents.base.TTBaseEvent
import org.json.JSONObject

/** An ad revenue report for TikTok, sent as the "AdRevenue" event with [summary] as its properties. */
class AdRevenueRequest private constructor(private val summary: JSONObject) {
    fun toEvent(): TTBaseEvent = TTBaseEvent("AdRevenue", summary)

    companion object {
        @JvmStatic
        fun build(summary: JSONObject) = AdRevenueRequest(summary)
    }
}
