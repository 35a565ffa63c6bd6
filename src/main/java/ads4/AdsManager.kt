/*
 * Process-wide ad facade. initialize creates one instance that holds every loader, and all of them
 * share a ConsentManager. Free users' loads resume when a network appears. The welcome-back ad is
 * tried on every return to the foreground after a stop. The full-screen ad managers report through
 * the overlap flag and lastShownTime, which the show interval check reads.
 */
package ads4

import adlist.NativeAdCache
import adlist.NativeAdLoader2
import adlist.NativeFullScreenAd
import ads.nativead.AdUnits
import ads.nativead.PremiumResourceMapper
import ads.nativead.SubscriptionGate
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.interstitial.AdType
import app.ads.interstitial.InterstitialAdManager
import app.ads.rewarded.RewardedAdManager
import app.remoteconfig.RemoteAdConfig
import com.google.android.gms.ads.nativead.NativeAd
import com.pelreno.lemuroid.R
import consent.ConsentManager
import fxc.dev.fox_ads.appOpenAd.WelcomeBackActivity
import premium.PremiumAccess
import nativead.AdsSettings
import tracking.TrackingManager
import kotlin.time.Duration

/**
 * The app's ads facade: owns the native pool and cache, the full-screen native ad, the interstitial
 * and app-open interstitials and the rewarded ad, and the state they share: whether a full-screen
 * ad is on screen and when the last one closed.
 */
class AdsManager private constructor(
    application: Application,
    premiumAccess: PremiumAccess,
    trackingManager: TrackingManager,
) {
    /**
     * One consent manager is passed to every loader below, so they all read the same consent
     * state.
     */
    val consentManager = ConsentManager(application)
    private val nativeAdLoader = NativeAdLoader2(premiumAccess, trackingManager, consentManager, application)
    val nativeAdCache = NativeAdCache(application, premiumAccess, trackingManager, consentManager)
    val fullScreenNativeAdUtils = NativeFullScreenAd(
        application.getString(R.string.ads_native_full_screen_id), application, this, premiumAccess, trackingManager, consentManager,
    )
    /**
     * The interstitial and app-open ads are the same manager type, built with different units, ad
     * types and labels.
     */
    val interstitialAd = InterstitialAdManager(
        application.getString(R.string.ads_interstitial_id), application, this, premiumAccess, trackingManager, consentManager,
        AdType.INTERSTITIAL, true, "interstitial",
    )
    val openAd = InterstitialAdManager(
        application.getString(R.string.ads_interstitial_open_id), application, this, premiumAccess, trackingManager, consentManager,
        AdType.OPEN, false, "open",
    )
    val rewardedAd = RewardedAdManager(
        application.getString(R.string.ads_rewarded_id), application.getString(R.string.ads_rewarded_admob_only_id),
        this, premiumAccess, trackingManager, consentManager,
    )
    val activityTracker = ActivityTracker()

    private var fullscreenOverlap = false
    private var lastShownTime = 0L
    var nativeLoadTime = 0L

    init {
        // Registered once for the process; the tracker then sees every activity's lifecycle
        // callbacks.
        application.registerActivityLifecycleCallbacks(activityTracker)
        // Loads that stopped on a network error resume when a network comes back.
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val main = Handler(Looper.getMainLooper())
        connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Network callbacks do not arrive on the main thread, so the retry is posted to
                // it.
                main.post { onNetworkAvailable() }
            }
        })
        // Back in the foreground after a stop (not the first start): the app-open ad behind the welcome-back screen.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Starts false, so the first foreground start shows nothing. It is never reset, so
            // every start after any stop tries to show.
            private var stopped = false

            override fun onStart(owner: LifecycleOwner) {
                if (stopped) showWelcomeBack()
            }

            override fun onStop(owner: LifecycleOwner) {
                stopped = true
            }
        })
    }

    /** For a free user over a screen that takes ads, once the show interval has passed. */
    private fun showWelcomeBack() {
        // Needs an attached, resumed AppCompatActivity from SubscriptionGate. Otherwise nothing
        // shows.
        val activity = SubscriptionGate.foregroundActivity() as? AppCompatActivity ?: return
        if (SubscriptionGate.isPremium() || activity.javaClass in excludedActivities) return
        // With a 30000 ms interval and the last ad closed 20 s ago, 20000 < 30000, so the ad is
        // skipped. Before any ad has closed, lastShownTime is 0 and the check passes.
        if (System.currentTimeMillis() - lastShownTime < getShowIntervalMs()) return
        activityReadyHandler(activity) { activity.startActivity(Intent(activity, WelcomeBackActivity::class.java)) }
    }

    /** Whether the onboarding intro has been completed in this process. */
    var introDone = false
        private set

    fun setIntroCompleted(completed: Boolean) {
        introDone = completed
    }

    fun onNetworkAvailable() {
        // Native, interstitial and app-open loads each retry their own pending request.
        nativeAdLoader.reloadPendingAds()
        interstitialAd.retryPendingLoad()
        openAd.retryPendingLoad()
    }

    fun setFullscreenOverlapFlag(showing: Boolean) {
        // Read by hasOverlayPending, which AdHostActivity uses to pause native refresh.
        fullscreenOverlap = showing
    }

    /** When the last full-screen ad closed. */
    fun getLastShownTime(): Long = lastShownTime

    fun setLastShownTime(time: Long) {
        lastShownTime = time
    }

    /** True while a full-screen ad or its loading dialog is on screen. */
    fun hasOverlayPending(): Boolean = fullscreenOverlap

    private var showInterval: Duration? = null
    private var retryInterval: Duration? = null

    /** Screens that show no ad of their own accord (splash, paywalls, picker, onboarding), set at start. */
    var excludedActivities: List<Class<*>> = emptyList()
        private set

    /** Asked before an ad goes over [AppCompatActivity]: calls back once the screen can take it. */
    var activityReadyHandler: (AppCompatActivity, () -> Unit) -> Unit = { _, onReady -> onReady() }

    fun setup(settings: AdsSettings, excluded: List<Class<*>>) {
        // Only the excluded list is stored. The settings argument is not read here.
        excludedActivities = excluded
    }

    fun setFirstInterval(interval: Duration) {
        showInterval = interval
    }

    fun setSecondInterval(interval: Duration) {
        retryInterval = interval
    }

    /** Least time between two full-screen ads (remote config's, until the start sets it). */
    fun getShowIntervalMs(): Long =
        showInterval?.inWholeMilliseconds ?: RemoteAdConfig.instance.getDelayShowInternalInterstitial().toLong()

    /** Least time between a native load and showing the full-screen native ad. */
    fun getRetryIntervalMs(): Long =
        retryInterval?.inWholeMilliseconds ?: RemoteAdConfig.instance.getDelayShowInternalInterstitialAfterOpen().toLong()

    fun nativeAdPool(): NativeAdLoader2 = nativeAdLoader

    /**
     * Reads from the cache by resource id. A null result makes callers load a fresh ad.
     */
    fun getCachedAd(adRes: Int): NativeAd? = nativeAdCache.consumeById(adRes)

    /** Loads into the slot [adId]; on failure retries once on the [layoutResId] unit. */
    fun loadNativeAdOrFail(adId: Int, onAdLoaded: (NativeAd) -> Unit, onError: () -> Unit, layoutResId: Int) =
        nativeAdCache.loadForKey(adId, false, onAdLoaded, onError, layoutResId)

    /** Loads a fresh ad for the slot [adId] and hands it straight to [onAdLoaded]. */
    fun loadNativeAdAndShow(adId: Int, onAdLoaded: (NativeAd) -> Unit, onError: () -> Unit, layoutResId: Int) =
        nativeAdCache.loadForKey(adId, true, onAdLoaded, onError, layoutResId)

    /** Starts loading the first [count] of the cache's slots the screens read: the main unit, then the exit dialog's. */
    fun preloadNativeAds(count: Int) {
        // count 1 loads only the main unit, count 2 or more loads both, and 0 loads none.
        listOf(PremiumResourceMapper.getDefaultPair().second, PremiumResourceMapper.getUpgradePair().second)
            .take(count)
            .forEach { nativeAdCache.loadForKey(it, false, null, null, null) }
    }

    /** The app-open interstitial, as the splash polls it. */
    fun getAppOpenAd(): SplashAd = SplashAd(openAd)

    /** The interstitial the splash loads while it waits and shows near its end. */
    fun getSplashInterstitial(): SplashAd = SplashAd(interstitialAd)

    /** The full-screen native ad kept for between screens; stop() gives up the one it holds. */
    fun getBackgroundInterstitialUtils(): BackgroundAd = BackgroundAd(fullScreenNativeAdUtils)

    /** The splash's high-floor interstitial and the lower one it falls back to, and its extra ad. */
    fun highInterstitial(): SplashAd = SplashAd(interstitialAd)

    /**
     * This wrapper and splashExtraAd both use the app-open manager.
     */
    fun highInterstitialLow(): SplashAd = SplashAd(openAd)

    fun splashExtraAd(): SplashAd = SplashAd(openAd)

    /** Starts loading the first [count] interstitials: the high one, then the low one. */
    fun preloadInterstitials(count: Int) {
        // count 1 loads only the interstitial, and 2 also loads the app-open ad.
        listOf(interstitialAd, openAd).take(count).forEach { it.reloadInterstitial(true, true) }
    }

    /** Back online at the splash: resumes stopped loads and starts the interstitials. */
    fun warmupAds() {
        onNetworkAvailable()
        // The preload count is 2, so both interstitials start loading.
        preloadInterstitials(AdUnits.interstitialPreloadCount.value)
    }

    /** Whether ad debug messages are shown to the tester. */
    var debugToastEnabled = false
        private set

    fun setDebugToastEnabled(enabled: Boolean) {
        debugToastEnabled = enabled
    }

    /** Shows the high ([useHigh]) or low interstitial, loading it first; [listener] hears "closed" or null when none showed. */
    fun showExplicitAd(activity: AppCompatActivity, listener: Listener, useHigh: Boolean) {
        (if (useHigh) interstitialAd else openAd).showAd(activity, {}) { closed ->
            listener.onResult(if (closed) "closed" else null)
        }
    }

    interface Listener {
        fun onResult(result: String?)
    }

    class SplashAd(private val manager: InterstitialAdManager) {
        fun isLoaded(): Boolean = manager.isInterstitialReady()

        /** The splash's name for [isLoaded]. */
        fun isReady(): Boolean = isLoaded()

        fun isFailed(): Boolean = manager.isLoadFailed()

        fun loadAndShow(activity: AppCompatActivity, onShowed: () -> Unit, onClosed: (Boolean) -> Unit) =
            manager.showAd(activity, onShowed, onClosed)

        /** Loads only for a user who gets ads. */
        fun isEnabled(): Boolean = manager.canLoadAds()

        /**
         * Passes the same two true flags as preloadInterstitials.
         */
        fun load() = manager.reloadInterstitial(true, true)
    }

    class BackgroundAd(private val ad: NativeFullScreenAd) {
        /**
         * Releases the full-screen native ad that the facade itself holds, not a copy.
         */
        fun stop() = ad.release()
    }

    companion object {
        @Volatile
        private var instance: AdsManager? = null

        @JvmStatic
        fun initialize(application: Application, premiumAccess: PremiumAccess, trackingManager: TrackingManager): AdsManager =
            instance ?: synchronized(this) {
                instance ?: AdsManager(application, premiumAccess, trackingManager).also { instance = it }
            }

        @JvmStatic
        fun getInstance(): AdsManager = checkNotNull(instance) { "AdsManager.initialize has not run" }
    }
}
