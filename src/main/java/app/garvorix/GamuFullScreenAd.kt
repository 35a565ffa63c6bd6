/*
 * Extension that either hands the loaded native ad to AdSession and opens the full-screen ad
 * activity, or calls onClosed straight away.
 */
package app.garvorix

import adlist.NativeFullScreenAd
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuNativeFullAdActivity

/**
 * The full-screen native ad shown before the import screen. A loaded ad is handed to [AdSession]
 * and [GamuNativeFullAdActivity] opens through [launcher], whose result lets the caller go on.
 * With no ad, or for premium users, [onClosed] runs at once; a missing ad starts a load for later.
 */
fun NativeFullScreenAd.showInterstitialBeforeGamuImport(
    activity: Activity,
    launcher: ActivityResultLauncher<Intent>,
    onClosed: () -> Unit,
) {
    val ad = nativeAd
    if (ad == null || !canLoadAds()) {
        // Only a missing ad starts a load. When canLoadAds is false, an ad already held stays in
        // place for later, and onClosed runs anyway.
        if (ad == null) loadAd()
        onClosed()
        return
    }
    // The session owns the ad from here: AdSession.finish destroys it and clears the overlap flag.
    nativeAd = null
    AdSession.nativeAd = ad
    AdSession.adLoaded = true
    adsManager.setFullscreenOverlapFlag(true)
    launcher.launch(Intent(activity, GamuNativeFullAdActivity::class.java))
}
