package fxc.dev.ads_debug_kit

import android.app.Activity
import android.os.Bundle
import adsdebug.AdsOverlayManager

/**
 * Entry point Activity to show the Ads Debug Panel.
 * It uses the panel created by [AdsOverlayManager].
 */
class AdsDebugActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The manager builds the panel view; its close callback finishes this Activity.
        val panel = AdsOverlayManager.createPanel(this) { finish() }
        // The panel is the entire content view, so this Activity inflates no layout resource of
        // its own.
        setContentView(panel)
    }
}
