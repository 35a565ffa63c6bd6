/*
 * Inflates a subclass's view binding and fills LazyViewNativeAd slots with native ads, falling
 * back to a placeholder whose click opens the subscription screen when a load fails or the
 * subscription gate is off. There are two load paths: loadNativeAd keeps one refresh loop per slot
 * id and marks that slot in adLoadedFlags, while loadSingleNativeAd uses one shared loop, the
 * pendingRefresh flag and a time gate. Each loop runs only while the fragment is resumed, waits
 * the remote refresh interval, then reruns its load, which either forces a new ad or takes the
 * cached one. When isPremium is true, neither path shows an ad, and onDestroy cancels every loop.
 */
package ads3

import ads4.checkPremiumThen
import ads4.toAdsManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import listeners.AdVisibilityListener
import ads.nativead.SubscriptionGate
import ads.nativead.TierLabelMapper
import ads.nativead.inflateAdView
import app.remoteconfig.RemoteAdConfig
import app.remoteconfig.FeatureConfig
import screens.ScreenTracker
import placement.AdPlacement
import tracking.AnalyticsTracker
import kotlin.time.Duration.Companion.seconds

/**
 * Fragment bazo cho ad native (layout dc inflate qua ViewBinding).
 */
abstract class BaseNativeAdFragment<ViewBindingType : ViewBinding, ViewModelType : AdViewModel> :
    Fragment(), AdBindingHost, AdVisibilityListener {

    /**
     * Bound in onCreateView through inflateAdView; viewBinding and requireBinding both read
     * through it.
     */
    private val viewBinder = ViewBindingDelegate()
    /**
     * The delegate hands back a plain ViewBinding, so the getter casts it to the subclass's
     * binding type on each access.
     */
    @Suppress("UNCHECKED_CAST")
    val viewBinding: ViewBindingType get() = requireBinding() as ViewBindingType

    /**
     * Set in onAttach and cleared in onDetach; requireAppContext throws outside that window, and
     * openPaywallIfNeeded treats null as no paywall.
     */
    private var context: Context? = null

    // Set on pause and by the refresh loop; forces a fresh load instead of the cache
    private var pendingRefresh = false

    /**
     * Zero means no load has begun yet, so the first shouldRefreshAd check always passes.
     */
    private var lastAdLoadTime: Long = 0L

    private var nativeAd: NativeAd? = null
    /**
     * The single loop behind loadSingleNativeAd, cancelled by cancelPendingLoad.
     */
    private var nativeLoadJob: Job? = null
    /**
     * Loops for loadNativeAd keyed by slot id rather than adId, so two slots on one ad unit each
     * get their own loop.
     */
    private val loadJobs = mutableMapOf<Int, Job>()
    /**
     * True once a slot's loop has ticked, which makes the next loadNativeAd for it force a new ad;
     * a missing entry counts as false.
     */
    private val adLoadedFlags = mutableMapOf<Int, Boolean>()

    /**
     * Whether the ad is due for a refresh.
     */
    private fun shouldRefreshAd(): Boolean {
        // Example: a refresh setting of 30 gives a 30000 ms threshold; while lastAdLoadTime is 0
        // the elapsed value is the whole epoch time, so only the premium check can fail.
        val timeElapsed = System.currentTimeMillis() - lastAdLoadTime
        return timeElapsed >= FeatureConfig.instance.getTimeRefreshNative().seconds.inWholeMilliseconds && !viewModel.isPremium()
    }

    abstract val viewModel: ViewModelType

    /**
     * Called from onCreateView; the result goes to inflateAdView, whose returned View becomes the
     * fragment's view.
     */
    abstract fun inflateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBindingType

    /**
     * Runs from onViewCreated, after onCreateView has bound the binding, so subclasses can use
     * viewBinding here.
     */
    abstract fun setupViews(savedInstanceState: Bundle?)

    /**
     * requireNotNull throws IllegalArgumentException before onAttach or after onDetach, since the
     * field is null then.
     */
    fun requireAppContext(): Context {
        return requireNotNull(context)
    }


    open fun loadNativeAd(
        viewNativeAd: LazyViewNativeAd,
        adId: Int,
        id: Int
    ) {

        // Returns before any loop starts, so a premium user never gets a refresh job for this
        // slot.
        if(viewModel.isPremium()){
            return
        }

        // With the gate off, the placeholder is shown and no refresh loop is started.
        if(openPaywallIfNeeded(viewNativeAd)){
            return
        }

        // The loop calls back into this method; that nested call meets the active-job check in
        // launchAdLoadJob, so loops do not stack.
        launchAdLoadJob(adId, id) {
            loadNativeAd(viewNativeAd, adId, id)
        }

        // Only a loop tick sets this, so the first call for a slot goes to the cache branch below.
        val isAdLoaded = adLoadedFlags[id] ?: false

        // Forced reload: the flag is reset on success and failure alike, so later calls use the
        // cache until the loop ticks again.
        if(isAdLoaded){
            val resLayout = TierLabelMapper.getLabelResId(viewNativeAd.nativeAdLayoutRes)
            val adsManager = AdPlacement.toAdsManager()
            adsManager.loadNativeAdAndShow(
                adId = adId,
                onAdLoaded = { nativeAd ->
                    viewNativeAd.setNativeAd(nativeAd)
                    adLoadedFlags[id] = false
                },
                onError = {
                    adLoadedFlags[id] = false
                    showAdOrPaywall(viewNativeAd, true)
                },
                layoutResId = resLayout
            )
            return
        }
        val resLayout = TierLabelMapper.getLabelResId(viewNativeAd.nativeAdLayoutRes)
        val adsManager = AdPlacement.toAdsManager()
        val cachedAd = adsManager.getCachedAd(adId)
        if (cachedAd != null) {
            viewNativeAd.setNativeAd(cachedAd)
            return
        }

        // Load ad if not cached
        adsManager.loadNativeAdOrFail(
            adId = adId,
            onAdLoaded = { nativeAd ->
                viewNativeAd.setNativeAd(nativeAd)
            },
            onError = {
                showAdOrPaywall(viewNativeAd, true)
            },
            layoutResId = resLayout
        )
    }

    /**
     * Returns true only when attached, not premium and SubscriptionGate reports the feature off;
     * callers then stop loading.
     */
    private fun openPaywallIfNeeded(viewNativeAd: LazyViewNativeAd): Boolean {
        val appContext = context ?: return false
        if (!viewModel.isPremium() && !SubscriptionGate.isFeatureEnabled(appContext)) {
            showAdOrPaywall(viewNativeAd, true)
            return true
        }
        return false
    }

    /**
     * Keeps an existing ad only when forceShow is false; every caller in this file passes true, so
     * each call here reaches inflateAdView.
     */
    private fun showAdOrPaywall(viewNativeAd: LazyViewNativeAd, forceShow: Boolean) {
        if (!forceShow && viewNativeAd.hasNativeAd()) {
            return
        }
        // Resolves to the imported inflateAdView, since the member overload takes no onClick; the
        // placeholder click opens the subscription prompt.
        inflateAdView(
            viewNativeAd,
            onClick = {
                openSubscriptionPrompt()
            }
        )
    }

    // While resumed, periodically marks the slot for a fresh load and re-runs the action
    private fun launchAdLoadJob(adUnitId: Int, id: Int, action: () -> Unit) {
        // A live job means the re-entry is ignored; a finished or cancelled job is replaced.
        val existingJob = loadJobs[id]
        if (existingJob != null && existingJob.isActive) {
            return
        }
        loadJobs[id] = lifecycleScope.launch {
            // The block is cancelled when the fragment leaves RESUMED and restarted on resume, so
            // the wait starts over after each pause.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (isActive) {
                    // Read each cycle, so a changed remote interval applies from the next wait.
                    val refreshDelay = FeatureConfig.instance.getTimeRefreshNative().seconds
                    delay(refreshDelay)

                    // Marked even when refresh is paused, so the next loadNativeAd for this id
                    // still forces a new ad.
                    adLoadedFlags[id] = true
                    // Only a non-paused AdHostActivity triggers the reload; any other host gets
                    // the flag alone.
                    val hostActivity = activity as? AdHostActivity<*>
                    if (hostActivity != null && !hostActivity.isRefreshPaused()) {
                        action()
                    }
                }
            }
        }
    }

    fun loadSingleNativeAd(
        viewNativeAd: LazyViewNativeAd,
        adId: Int,
        preloadNext: Boolean = true
    ) {
        // The paywall check comes before the time gate, so the placeholder can appear inside the
        // refresh interval.
        if (openPaywallIfNeeded(viewNativeAd)) {
            return
        }
        // Goes on only when timeRefreshNative has passed since the last load began.
        if (!shouldRefreshAd()) return
        // Stamped when the load begins, not when it succeeds, so a failed load also starts a new
        // interval.
        lastAdLoadTime = System.currentTimeMillis()

        // The loop re-enters this method with preloadNext true, but launchNativeLoad returns while
        // its job is active, so one loop runs.
        if (preloadNext) {
            launchNativeLoad {
                loadAdDeferred(viewNativeAd, adId)
            }
        }

        val resLayout = TierLabelMapper.getLabelResId(viewNativeAd.nativeAdLayoutRes)

        // Check if we need to reload
        if (pendingRefresh) {
            val adsManager = AdPlacement.toAdsManager()
            // Both outcomes clear pendingRefresh, so the following call reads the cache until a
            // pause or loop tick sets it again.
            adsManager.loadNativeAdAndShow(
                adId = adId,
                onAdLoaded = { nativeAd ->
                    finishPendingLoad(viewNativeAd, nativeAd)
                },
                onError = {
                    clearPendingAndLoad(viewNativeAd)
                },
                layoutResId = resLayout
            )
            return
        }

        // Try to get from cache
        val adsManager = AdPlacement.toAdsManager()
        val cachedAd = adsManager.getCachedAd(adId)
        if (cachedAd != null) {
            viewNativeAd.setNativeAd(cachedAd)
            return
        }

        // Load ad if not cached
        adsManager.loadNativeAdOrFail(
            adId = adId,
            onAdLoaded = { nativeAd ->
                cacheFetchedAd(viewNativeAd, nativeAd)
            },
            onError = {
                loadAdLater(viewNativeAd)
            },
            layoutResId = resLayout
        )
    }

    override fun onAdVisibilityChanged(isVisible: Boolean) {
        return
    }

    /**
     * Runs action at once when the remote intro setting is off or the host is not an
     * AdHostActivity; otherwise checkPremiumThen gets two callbacks, one showing the host's ad
     * before action, one running action directly.
     */
    fun runIfAdsAllowed(action: () -> Unit) {
        if (RemoteAdConfig.instance.isShowAdIntro()) {
            val host = activity
            if (host is AdHostActivity<*>) {
                AdPlacement.toAdsManager().checkPremiumThen(
                    host,
                    { runAfterPrompt(host, action) },
                    { _ -> action() }
                )
            } else {
                action()
            }
        } else {
            action()
        }
    }

    override fun requireBinding(block: ((ViewBinding) -> Unit)?): ViewBinding {
        return viewBinder.requireBinding(block)
    }

    /**
     * Returns for premium users or while a previous loop is active; one job serves every slot
     * here.
     */
    fun launchNativeLoad(loadNativeCallback: () -> Unit) {
        if (viewModel.isPremium()) return
        nativeLoadJob?.let { job ->
            if (job.isActive) return
        }
        nativeLoadJob = lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (isActive) {
                    val delayTime = FeatureConfig.instance.getTimeRefreshNative().seconds
                    delay(delayTime)

                    // Set before the pause check, so the next loadSingleNativeAd forces a reload
                    // even if this tick skipped the callback.
                    pendingRefresh = true
                    val hostActivity = activity as? AdHostActivity<*>
                    if (hostActivity != null && !hostActivity.isRefreshPaused()) {
                        loadNativeCallback()
                    }
                }
            }
        }
    }

    private fun loadAdDeferred(viewNativeAd: LazyViewNativeAd, adId: Int) {
        loadSingleNativeAd(viewNativeAd, adId)
    }

    private fun finishPendingLoad(viewNativeAd: LazyViewNativeAd, nativeAd: NativeAd) {
        viewNativeAd.setNativeAd(nativeAd)
        pendingRefresh = false
    }

    private fun clearPendingAndLoad(viewNativeAd: LazyViewNativeAd) {
        pendingRefresh = false
        showAdOrPaywall(viewNativeAd, true)
    }

    private fun cacheFetchedAd(viewNativeAd: LazyViewNativeAd, nativeAd: NativeAd) {
        viewNativeAd.setNativeAd(nativeAd)
    }

    private fun loadAdLater(viewNativeAd: LazyViewNativeAd) {
        showAdOrPaywall(viewNativeAd, true)
    }

    /**
     * Runs action from the host's showAdThen callback.
     */
    private fun runAfterPrompt(host: AdHostActivity<*>, action: () -> Unit) {
        if (host is AdHostActivity<*>) {
            host.showAdThen { action() }
        } else {
            action()
        }
    }

    private fun openSubscriptionPrompt() {
        val host = activity
        if (host is AdHostActivity<*>) {
            host.openSubscription()
        }
    }

    /**
     * Stops only the loadSingleNativeAd loop; per-slot loops are cancelled by cancelAllLoads.
     */
    fun cancelPendingLoad() {
        nativeLoadJob?.cancel()
        nativeLoadJob = null
    }


    fun cancelAllLoads() {
        loadJobs.values.forEach { it.cancel() }
        loadJobs.clear()
        // With flags cleared, slots loaded again start on the cache branch.
        adLoadedFlags.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds to the view's lifecycle rather than the fragment's, passing the class name and no
        // onBound callback.
        return inflateAdView(
            inflateViewBinding(inflater, container),
            viewLifecycleOwner.lifecycle,
            this::class.simpleName,
            null
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Alongside destroying the stored ad, both loop kinds are cancelled and per-slot state is
        // cleared.
        nativeAd?.destroy()
        cancelPendingLoad()
        cancelAllLoads()
    }

    override fun onDetach() {
        context = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // Mark that we need to refresh when resuming
        pendingRefresh = true
    }


    override fun onResume() {
        super.onResume()

        // The local gives a smart cast; SubscriptionActivity hosts are not reported to
        // AnalyticsTracker, while ScreenTracker still records this fragment's class.
        val activity = this.activity
        if (activity != null && activity !is SubscriptionActivity) {
            AnalyticsTracker.get(AdPlacement).trackScreen(activity::class.java.simpleName)
        }
        ScreenTracker.track(this::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(savedInstanceState)
    }

    /**
     * Subclasses may override; the default returns the view from viewBinder.bind.
     */
    open fun inflateAdView(
        binding: ViewBinding,
        lifecycle: Lifecycle,
        className: String?,
        onBound: ((ViewBinding) -> Unit)?
    ): View = viewBinder.bind(binding, lifecycle, className, onBound)

}
