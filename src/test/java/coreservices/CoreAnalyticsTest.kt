/*
 * Robolectric tests of how AnalyticsTracker routes events. One bundle is split by key among
 * Firebase, Facebook, TikTok and Adjust. Facebook ad revenue goes out only once the pending sum
 * reaches a threshold. The tracker is fetched once per test instance and initialized before each
 * test, and the tests read back the event logs each sink keeps to see what it got.
 */
package coreservices

import android.os.Bundle
import androidx.core.os.bundleOf
import com.adjust.sdk.Adjust
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.tiktok.TikTokBusinessSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracking.AdRevenueEvent
import tracking.AnalyticsTracker

@RunWith(RobolectricTestRunner::class)
class CoreAnalyticsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val tracker = AnalyticsTracker.get(null)

    @Before
    fun setUp() {
        tracker.init(app, app.packageName, Unit, "adjust-app", "uid", Unit, "consent")
        // The Facebook event log is cleared before each test because the checks below use
        // single(), which would fail on events left over from another test.
        AppEventsLogger.loggedEvents.clear()
    }

    @Test
    fun bundleReachesEachSinkUnderItsKey() {
        // The firebase entry is itself a bundle: its event_name becomes the event's name and its
        // other keys arrive as parameters. The other sinks each get a plain string.
        tracker.track(
            bundleOf(
                "firebase" to bundleOf("event_name" to "PAYWALL_SHOW", "source" to "main"),
                "facebook" to "fb_paywall",
                "tiktok" to "tt_paywall",
                "adjust" to "abc123",
            ),
        )

        val firebase = FirebaseAnalytics.getInstance(app).loggedEvents.last()
        assertEquals("PAYWALL_SHOW", firebase.name)
        assertEquals("main", firebase.params!!.getString("source"))
        assertEquals("fb_paywall", AppEventsLogger.loggedEvents.single().name)
        assertEquals("tt_paywall", TikTokBusinessSdk.trackedEvents.last().eventName)
        assertEquals("abc123", Adjust.trackedEvents.last().eventToken)
    }

    @Test
    fun facebookRevenueIsSentOnceThePendingSumReachesTheThreshold() {
        tracker.configure(0.01, 2.0)

        // 0.004 alone stays under the 0.01 threshold passed to configure, so no AdImpression is
        // logged yet.
        tracker.trackAdRevenue(AdRevenueEvent(0.004, "USD", "admob"))
        assertTrue(AppEventsLogger.loggedEvents.none { it.name == "AdImpression" })

        tracker.trackAdRevenue(AdRevenueEvent(0.007, "USD", "admob"))
        // The pending sum 0.004 + 0.007 = 0.011 reaches 0.01. The value sent, 0.022, is that sum
        // times the 2.0 passed to configure, and it is compared within 1e-6 to allow for
        // floating-point error.
        val sent = AppEventsLogger.loggedEvents.single { it.name == "AdImpression" }
        assertEquals(0.022, sent.valueToSum!!, 1e-6)
        assertEquals("USD", (sent.parameters as Bundle).getString("fb_currency"))
        assertEquals("AdRevenue", TikTokBusinessSdk.trackedEvents.last().eventName)
    }
}
