/*
 * Base activity for ad-hosting screens. onCreate installs the binding before initViews, and
 * onResume drains actions queued while the screen was not resumed. The ad helpers check premium
 * first, then connectivity, then the cache, and finally a fresh load through the AdsManager
 * singleton. AdsManager.initialize must have run before any helper is called.
 */
package ads3

import ads.nativead.PremiumResourceMapper
import ads.nativead.SubscriptionGate
import ads.nativead.TierLabelMapper
import ads.nativead.inflateAdView
import ads4.toAdsManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.injection.EntryPointActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.ads2.AdNetwork
import app.ads2.NativeAdEntry
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import placement.AdPlacement

/**
 * Base of the screens that host ads: inflates the binding, runs the setup hook, fills native ad
 * slots, runs an action after an interstitial and opens the paywall. Premium users get no ads.
 */
abstract class AdHostActivity<VB : ViewBinding> : EntryPointActivity() {
    abstract val viewModel: ViewModel

    /**
     * lateinit: reading this before onCreate has set it throws.
     */
    lateinit var binding: VB
        private set

    private val pendingWhenReady = mutableListOf<() -> Unit>()

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    /** Setup hook, run once the binding is the content view. */
    abstract fun initViews(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        initViews(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Copying before clearing lets an action queue another without changing the list being
        // iterated. The queued action waits for the next resume.
        val actions = pendingWhenReady.toList()
        pendingWhenReady.clear()
        actions.forEach { it() }
    }

    /** Runs [action] now when resumed, else on the next resume. */
    fun runWhenReady(action: () -> Unit) {
        // Resumed means RESUMED or higher. Anything earlier queues the action, and a screen that
        // is never resumed again never runs it.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) action() else pendingWhenReady.add(action)
    }

    /** Native slots skip their timed refresh while a full-screen ad is on screen. */
    open fun isRefreshPaused(): Boolean = AdPlacement.toAdsManager().hasOverlayPending()

    /** Shows an interstitial, then runs [action] when it closes (at once for premium users). */
    fun showAdThen(action: () -> Unit) = showAdThenRun({}) { action() }

    /**
     * Shows an interstitial: [onShowed] when it is on screen, then [onClosed] with whether one was
     * shown. Premium users get `onClosed(false)` at once.
     */
    fun showAdThenRun(onShowed: () -> Unit, onClosed: (Boolean) -> Unit) {
        if (SubscriptionGate.isPremium()) {
            onClosed(false)
            return
        }
        // The interstitial manager reports the show and close through the two callbacks.
        AdPlacement.toAdsManager().interstitialAd.showAd(this, onShowed, onClosed)
    }

    /** The app-open ad, as [showAdThenRun]: [proceed] learns whether it was shown. */
    fun showAppOpenAd(onFinish: () -> Unit, proceed: (Boolean) -> Unit) {
        if (SubscriptionGate.isPremium()) {
            proceed(false)
            return
        }
        AdPlacement.toAdsManager().openAd.showAd(this, onFinish, proceed)
    }

    /** A pool entry for the native unit [adId] (its tag), loaded later by [configureNative]. */
    fun createNativeAd(type: AdNetwork, adId: String, autoReload: Boolean = false): NativeAdEntry =
        NativeAdEntry(adId, type, adId, null, autoReload)

    /**
     * Starts loading [ads] into the native pool; the high-floor ones ([AdNetwork.NATIVE_2F]) only
     * when [includeHighFloor]. Nothing loads for premium users.
     */
    fun configureNative(ads: List<NativeAdEntry>, includeHighFloor: Boolean) {
        if (SubscriptionGate.isPremium()) return
        val pool = AdPlacement.toAdsManager().nativeAdPool()
        // With includeHighFloor false, only NATIVE_2F entries are skipped, and every other entry
        // loads.
        ads.filter { includeHighFloor || it.adType != AdNetwork.NATIVE_2F }
            .forEach { pool.loadAd(it, null, null) }
    }

    /** The screens draw their own top bar: an action bar from the theme lies flat under it. */
    fun applyToolbarElevation() {
        supportActionBar?.elevation = 0f
    }

    /**
     * Fills [view] with a native ad of unit [adId]: a cached one, else a fresh load. A failed load,
     * or a free user without the ad feature, shows the paywall promo in the slot. Premium users
     * get the slot hidden. Without [adId], the app's main native unit.
     */
    fun loadNativeAd(view: LazyViewNativeAd, adId: Int = PremiumResourceMapper.getDefaultPair().second) {
        // Premium users see the slot hidden, so no ad is requested.
        if (SubscriptionGate.isPremium()) {
            view.isVisible = false
            return
        }
        // Without an internet-capable network, the promo is inflated into the slot instead of an
        // ad.
        if (!SubscriptionGate.isFeatureEnabled(this)) {
            inflateAdView(view) { openSubscription() }
            return
        }
        val adsManager = AdPlacement.toAdsManager()
        // A cached ad is shown at once, and no new request is made.
        val cached = adsManager.getCachedAd(adId)
        if (cached != null) {
            view.setNativeAd(cached)
            return
        }
        adsManager.loadNativeAdOrFail(
            adId,
            { view.setNativeAd(it) },
            { inflateAdView(view) { openSubscription() } },
            TierLabelMapper.getLabelResId(view.nativeAdLayoutRes),
        )
    }

    fun openSubscription() {
        // Started without a launcher, so this screen receives no purchase result.
        startActivity(Intent().setClassName(this, SUBSCRIPTION_ACTIVITY))
    }

    /** Called when the exit dialog's ad slot closes the dialog: the screen stays open. */
    open fun onExitDialogClosed(exitConfirmed: Any? = null, source: Any? = null) {
    }

    companion object {
        /** The paywall screen, started by name so the bases do not wait for it. */
        const val SUBSCRIPTION_ACTIVITY = "com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity"
    }
}
