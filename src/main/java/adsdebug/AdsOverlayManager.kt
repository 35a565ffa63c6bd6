/*
 * Builds a one-off debug view from the facade's current state. It is read once at build time and
 * never refreshed. Closing is left to the caller through onClose.
 */
package adsdebug

import ads4.AdsManager
import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.ads.interstitial.InterstitialAdManager
import app.ads2.NativeAdStatus

/**
 * Builds the ads debug panel: the load state of each native placement of the pool and of the
 * interstitials, with a close button.
 */
object AdsOverlayManager {
    fun createPanel(activity: Activity, onClose: () -> Unit): View {
        val list = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes pixels, so the inset varies with screen density.
            setPadding(32, 32, 32, 32)
        }
        fun line(text: String) = list.addView(TextView(activity).apply { this.text = text })

        line("Ads debug")
        val adsManager = AdsManager.getInstance()
        // A snapshot taken now, so later loads are not reflected until the panel is rebuilt.
        val states = adsManager.nativeAdPool().snapshotStates()
        if (states.isEmpty()) line("Native: no load yet")
        for ((placement, status) in states) {
            status as NativeAdStatus
            line("Native $placement: last=${status.lastStatus} counts=${status.statusCounts}")
        }
        line("Interstitial: ${interstitialState(adsManager.interstitialAd)}")
        line("App open: ${interstitialState(adsManager.openAd)}")
        list.addView(Button(activity).apply {
            text = "Close"
            setOnClickListener { onClose() }
        })
        return ScrollView(activity).apply { addView(list) }
    }

    /**
     * The order matters: a ready ad reads LOADED even while other flags are set, and IDLE means no
     * flag is set.
     */
    private fun interstitialState(manager: InterstitialAdManager): String = when {
        manager.isInterstitialReady() -> "LOADED"
        manager.isLoading -> "LOADING"
        manager.isLoadFailed() -> "FAILED"
        else -> "IDLE"
    }
}
