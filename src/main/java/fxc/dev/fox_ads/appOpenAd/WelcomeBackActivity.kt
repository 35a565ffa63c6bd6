/*
 * Shows a holding screen under the app-open ad and closes when that ad is dismissed. Back presses
 * do nothing, so the user leaves only through the dismissal callback or the close icon, which
 * appears after five seconds. The binding is nulled in onDestroy, which is why later view access
 * goes through safe calls.
 */
package fxc.dev.fox_ads.appOpenAd

import ads4.AdsManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import databinding.WelcomeBackBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WelcomeBackActivity : AppCompatActivity() {

    private var binding: WelcomeBackBinding? = null

    private val adsManager = AdsManager.getInstance()
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = WelcomeBackBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        onBackPressedDispatcher.addCallback(this) {
            // Ignore back press
        }
        binding?.ivClose?.setOnClickListener {
            finish()
        }
        // The coroutine is tied to the lifecycle, so it is cancelled if the screen is destroyed
        // before the five seconds pass.
        lifecycleScope.launch {
            delay(5000)
            binding?.ivClose?.visibility = View.VISIBLE
        }
        // The app-open ad goes over this screen; both close when it is dismissed.
        adsManager.openAd.showAd(this, {}) { finish() }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        try {
            handler.postDelayed(::doNothing, 1000)
        } catch (e: Exception) {
            finish()
        }
    }

    private fun doNothing() {}

    override fun onStop() {
        super.onStop()
        // Passing null drops every pending post and message on this handler, including the one
        // queued in onStart.
        handler.removeCallbacksAndMessages(null)
    }
}
