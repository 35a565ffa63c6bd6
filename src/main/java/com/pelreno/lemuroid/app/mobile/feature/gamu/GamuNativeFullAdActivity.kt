/*
 * Shows a native ad full screen once an ad session delivers it, hides the close button behind a
 * five second countdown, and reports the session as finished when the user closes the ad or the
 * activity is destroyed. onCreate inflates the layout, sets up insets and registers two callbacks
 * with AdSession: one passes a NativeAd to showAd, the other finishes the activity. If
 * registration fails, the activity finishes at once. onDestroy cancels the timer and clears the
 * callbacks before it may call finish(false).
 */
package com.pelreno.lemuroid.app.mobile.feature.gamu

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.google.android.gms.ads.nativead.NativeAd
import databinding.GamuNativeFullAdBinding
import app.garvorix.AdSession.INSTANCE as AdSession
import kotlin.math.max

/**
 * Full-screen native ad with a 5 second close countdown.
 */
class GamuNativeFullAdActivity : AppCompatActivity() {
    private lateinit var binding: GamuNativeFullAdBinding
    /**
     * Set by the first showAd call, so any later delivered ad is ignored and only one countdown
     * timer is ever started.
     */
    private var adLoaded: Boolean = false
    private var countdownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFullscreen()

        binding = GamuNativeFullAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupInsets()

        // Back is ignored; the ad closes only via the close button.
        onBackPressedDispatcher.addCallback(this) { }
        binding.btnClose.setOnClickListener { closeAd() }

        val attached =
            AdSession.attachCallbacks(
                { ad -> showAd(ad) },
                { finishSafely() },
            )
        if (!attached) {
            finishSafely()
        }
    }

    override fun onDestroy() {
        countdownTimer?.cancel()
        AdSession.clearCallbacks()
        // The isChangingConfigurations check means a rotation that recreates the activity does not
        // call finish(false). Otherwise finish(false) is called only while AdSession reports an ad
        // as loaded.
        if (AdSession.isAdLoaded() && !isChangingConfigurations) {
            AdSession.finish(false)
        }
        super.onDestroy()
    }

    private fun closeAd() {
        // The button is gone until the countdown ends, so this check makes a click count only
        // after the button has been revealed.
        if (binding.btnClose.visibility == View.VISIBLE) {
            AdSession.finish(true)
            finishSafely()
        }
    }

    private fun showAd(ad: NativeAd) {
        // Also returns early if the activity is already finishing, so no timer starts on a closing
        // screen.
        if (adLoaded || isFinishing) return
        adLoaded = true

        binding.viewNativeAd.setNativeAd(ad)
        binding.viewNativeAd.isVisible = true
        binding.loadingOverlay.isGone = true

        binding.tvCountdown.isVisible = true
        binding.tvCountdown.text = "5"
        binding.btnClose.isGone = true

        binding.tvCountdown.bringToFront()
        binding.btnClose.bringToFront()

        countdownTimer =
            object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Rounds up to whole seconds. With 4300 ms left, (4300 + 999) / 1000 = 5, so
                    // the label never shows 0 before onFinish runs.
                    binding.tvCountdown.text = ((millisUntilFinished + 999) / 1000).toString()
                }

                // Replaces the countdown label with the close button. Back presses are ignored, so
                // this button is the only way to leave the ad.
                override fun onFinish() {
                    binding.tvCountdown.isGone = true
                    binding.btnClose.isVisible = true
                }
            }.also { it.start() }
    }

    private fun finishSafely() {
        // Prevents a second finish() call, for example when the failure callback arrives after the
        // user has already closed the ad.
        if (!isFinishing) {
            finish()
        }
        // no activity transition animation.
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    private fun setupFullscreen() {
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // isNavigationBarContrastEnforced exists only from API 29 (Q), so older versions skip this
        // call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }
    }

    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val statusInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val navInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            view.updatePadding(bottom = navInset)

            val countdownParams =
                binding.tvCountdown.layoutParams as ViewGroup.MarginLayoutParams
            countdownParams.topMargin = statusInset
            binding.tvCountdown.layoutParams = countdownParams

            val closeParams = binding.btnClose.layoutParams as ViewGroup.MarginLayoutParams
            // Raises the close button 10 dp above the status bar inset, clamped at zero. With a 24
            // px inset at density 2, this gives 24 − 20 = 4 px.
            closeParams.topMargin = max(0, statusInset - dpToPx(10))
            binding.btnClose.layoutParams = closeParams

            insets
        }
        // Asks for an insets pass right away, so the listener runs for the current window.
        ViewCompat.requestApplyInsets(binding.root)
    }

    /**
     * Truncates toward zero. At density 2.625, 10 dp becomes 26 px.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
}
