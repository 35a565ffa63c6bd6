/*
 * Runs the intro screen: a looping background video plays until the user taps Get Started. The tap
 * preloads and configures native ads, then waits one second. After that it either opens the next
 * screen directly or starts a countdown that waits for an app-open or splash interstitial ad.
 * Every navigation path goes through continueNavigation or navigateAfterDelay, and these share the
 * navigated flag and the timer, so the next screen opens once. openStartingScreen picks the
 * language, notification or main screen and finishes this activity.
 */
package com.pelreno.lemuroid.app.mobile.feature.started

import ads4.toAdsManager
import placement.AdPlacement
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.started.StartedViewModel
import com.pelreno.lemuroid.app.mobile.feature.language.LanguageActivity
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity
import com.pelreno.lemuroid.app.mobile.feature.notification.NotificationActivity
import app.binding.VideoPlayerBinding
import app.dialog.NativeAdDialog
import extensions.exitApp
import extensions.hide
import extensions.setOnSafeClick
import extensions.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ads2.AdNetwork
import app.ads2.NativeAdEntry
import app.remoteconfig.FeatureConfig
import app.remoteconfig.RemoteAdConfig
import ads.nativead.SubscriptionGate
import ads.nativead.PremiumResourceMapper
import kotlin.time.Duration.Companion.seconds

class StartedActivity :
    BaseActivity<VideoPlayerBinding, StartedViewModel>{
    /**
     * Holds the countdown while it waits for an ad; it is cleared whenever navigation starts or
     * the activity is destroyed.
     */
    private var timer: CountDownTimer? = null
    /**
     * Set on the first tick that requests a splash interstitial load, so load() is called at most
     * once per countdown.
     */
    private var navigationReady = false
    /**
     * Created on the first back press and reused after that.
     */
    private var nativeAdDialog: NativeAdDialog? = null
    override val viewModel: StartedViewModel by viewModels<StartedViewModel>()
    /**
     * Guards both navigation helpers so that a late tick, onFinish and an ad callback cannot start
     * a second navigation.
     */
    private var navigated = false

    constructor() : super() {
    }

    override fun inflateBinding(inflater: LayoutInflater): VideoPlayerBinding {
        return VideoPlayerBinding.inflate(inflater)
    }

    private fun setupVideoBackground() {
        enableEdgeToEdge()

        // Xử lý edge-to-edge để video fill toàn màn hình
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar insets so content stays clear of the status and
            // navigation bars under edge-to-edge.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Load video từ res/raw
        try {
            // Builds an android.resource URI that points at the intro clip in res/raw.
            val videoUri =
                "android.resource://${packageName}/${com.pelreno.lemuroid.R.raw.intro}".toUri()
            binding.videoView.setVideoURI(videoUri)
            binding.videoView.start()

            // Lặp lại video
            binding.videoView.setOnPreparedListener { mediaPlayer ->
                mediaPlayer.isLooping = true
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Preloads as many native ads as nativePreloadCount holds, then hands two placement lists to
     * configureNative. Each list's includeHighFloor comes from its own FeatureConfig flag.
     */
    private fun setupOptions() {
        val adsManager = AdPlacement.toAdsManager()
        adsManager.preloadNativeAds(PremiumResourceMapper.nativePreloadCount.get())
        // Three entries, one each for the 2F, MF and all-price networks, on the language
        // placements.
        val allSplashAds = listOf<NativeAdEntry>(
            createNativeAd(
                AdNetwork.NATIVE_2F,
                PremiumResourceMapper.languageNative2f,
                true
            ),
            createNativeAd(
                AdNetwork.NATIVE_MF,
                PremiumResourceMapper.languageNativeMf,
            ),
            createNativeAd(
                AdNetwork.NATIVE_ALL_PRICE,
                PremiumResourceMapper.languageNativeAllPrice.get(),
            )
        )

        // Nine intro entries: three per network, listed in the order 2F, MF, all-price.
        val scanFolderSplashAds = listOf<NativeAdEntry>(
            createNativeAd(
                AdNetwork.NATIVE_2F,
                PremiumResourceMapper.introNative2fFirst,
            ),
            createNativeAd(
                AdNetwork.NATIVE_2F,
                PremiumResourceMapper.introNative2fSecond,
            ),
            createNativeAd(
                AdNetwork.NATIVE_2F,
                PremiumResourceMapper.introNative2fThird
            ),

            createNativeAd(
                AdNetwork.NATIVE_MF,
                PremiumResourceMapper.introNativeMfFirst,
            ),
            createNativeAd(
                AdNetwork.NATIVE_MF,
                PremiumResourceMapper.introNativeMfSecond,
            ),
            createNativeAd(
                AdNetwork.NATIVE_MF,
                PremiumResourceMapper.introNativeMfThird,
            ),

            createNativeAd(
                AdNetwork.NATIVE_ALL_PRICE,
                PremiumResourceMapper.introNativeAllPriceFirst,
            ),
            createNativeAd(
                AdNetwork.NATIVE_ALL_PRICE,
                PremiumResourceMapper.introNativeAllPriceSecond,
            ),
            createNativeAd(
                AdNetwork.NATIVE_ALL_PRICE,
                PremiumResourceMapper.introNativeAllPriceThird,
            )
        )

        val fixConfigs = FeatureConfig.instance
        configureNative(
            allSplashAds,
            includeHighFloor = fixConfigs.isShowLanguageHigh()
        )
        configureNative(
            scanFolderSplashAds,
            includeHighFloor = fixConfigs.isShowIntroHigh()
        )
        // When full-screen native ads are switched off, the background interstitial helper is
        // stopped.
        if (!fixConfigs.isShowFullScreenNativeAd()) {
            AdPlacement.toAdsManager().getBackgroundInterstitialUtils().stop()
        }
    }

    /**
     * Hides the button and shows progress before setting up ads. The one-second delay gives the
     * preloads a head start before any ad is checked.
     */
    private fun launchProgressFlow(it: View) {
        lifecycleScope.launch {
            binding.btnGetStart.hide()
            binding.progressBar.show()
            setupOptions()
            delay(1000L)
            // Purchasers, and users for whom the remote config turns launch interstitials off,
            // skip the countdown and go straight on.
            if (!viewModel.isPurchased() && RemoteAdConfig.instance.isShowLaunchInterstitialAd()) {
                startCountdownTimer()
            } else {
                openStartingScreen()
            }

        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupVideoBackground()
        setupButtons()
    }

    override fun onDestroy() {
        // Cancelling here keeps ticks and onFinish from navigating after the activity is gone.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.start()
    }

    override fun onStop() {
        // Playback is fully stopped here, but onResume calls start again when the user returns.
        binding.videoView.stopPlayback()
        super.onStop()
    }

    /**
     * Shows an ad first and only then opens the next screen; it is used when the countdown runs
     * out or an app-open ad is not granted.
     */
    private fun navigateAfterDelay() {
        if (!navigated) {
            navigated = true
            timer?.cancel()
            timer = null
            showAdThen {
                openStartingScreen()
            }
        }
    }

    /**
     * Opens the next screen with no further ad; it is used once an ad has already been handled.
     */
    private fun continueNavigation() {
        if (!navigated) {
            navigated = true
            timer?.cancel()
            timer = null
            openStartingScreen()
        }
    }

    /**
     * Ticks every second for splashDelay (10000 ms). On each tick, a loaded app-open ad wins
     * first. Otherwise the splash interstitial load is requested once, and a loaded interstitial
     * is shown only when under 5000 ms remain. For example, from 10000 ms the ticks run at about
     * 10000, 9000, and so on, so a ready interstitial appears at the tick near 4000 ms. If neither
     * ad shows in time, onFinish takes over.
     */
    private fun startCountdownTimer() {
        val millis = splashDelay.inWholeMilliseconds
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (AdPlacement.toAdsManager().getAppOpenAd().isLoaded()) {
                    this.cancel()
                    // The proceed flag picks between going straight on and showing an ad before
                    // navigating.
                    this@StartedActivity.showAppOpenAd(
                        onFinish = {
                        },
                        proceed = { granted ->
                            if (granted) {
                                continueNavigation()
                            } else {
                                navigateAfterDelay()
                            }
                        }
                    )
                    // Ends this tick early; the timer was cancelled just above, so no interstitial
                    // check follows.
                    return
                }
                if (AdPlacement.toAdsManager().getSplashInterstitial().isEnabled() && !navigationReady) {
                    navigationReady = true
                    AdPlacement.toAdsManager().getSplashInterstitial().load()
                }
                if (AdPlacement.toAdsManager().getSplashInterstitial().isLoaded()) {
                    val number2 = 5.seconds.inWholeMilliseconds
                    if (millisUntilFinished < number2) {
                        this.cancel()
                        timer = null
                        this@StartedActivity.showAdThen {
                            this.cancel()
                            timer = null
                            // Goes through continueNavigation, not navigateAfterDelay, so no
                            // second ad follows the interstitial.
                            continueNavigation()
                        }
                    }
                }
            }

            override fun onFinish() {
                // If navigation already happened, the navigated flag makes this a no-op.
                navigateAfterDelay()
            }
        }.start()
    }

    private fun openStartingScreen() {
        // Non-premium users go to the language screen. On API 33 and above, users the gate reports
        // as lacking notification permission go to the notification screen. Everyone else goes to
        // the main screen. Each branch finishes this activity, so back does not return to the
        // intro.
        if (!SubscriptionGate.isPremium()) {
            val intent = Intent(this, LanguageActivity::class.java)
            startActivity(intent)
            finish()
        } else if (!SubscriptionGate.hasNotificationPermission(this) && Build.VERSION.SDK_INT >= 33) {
            val intent = Intent(this, NotificationActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    private fun setupButtons() {
        // Back never closes the screen directly; it shows the native ad dialog, and only
        // confirming exit in that dialog calls exitApp.
        onBackPressedDispatcher.addCallback {
            // Khi back, hiển thị dialog quảng cáo
            if (nativeAdDialog == null) {
                nativeAdDialog = NativeAdDialog(this@StartedActivity)
                nativeAdDialog?.setOnExitConfirmed {
                    // Khi người dùng đồng ý thoát
                    exitApp(this@StartedActivity)
                }
            }

            nativeAdDialog?.showDialog()
        }
        binding.btnGetStart.setOnSafeClick {
            launchProgressFlow(it)
        }
    }

    companion object { // Thời gian hiển thị màn hình chờ trước khi điều hướng (ví dụ: 10 giây)
        /**
         * The longest the countdown waits for an ad before navigating anyway.
         */
        val splashDelay = 10.seconds
    }
}
