/*
 * Runs the launch splash screen: a 15-second progress bar and countdown decide, tick by tick,
 * whether to show a launch ad, a subscription paywall or a sale offer before leaving for the main,
 * language or started screen. Network changes from NetworkMonitor toggle startupReady, and the
 * CountDownTimer's onTick reads that flag together with ad readiness, attribution and remote
 * config to pick a branch. Shared flags such as transitionBlocked, waitingForAd, pendingAction and
 * finishing keep the timer, the deadline coroutine and the result callbacks from starting a second
 * navigation. A separate coroutine enforces the overall deadline measured from startTime, and
 * onPause/onResume stop and restart the timer from remainingMillis.
 */
package com.pelreno.lemuroid.app.mobile.feature.launcher

import extensions.show
import extensions.hide
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.ads2.AdNetwork
import app.binding.ActivityLauncherBinding
import app.dialog.SaleCampaignDialog
import app.garvorix.GamuIntentHelper
import base.BaseActivity
import app.network.NetworkMonitor
import app.network.StubViewModel
import app.remoteconfig.FeatureConfig
import ads.nativead.AdUnits
import ads.nativead.SubscriptionGate
import placement.AdPlacement
import ads.placement.adsStatus
import ads4.AdsManager
import ads4.toAdsManager
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.app.mobile.feature.language.LanguageActivity
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity
import com.pelreno.lemuroid.app.mobile.feature.saleoff.SaleOffHolidayActivity
import com.pelreno.lemuroid.app.mobile.feature.started.StartedActivity
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity
import com.pelreno.lemuroid.app.utils.PrefManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sale.SaleOffManager
import sale.SaleOffType
import tracking.attribution
import logging.Logger2
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class LauncherActivity : BaseActivity<ActivityLauncherBinding, StubViewModel>() {
    /**
     * Set from the stored attribution network in onTick; when true, requestSubscriptionThen opens
     * the paywall before running its action.
     */
    private var needsSubscription = false
    override val viewModel by viewModels<StubViewModel>()
    private var countDownTimer: CountDownTimer? = null
    private var progressAnimator: ObjectAnimator? = null
    private var skipAllowed = false
    private var startTime = 0L
    private var allowBack = false
    /**
     * Time left on the countdown, saved on every tick so a timer cancelled in onPause or for an ad
     * restarts where it stopped; it equals defaultTimeout only before the first tick, which
     * startCountdown uses to decide whether to start the animator from zero.
     */
    private var remainingMillis: Duration = defaultTimeout
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val subscriptionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            onSubscriptionResult(result)
        }
    private val saleOffLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            onSaleOffResult()
        }
    /**
     * True while the network is available; it gates every ad branch in onTick and in
     * requestAdsThenShow.
     */
    private var startupReady = false
    /**
     * Set once navigation begins; the guards that would start another flow check it first.
     */
    private var finishing = false
    /**
     * While true, startCountdown and resumeFlowIfIdle do nothing, so an ad or paywall step in
     * progress is not interrupted by a new timer.
     */
    private var transitionBlocked = false
    /**
     * Coroutine enforcing the overall splash deadline; null when none is pending.
     */
    private var delayJob: Job? = null
    private var launchReady = false
    /**
     * Mirrors the application's initialized flow and lets the explicit-ad branch start before the
     * 10-second mark.
     */
    private var subscriptionChecked = false
    /**
     * Set after the explicit-ad step has run or been skipped, so onTick does not enter that branch
     * again.
     */
    private var skipAds = false
    /**
     * One-shot guard so showExplicitAd is requested at most once.
     */
    private var adsRequested = false
    private lateinit var networkMonitor: NetworkMonitor
    /**
     * True from the showExplicitAd request until its listener reports; network loss and onResume
     * leave the flow alone meanwhile.
     */
    private var waitingForAd = false
    /**
     * Action deferred while the paywall or a sale flow is shown; the dismissal callbacks run and
     * clear it, and while it is set the deadline does not navigate.
     */
    private var pendingAction: (() -> Unit)? = null

    fun isBackAllowed(): Boolean = allowBack

    override fun inflateBinding(inflater: LayoutInflater): ActivityLauncherBinding =
        ActivityLauncherBinding.inflate(inflater)

    override fun initViews(savedInstanceState: Bundle?) {
        GamuIntentHelper.handleIntent(intent)
        // Must be taken before scheduleStartupDelay, which measures the deadline from it.
        startTime = SystemClock.elapsedRealtime()
        // The callback stays enabled and consumeBack does nothing, so back is ignored for the
        // whole splash.
        onBackPressedDispatcher.addCallback { consumeBack() }
        startProgressAnimation()
        // The monitor's callback flips startupReady through handleAdsToggle; it is stopped in
        // onDestroy.
        networkMonitor = NetworkMonitor(this) { hasNetwork -> handleAdsToggle(hasNetwork) }
        // The LiveData observer only delivers while this activity is at least STARTED.
        LemuroidApplication.getInstance().initialized
            .asLiveData()
            .observe(this) {
                subscriptionChecked = it
            }
        AdPlacement.toAdsManager().setDebugToastEnabled(PrefManager.debugToast2F)
        AdPlacement.adsStatus().setPendingAdsEnabled(false)
        // Arms the 15-second deadline; onResume calls it again, and its guard keeps a single job.
        scheduleStartupDelay()
    }

    private fun handleAdsToggle(shouldRun: Boolean) {
        if (shouldRun) onNetworkRestored() else onNetworkLost()
    }

    /**
     * Losing the network disables the ad branches; unless an explicit ad is awaited, any block is
     * lifted so the countdown can resume toward the plain timeout path.
     */
    private fun onNetworkLost() {
        startupReady = false

        if (!waitingForAd) {
            transitionBlocked = false
            resumeFlowIfIdle()
        }
    }

    /**
     * Returns early when already ready, so repeated callbacks don't warm up ads twice.
     */
    private fun onNetworkRestored() {
        if (startupReady) return

        startupReady = true
        AdPlacement.toAdsManager().warmupAds()
        resumeFlowIfIdle()
    }

    private fun consumeBack() {
        // Back presses are swallowed while the splash screen is shown
    }

    /**
     * The bar fills linearly over the splash timeout, so it reaches 100 when the deadline fires
     * unless it was paused.
     */
    private fun startProgressAnimation() {
        progressAnimator =
            ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100).apply {
                duration = splashTimeout.inWholeMilliseconds
                interpolator = LinearInterpolator()
                start()
            }

        // After one second the notification text is shown only to users without an active
        // subscription.
        lifecycleScope.launch {
            delay(1000)
            binding.tvNotifications.isVisible = !SubscriptionGate.hasActiveSubscription()
        }

        // A failure loading the logo or background leaves the views as they were.
        try {
            binding.logoImage.setImageResource(R.drawable.bg_logo)
            binding.backgroundImage.setBackgroundResource(R.drawable.bg_launcher)
        } catch (e: Exception) {
            // Failures here are ignored
        }
    }

    /**
     * Only the timer reference is cleared; the animator is kept so startCountdown can still reach
     * it.
     */
    private fun cancelTimers() {
        countDownTimer?.cancel()
        progressAnimator?.cancel()
        countDownTimer = null
    }

    /**
     * When the in-app splash A/B flag is on, launching waits until the attribution branch has set
     * skipAllowed; otherwise it is always allowed.
     */
    private fun isReadyToLaunch(): Boolean = if (isPremiumUser()) skipAllowed else true

    /**
     * Reads the A/B test flag, not the subscription state.
     */
    private fun isPremiumUser(): Boolean = FeatureConfig.instance.getAbTestInAppSplash()

    /**
     * Nothing happens once finishing. With needsSubscription, the action is parked in
     * pendingAction and run later by onSaleOffResult or onHolidayFlowDismissed if the user does
     * not subscribe; otherwise it runs at once.
     */
    private fun requestSubscriptionThen(action: () -> Unit) {
        if (finishing) return
        if (needsSubscription) {
            pendingAction = action
            subscriptionLauncher.launch(
                Intent(this, SubscriptionActivity::class.java).apply {
                    putExtra("extra_tracking_source", LauncherActivity::class.java.simpleName)
                },
            )
            // Hidden while the paywall is open; the dismissal callbacks show them again.
            binding.tvNotifications.hide()
            binding.progressBar.hide()
        } else {
            action.invoke()
        }
    }

    private fun startCountdown() {
        // Prevents two timers running at once and keeps the timer stopped during an ad or paywall
        // step.
        if (transitionBlocked || countDownTimer != null) return

        // A paused animator continues from its position; one whose countdown never ticked starts
        // from zero.
        if (progressAnimator?.isPaused == true) {
            progressAnimator?.resume()
        } else if (remainingMillis == defaultTimeout) {
            progressAnimator?.start()
        }
        countDownTimer =
            object : CountDownTimer(remainingMillis.inWholeMilliseconds, 1000L) {
                override fun onFinish() {
                    launchIfResumed()
                }

                override fun onTick(remaining: Long) {
                    remainingMillis = remaining.milliseconds

                    // A main-screen request queued by the ads layer takes priority over every
                    // other branch.
                    if (AdPlacement.adsStatus().isMainScreenPending()) {
                        openMainScreen()
                    } else if (startupReady && (subscriptionChecked || remaining < 10.seconds.inWholeMilliseconds) && !skipAds) {
                        countDownTimer?.cancel()
                        progressAnimator?.pause()
                        countDownTimer = null
                        transitionBlocked = true
                        requestAdsThenShow {
                            skipAds = true

                            if (SubscriptionGate.hasActiveSubscription()) {
                                openMainScreen()
                            } else {
                                transitionBlocked = false
                                startCountdown()
                            }
                        }
                    } else if (AdPlacement.attribution().networkName() == null && remaining >= 5.seconds.inWholeMilliseconds ||
                        skipAllowed || !isPremiumUser()
                    ) {
                        // The enclosing condition reads as (no attribution network yet and at
                        // least 5 s left) or skipAllowed or the A/B flag is off, since && binds
                        // tighter than ||. If none of the inner cases matches, the tick does
                        // nothing.
                        val adsManager = AdPlacement.toAdsManager()
                        // Both launch interstitials failed: the flow goes through the paywall
                        // check to the started screen without an ad.
                        if (startupReady && adsManager.highInterstitial().isFailed() &&
                            adsManager.highInterstitialLow().isFailed() && isReadyToLaunch()
                        ) {
                            transitionBlocked = true
                            cancelTimers()
                            requestSubscriptionThen { openStartedScreen() }
                        } else if (startupReady && adsManager.highInterstitial().isReady() && isReadyToLaunch()) {
                            cancelTimers()
                            transitionBlocked = true
                            requestSubscriptionThen {
                                showAdThenRun({ configureAnalytics() }, { closed ->
                                    launchReady = true
                                    transitionBlocked = closed
                                    if (closed && !finishing) openLanguageScreen()
                                })
                            }
                        } else if (startupReady && adsManager.highInterstitialLow().isReady() &&
                            remaining < 2.seconds.inWholeMilliseconds && !FeatureConfig.instance.getAbTestInAppSplash()
                        ) {
                            // Low-interstitial fallback, taken only in the last two seconds with
                            // the A/B flag off. A launchReady set by the high ad means that ad
                            // already ran, so the timers are only stopped and no second ad is
                            // shown.
                            if (launchReady) {
                                cancelTimers()
                            }
                            transitionBlocked = true
                            if (!launchReady) {
                                requestSubscriptionThen {
                                    showInterstitialAd({ configureAnalytics() }, { closed ->
                                        transitionBlocked = closed
                                        if (closed && !finishing) openLanguageScreen()
                                    })
                                }
                            }
                        }
                    } else {
                        // Attribution branch, reached at most once because it sets skipAllowed and
                        // nothing here resets it. With the A/B flag on, it stops the timer when
                        // attribution is known or under 5 s remain. It stores the lowercased
                        // network name when one exists, otherwise reusing the previously stored
                        // value, then restarts the countdown.
                        countDownTimer?.cancel()
                        progressAnimator?.pause()
                        countDownTimer = null
                        transitionBlocked = true
                        if (AdPlacement.attribution().networkName() != null) {
                            PrefManager.attributionNetwork =
                                AdPlacement.attribution().networkName()?.lowercase() ?: ""
                        }
                        val network = PrefManager.attributionNetwork
                        // Plain substring match on the lowercased name; a stored value containing
                        // none of the three strings leaves the paywall off.
                        needsSubscription =
                            network.contains("facebook") || network.contains("meta") ||
                            network.contains("tiktok")
                        skipAllowed = true
                        transitionBlocked = false
                        startCountdown()
                    }
                }
            }.start()
    }

    /**
     * Final navigation when the countdown or the deadline runs out. It is skipped unless the
     * activity is resumed, and also once navigation has started or while a paywall action is
     * parked.
     */
    private fun launchIfResumed() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        if (finishing || pendingAction != null) return
        transitionBlocked = true
        cancelTimers()
        if (SubscriptionGate.isPremium()) {
            openMainScreen()
        } else {
            requestSubscriptionThen { openStartedScreen() }
        }
    }

    /**
     * Premium users, a missing network or a repeat call go straight to onDone, and the step is
     * marked done either way.
     */
    private fun requestAdsThenShow(onDone: () -> Unit) {
        if (SubscriptionGate.isPremium() || !startupReady || adsRequested) {
            skipAds = true
            onDone()
            return
        }

        adsRequested = true
        waitingForAd = true

        AdPlacement.toAdsManager().showExplicitAd(
            activity = this,
            listener =
                object : AdsManager.Listener {
                    override fun onResult(result: String?) {
                        waitingForAd = false
                        skipAds = true

                        // The listener can fire after navigation began; onDone is then dropped.
                        if (!finishing) {
                            onDone()
                        }
                    }
                },
            useHigh = FeatureConfig.instance.isShowLaunchInterstitialHighAd(),
        )
    }

    /**
     * A successful purchase or an already active subscription goes to main; otherwise a sale offer
     * is shown before the parked action resumes.
     */
    private fun onSubscriptionResult(result: ActivityResult) {
        lifecycleScope.launch {
            if (result.resultCode == Activity.RESULT_OK) {
                openMainScreen()
            } else if (SubscriptionGate.hasActiveSubscription()) {
                openMainScreen()
            } else {
                showHolidayOrPromo()
            }
        }
    }

    /**
     * On return from the holiday offer, premium users go to main; others get the splash views
     * back, and the parked action runs once.
     */
    private fun onSaleOffResult() {
        lifecycleScope.launch {
            if (SubscriptionGate.isPremium()) {
                openMainScreen()
            } else {
                binding.tvNotifications.show()
                binding.progressBar.show()
                pendingAction?.invoke()
                pendingAction = null
            }
        }
    }

    /**
     * With no sale type active, a campaign dialog is offered. Otherwise the holiday screen opens
     * with the type, and its result comes back through saleOffLauncher.
     */
    private fun showHolidayOrPromo() {
        val type = SaleOffManager.getSaleOffType()
        if (type == SaleOffType.NONE) {
            val dialog =
                SaleCampaignDialog(
                    this,
                    LauncherActivity::class.java.simpleName,
                )
            dialog.setCallbacks(
                onCancel = { onHolidayFlowDismissed() },
                onPurchased = { onHolidayFlowFinished() },
            )
            dialog.showIfAllowed()
        } else {
            Intent(this, SaleOffHolidayActivity::class.java).apply {
                putExtra("holiday_type", type)
                putExtra("extra_tracking_source", LauncherActivity::class.java.simpleName)
            }.also(saleOffLauncher::launch)
        }
    }

    private fun onHolidayFlowDismissed() {
        lifecycleScope.launch {
            binding.tvNotifications.show()
            binding.progressBar.show()
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    private fun onHolidayFlowFinished() {
        lifecycleScope.launch {
            openMainScreen()
        }
    }

    /**
     * When config disables the high launch interstitial, this reports false at once, so the caller
     * clears its block and does not navigate.
     */
    private fun showInterstitialAd(
        onAdsShowed: () -> Unit,
        onAdsClosed: (Boolean) -> Unit,
    ) {
        val high = FeatureConfig.instance.isShowLaunchInterstitialHighAd()
        if (!high) {
            onAdsClosed(false)
            return
        }
        if (PrefManager.debugToast2F) {
            Logger2.log(this, "show inter mf")
        }

        AdPlacement.toAdsManager().highInterstitialLow().loadAndShow(
            this,
            {
                onAdsShowed()
            },
            { result ->
                onAdsClosed(result)
            },
        )
    }

    /**
     * Navigation runs in lifecycleScope, so it is cancelled if the activity is destroyed first;
     * finishing is set before the next screen starts.
     */
    private fun openLanguageScreen() {
        lifecycleScope.launch {
            markFinishingAndCancelJob()
            startActivity(Intent(this@LauncherActivity, LanguageActivity::class.java))
            finish()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun openStartedScreen(force: Boolean = true) {
        lifecycleScope.launch {
            markFinishingAndCancelJob()
            startActivity(Intent(this@LauncherActivity, StartedActivity::class.java))
            finish()
        }
    }

    /**
     * Runs synchronously, unlike the other navigations, and forwards the launching intent's
     * gamu_force_debug flag, defaulting to false.
     */
    private fun openMainScreen() {
        markFinishingAndCancelJob()
        Intent(this, MainActivity::class.java)
            .putExtra(
                "gamu_force_debug",
                intent.getBooleanExtra(
                    "gamu_force_debug",
                    false,
                ),
            ).also(::startActivity)
        finish()
    }

    /**
     * Cancelling the deadline job keeps it from calling launchIfResumed after navigation has
     * begun.
     */
    private fun markFinishingAndCancelJob() {
        finishing = true
        delayJob?.cancel()
        delayJob = null
    }

    /**
     * Restarts the countdown only when the activity is resumed and nothing else is pending: no
     * navigation, parked action, awaited ad, running timer or block.
     */
    private fun resumeFlowIfIdle() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        if (!finishing && pendingAction == null && !waitingForAd && countDownTimer == null && !transitionBlocked) {
            startCountdown()
        }
    }

    /**
     * Remaining time is measured from startTime; for example, resuming 4,000 ms after start gives
     * 11,000 ms, and zero or less launches immediately.
     */
    private fun scheduleStartupDelay() {
        if (delayJob != null || finishing || pendingAction != null) return

        val elapsedTime = SystemClock.elapsedRealtime() - startTime
        val remaining = splashTimeout.inWholeMilliseconds - elapsedTime
        if (remaining <= 0) {
            launchIfResumed()
            return
        }
        delayJob =
            lifecycleScope.launch {
                delay(remaining)
                // Cleared before launching, so if this call returns because the activity was not
                // resumed, the next onResume finds the deadline passed and launches then.
                delayJob = null
                launchIfResumed()
            }
    }

    /**
     * Passed as the on-shown callback of the launch interstitial. It preloads interstitials,
     * configures the high-priority and regular native ad lists with their remote policies, and
     * loads the extra splash ad unless config disables it.
     */
    private fun configureAnalytics() {
        val adsManager = AdPlacement.toAdsManager()
        adsManager.preloadInterstitials(AdUnits.interstitialPreloadCount.value)
        val highPriorityAds =
            listOf(
                createNativeAd(AdNetwork.NATIVE_2F, AdUnits.native2fHigh, true),
                createNativeAd(AdNetwork.NATIVE_MF, AdUnits.nativeMfHigh),
                createNativeAd(AdNetwork.NATIVE_ALL_PRICE, AdUnits.nativeAllPriceHigh.value),
            )
        val nativeAds =
            listOf(
                createNativeAd(AdNetwork.NATIVE_2F, AdUnits.native2fPrimary),
                createNativeAd(AdNetwork.NATIVE_2F, AdUnits.native2fSecondary),
                createNativeAd(AdNetwork.NATIVE_2F, AdUnits.native2fTertiary),
                createNativeAd(AdNetwork.NATIVE_MF, AdUnits.nativeMfPrimary),
                createNativeAd(AdNetwork.NATIVE_MF, AdUnits.nativeMfSecondary),
                createNativeAd(AdNetwork.NATIVE_MF, AdUnits.nativeMfTertiary),
                createNativeAd(AdNetwork.NATIVE_ALL_PRICE, AdUnits.nativeAllPricePrimary),
                createNativeAd(AdNetwork.NATIVE_ALL_PRICE, AdUnits.nativeAllPriceSecondary),
                createNativeAd(AdNetwork.NATIVE_ALL_PRICE, AdUnits.nativeAllPriceTertiary),
            )
        configureNative(highPriorityAds, FeatureConfig.instance.launchNativeHighPolicy)
        configureNative(nativeAds, FeatureConfig.instance.launchNativePolicy)
        if (!FeatureConfig.instance.isSplashExtraAdDisabled) {
            adsManager.splashExtraAd().load()
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        progressAnimator?.cancel()
        countDownTimer = null
        progressAnimator = null
        delayJob?.cancel()
        delayJob = null
        networkMonitor.stop()
        super.onDestroy()
    }

    /**
     * Cancelling discards only the timer; remainingMillis keeps the remainder and the animator is
     * paused, so onResume continues from there.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
        progressAnimator?.pause()
        countDownTimer = null
    }

    /**
     * While an explicit ad is awaited, nothing restarts here, since its listener resumes the flow
     * itself.
     */
    override fun onResume() {
        super.onResume()
        scheduleStartupDelay()
        if (!waitingForAd) {
            if (viewModel.shouldOpenMain()) {
                openMainScreen()
            } else {
                startCountdown()
            }
        }
    }

    companion object {
        /**
         * defaultTimeout equals splashTimeout and serves as the never-ticked marker for
         * remainingMillis.
         */
        private val splashTimeout = 15.seconds
        private val defaultTimeout = splashTimeout
    }
}
