/*
 * Full-screen native ad screen with a ten-second countdown before its close icon appears.
 * setupViews starts the timer, binds whatever ad the manager's full-screen native helper holds and
 * swallows back presses, so the close icon is the only way out for the user. onDestroy cancels the
 * timer, releases the ad, clears the fullscreen overlap flag and records the last-shown time.
 */
package fxc.dev.fox_ads.nativeAd

import ads4.AdsManager
import ads4.LayoutIds
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import databinding.FragmentAdBinding
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class FullScreenNativeAdActivity : AppCompatActivity() {

    private lateinit var binding: FragmentAdBinding
    private var countDownTimer: CountDownTimer? = null
    private val adsManager = AdsManager.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This second close icon stays hidden; ivClose is the one the timer reveals.
        binding.ivCloseFragment.visibility = View.GONE

        setupViews()

        // Pads the root by the system-bar insets so the ad content is not drawn under the status
        // or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun setupViews() {
        binding.tvTimer.visibility = View.VISIBLE
        binding.ivClose.setOnClickListener {
            finish()
        }
        startCountdown()
        loadNativeAd()
        registerBackCallback()
    }

    private fun startCountdown() {
        lifecycleScope.launch {
            val millis = TIMER_DURATION.inWholeMilliseconds
            countDownTimer = object : CountDownTimer(millis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so 9,990 ms left shows 9 and 999 ms left shows
                    // 0.
                    val secondsLeft = millisUntilFinished / 1000
                    binding.tvTimer.text = secondsLeft.toString()
                }

                override fun onFinish() {
                    binding.tvTimer.visibility = View.GONE
                    binding.ivClose.visibility = View.VISIBLE
                }
            }
            countDownTimer?.start()
        }
    }

    fun loadNativeAd() {
        binding.nativeAdView.setNativeAdLayout(LayoutIds.fullScreenNativeAdLayout)
        // If the helper has no ad, the view keeps only its layout and shows no ad.
        adsManager.fullScreenNativeAdUtils.getNativeAd()?.let {
            binding.nativeAdView.setNativeAd(it)
        }
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback {
            // Ignore back press
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        adsManager.fullScreenNativeAdUtils.release()
        adsManager.setFullscreenOverlapFlag(false)
        // The timestamp is taken when the screen closes, not when the ad was first shown.
        adsManager.setLastShownTime(System.currentTimeMillis())
        super.onDestroy()
    }

    companion object {
        private val TIMER_DURATION = 10.seconds
    }
}
