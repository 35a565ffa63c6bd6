/*
 * Robolectric tests of the ad layer through the AdsManager singleton, covering the native pool and
 * cache, native view binding, interstitial ads, rewarded ads and full-screen native ads. They also
 * cover premium gating and the ads debug screen. Before each test, StandInAds is reset, the last
 * shown time is cleared and the process is put in the resumed state, so no earlier test or recent
 * show carries over. Ad requests are counted through StandInAds.requestedAdUnits, and
 * AppFixture.idle with a millisecond count gives delayed work such as reloads and shows time to
 * run.
 */
package adslayer

import ads.nativead.inflateAdView
import ads4.AdsManager
import adlist.NativeAdCache
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads2.AdNetwork
import app.ads2.LoadStatus
import app.ads2.NativeAdEntry
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.pelreno.lemuroid.R
import consent.ConsentManager
import fxc.dev.ads_debug_kit.AdsDebugActivity
import fxc.dev.fox_ads.nativeAd.FullScreenNativeAdActivity
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import premium.PremiumAccess
import testsupport.AppFixture
import testsupport.AppFixture.idle
import tracking.TrackingManager

@RunWith(RobolectricTestRunner::class)
class AdsLayerTest {
    private lateinit var app: Application
    private lateinit var ads: AdsManager

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Leaves requestedAdUnits empty at the start of each test, which premiumUsersLoadNoAds and
        // the request counts below rely on.
        StandInAds.reset()
        ads = AdsManager.getInstance()
        // With no show on record, the first interstitial in a test is not held back by the show
        // interval.
        ads.setLastShownTime(0)
        // The app is in the foreground.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
    }


    /**
     * setup() takes the activity through to resumed before the app theme is applied.
     */
    private fun activity(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also { it.setTheme(R.style.AppTheme) }

    @Test
    fun nativePoolHandsOutTheBestReadyAdReloadsAndStopsOnNetworkErrors() {
        val pool = ads.nativeAdPool()
        val unit = app.getString(R.string.ads_native_id)
        // The three entries share one unit and differ only in network, so the order they come out
        // in shows how the pool ranks networks.
        for (network in listOf(AdNetwork.NATIVE_ALL_PRICE, AdNetwork.NATIVE_MF, AdNetwork.NATIVE_2F)) {
            pool.loadAd(NativeAdEntry("pool_$network", network, unit, null, true), null, null)
        }
        idle()
        // NATIVE_2F is handed out first and NATIVE_MF second.
        assertEquals(AdNetwork.NATIVE_2F, pool.takeNextReadyAd()!!.type)
        assertEquals(AdNetwork.NATIVE_MF, pool.takeNextReadyAd()!!.type)
        // Taking an ad removes its entry's ad at once; the reload that refills it comes only after
        // the delay below.
        assertFalse(pool.hasAd("pool_NATIVE_2F"))
        idle(3_000)
        assertTrue(pool.hasAd("pool_NATIVE_2F"))
        // Two LOADED counts: the first load plus the reload after the take.
        assertEquals(2, (pool.snapshotStates()["pool_NATIVE_2F"] as app.ads2.NativeAdStatus).statusCounts[LoadStatus.LOADED])

        // The assertion message below treats this armed failure as a network error.
        StandInAds.failNextLoads(2, 1)
        val requests = StandInAds.requestedAdUnits.size
        pool.loadAd(NativeAdEntry("pool_offline", AdNetwork.NATIVE_MF, unit, null, true), null, null)
        idle(10_000)
        // Exactly one new request in ten seconds shows that a network failure is not retried on a
        // timer.
        assertEquals("a network error waits for the network", requests + 1, StandInAds.requestedAdUnits.size)
        // The network coming back is what restarts loading for the entry left waiting.
        ads.onNetworkAvailable()
        idle(3_000)
        assertTrue("the pool reloads once the network is back", StandInAds.requestedAdUnits.size > requests + 1)
    }

    @Test
    fun nativeCacheRetriesOnceOnTheFallbackUnitIntoTheSameSlot() {
        // With this failure armed, the main unit's request fails and the fallback unit's request
        // succeeds, hence two requests.
        StandInAds.failNextLoads(3, 1)
        var delivered: NativeAd? = null
        ads.loadNativeAdOrFail(R.string.ads_native_main_id, { delivered = it }, { error("no fallback") }, R.string.ads_native_id)
        idle()
        assertNotNull(delivered)
        assertEquals(2, StandInAds.requestedAdUnits.size)
        // The fallback ad is cached under the main id, the slot the caller asked for.
        assertEquals(delivered, ads.getCachedAd(R.string.ads_native_main_id))

        StandInAds.failNextLoads(3, 2)
        var failures = 0
        // Both attempts fail, so success must never fire and failure must fire exactly once, not
        // once per attempt.
        ads.loadNativeAdOrFail(R.string.ads_native_hint_id, { error("failed twice") }, { failures++ }, R.string.ads_native_id)
        idle()
        assertEquals(1, failures)
    }

    @Test
    fun nativeAdBindsIntoItsViewAndTheFallbackPromoFillsAnEmptySlot() {
        var ad: NativeAd? = null
        ads.loadNativeAdAndShow(R.string.ads_native_label_id, { ad = it }, {}, R.string.ads_native_id)
        idle()
        // Binding the loaded ad must put its headline into the ad_headline view.
        val slot = LazyViewNativeAd(activity(), null)
        slot.setNativeAdLayout(2131624062)
        slot.setNativeAd(ad!!)
        assertEquals(ad!!.headline, slot.findViewById<TextView>(R.id.ad_headline)!!.text.toString())

        val empty = LazyViewNativeAd(activity(), null)
        empty.setNativeAdLayout(2131624085)
        var clicked = false
        // With no ad to bind, inflateAdView fills the slot with the promo, whose title comes from
        // ads_promo_title and whose first child runs the click callback.
        inflateAdView(empty) { clicked = true }
        assertEquals(app.getString(R.string.ads_promo_title), empty.findViewById<TextView>(R.id.ad_headline)!!.text.toString())
        empty.getChildAt(0).performClick()
        assertTrue(clicked)
    }

    @Test
    fun interstitialShowsClosesAndKeepsItsInterval() {
        val activity = activity()
        var closed: Boolean? = null
        var showed = false
        ads.interstitialAd.showAd(activity, { showed = true }, { closed = it })
        idle(2_000)
        // Within 2 seconds the ad has shown and closed, and the close reported true.
        assertTrue(showed)
        assertEquals(true, closed)
        idle(1_000)
        // One second after the first show, this request falls inside the show interval and answers
        // false.
        ads.interstitialAd.showAd(activity, {}, { closed = it })
        idle(2_000)
        assertEquals("inside the show interval", false, closed)
    }

    @Test
    fun anInterstitialLostDuringTheShowDelayStillLetsTheNextShowAnswer() {
        val activity = activity()
        var closed: Boolean? = null
        // This reload readies an ad for showAd; the second reload, armed to fail, runs during the
        // show's delay and the ready ad is lost.
        ads.interstitialAd.reloadInterstitial(false, false)
        idle()
        ads.interstitialAd.showAd(activity, {}, { closed = it })
        StandInAds.failNextLoads(3, 1)
        ads.interstitialAd.reloadInterstitial(false, false)
        idle(2_000)
        // The pending show still answers, with false, instead of leaving its callback unanswered.
        assertEquals(false, closed)

        ads.interstitialAd.showAd(activity, {}, { closed = it })
        idle(2_000)
        // Losing an ad does not block later shows: the next showAd answers true.
        assertEquals(true, closed)
    }

    @Test
    fun rewardedAdReportsTheReward() {
        var reward: RewardItem? = null
        var dismissed = false
        ads.rewardedAd.showRewardedAd(activity(), {}, { dismissed = true }, { error("load failed") }) { reward = it as RewardItem }
        idle(2_000)
        // The reward callback receives a RewardItem with an amount of 1, and the dismiss callback
        // fires as well.
        assertEquals(1, reward!!.amount)
        assertTrue(dismissed)
    }

    @Test
    fun fullScreenNativeShowsItsActivityAndReleasesTheAd() {
        ads.fullScreenNativeAdUtils.loadAd()
        idle()
        val activity = activity()
        val launcher = activity.activityResultRegistry.register("full_screen_ad", ActivityResultContracts.StartActivityForResult()) {}
        // The close callback fails the test, since here the ad must show.
        ads.fullScreenNativeAdUtils.show(activity, launcher) { error("closed without showing") }
        idle(600)
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(FullScreenNativeAdActivity::class.java.name, started.component!!.className)

        // Destroying the ad activity must release the ad held by fullScreenNativeAdUtils and clear
        // the pending overlay.
        val controller = Robolectric.buildActivity(FullScreenNativeAdActivity::class.java, started).setup()
        controller.destroy()
        assertNull(ads.fullScreenNativeAdUtils.nativeAd)
        assertFalse(ads.hasOverlayPending())
    }

    @Test
    fun premiumUsersLoadNoAds() {
        // A PremiumAccess that reports premium from every check and every flow.
        val premium = object : PremiumAccess {
            override fun hasAnyPremium() = true
            override fun `isPurchased$common_release`() = true
            override fun `getSubscriptionFlow$common_release`(): StateFlow<Boolean> = MutableStateFlow(true)
            override fun premiumState(): StateFlow<Boolean> = MutableStateFlow(true)
            override fun setInappPurchased(state: Boolean) = Unit
            override fun isSubscribed(state: Boolean) = Unit
        }
        val cache = NativeAdCache(app, premium, TrackingManager.instance, ConsentManager(app))
        var failed = false
        cache.loadForKey(R.string.ads_native_id, false, { error("loaded for premium") }, { failed = true }, null)
        idle()
        assertTrue(failed)
        // Premium stops the load before any request: the failure callback fires and no ad unit is
        // requested.
        assertTrue(StandInAds.requestedAdUnits.isEmpty())
    }

    @Test
    fun adsDebugScreenListsTheLoadStatesAndCloses() {
        // One loaded pool entry gives the debug screen a state line to list.
        ads.nativeAdPool().loadAd(NativeAdEntry("debug_tag", AdNetwork.NATIVE_ALL_PRICE, app.getString(R.string.ads_native_id), null, false), null, null)
        idle()
        val screen = AppFixture.start<AdsDebugActivity>(Intent(app, AdsDebugActivity::class.java))
        val texts = AppFixture.texts(screen)
        // texts.toString() is the failure message, so a miss prints every text on the screen.
        assertTrue(texts.toString(), texts.any { it.startsWith("Native debug_tag: last=LOADED") })

        // single() also fails the test if no view, or more than one view, carries the text
        // "Close".
        val close = arrayListOf<View>().also { screen.window.decorView.findViewsWithText(it, "Close", View.FIND_VIEWS_WITH_TEXT) }
        close.single().performClick()
        assertTrue(screen.isFinishing)
    }
}
