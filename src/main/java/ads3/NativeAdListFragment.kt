/*
 * Shows a native ad for one of several list positions, each described by an AdConfig of up to
 * three placements. A position goes through scheduleAd, which holds back the very first request
 * and serves later ones at once through showAdAtIndex; onResume replays the held position.
 * showAdAtIndex asks loadNativeAd for a pooled ad in high, mid, normal order and otherwise starts
 * a direct load of the normal placement. An observer on the premium flag shows or hides the ad
 * view separately from these calls.
 */
package ads3

import ads4.toAdsManager
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.pelreno.lemuroid.app.utils.PrefManager
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import logging.Logger2
import placement.AdPlacement

abstract class NativeAdListFragment<B : ViewBinding, T : AdViewModel> :
    BaseNativeAdFragment<B, T>() {

    abstract val adView: LazyViewNativeAd
    abstract val adItems: List<AdConfig>
    abstract val isAdEnabled: Boolean

    /**
     * Set only by the first scheduleAd call and never cleared afterwards, so each onResume replays
     * that same index.
     */
    private var pendingPosition: Int? = null

    /**
     * adIdNormal is required. It is the last placement tried from the pool and also the id handed
     * to loadSingleNativeAd when no pooled ad exists.
     */
    data class AdConfig(
        val adIdNormal: Int,
        val adIdHigh: Int?,
        val adIdMid: Int?,
    )

    private fun logAdEvent(message: String) {
        if (PrefManager.debugToast2F) {
            Logger2.log(this, message)
        }
    }

    // The first call only remembers the position; it is shown on a later call or on resume.
    fun scheduleAd(index: Int) {
        // Example: scheduleAd(2) then scheduleAd(0) stores 2 and shows nothing, then shows index
        // 0; a later resume shows index 2 again.
        if (pendingPosition == null) {
            pendingPosition = index
            return
        }

        // The same lambda runs now and is also handed to launchNativeLoad, so the index is shown
        // at once and again whenever that call invokes it.
        val mCallback = {
            showAdAtIndex(index)
        }

        mCallback()

        launchNativeLoad(mCallback)
    }

    private fun showAdAtIndex(index: Int) {
        // For a premium user, disabled ads or an index outside adItems, nothing happens, not even
        // a fallback load.
        if (viewModel.isPremium().not() && isAdEnabled && index in adItems.indices) {
            val adConfig = adItems[index]
            loadNativeAd(adConfig)?.let {
                adView.setNativeAd(it)
            } ?: loadSingleNativeAd(
                adView,
                adConfig.adIdNormal
            )
        }
    }

    override fun onResume() {
        super.onResume()
        pendingPosition?.let {
            scheduleAd(it)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // No ad is requested here; the first ad appears only after scheduleAd has been called
        // twice, or once and then followed by a resume.
        viewModel.primaryConfig.asLiveData().observe(
            viewLifecycleOwner
        ) { isPremium ->
            updateVisibility(isPremium)
        }

    }

    private fun updateVisibility(isPremium: Boolean) {
        adView.isVisible = !isPremium && isAdEnabled
    }

    /**
     * Tries the placements high, mid, normal, skips null ids and converts each id to its resource
     * entry name as the pool key. The first placement with a pooled ad is consumed and returned;
     * otherwise the result is null. Example: with high null, mid set but not pooled and normal
     * pooled, the normal ad is returned and Show ap ad is logged. Logging happens only when
     * PrefManager.debugToast2F is set.
     */
    fun loadNativeAd(adConfig: AdConfig): NativeAd? {
        return if (adConfig.adIdHigh != null) {
            val adId = resources.getResourceEntryName(adConfig.adIdHigh)
            if (AdPlacement.toAdsManager().nativeAdPool().hasAd(adId)) {
                logAdEvent("Show 2f ad")
                AdPlacement.toAdsManager().nativeAdPool().consumeAd(adId)
            } else {
                if (adConfig.adIdMid != null) {
                    val adId = resources.getResourceEntryName(adConfig.adIdMid)
                    if (AdPlacement.toAdsManager().nativeAdPool().hasAd(adId)) {
                        logAdEvent("Show mf ad")
                        AdPlacement.toAdsManager().nativeAdPool().consumeAd(adId)
                    } else {
                        val adId = resources.getResourceEntryName(adConfig.adIdNormal)
                        if (AdPlacement.toAdsManager().nativeAdPool().hasAd(adId)) {
                            logAdEvent("Show ap ad")
                            AdPlacement.toAdsManager().nativeAdPool().consumeAd(adId)
                        } else {
                            null
                        }
                    }
                } else {
                    val adId = resources.getResourceEntryName(adConfig.adIdNormal)
                    if (AdPlacement.toAdsManager().nativeAdPool().hasAd(adId)) {
                        logAdEvent("Show ap ad")
                        AdPlacement.toAdsManager().nativeAdPool().consumeAd(adId)
                    } else {
                        null
                    }
                }
            }
        } else {
            if (adConfig.adIdMid != null) {
                val adId = resources.getResourceEntryName(adConfig.adIdMid)
                if (AdPlacement.toAdsManager().nativeAdPool().hasAd(adId)) {
                    logAdEvent("Show mf ad")
                    AdPlacement.toAdsManager().nativeAdPool().consumeAd(adId)
                } else {
                    val adId = resources.getResourceEntryName(adConfig.adIdNormal)
                    if (AdPlacement.toAdsManager().nativeAdPool().hasAd(adId)) {
                        logAdEvent("Show ap ad")
                        AdPlacement.toAdsManager().nativeAdPool().consumeAd(adId)
                    } else {
                        null
                    }
                }
            } else {
                val adId = resources.getResourceEntryName(adConfig.adIdNormal)
                if (AdPlacement.toAdsManager().nativeAdPool().hasAd(adId)) {
                    logAdEvent("Show ap ad")
                    AdPlacement.toAdsManager().nativeAdPool().consumeAd(adId)
                } else {
                    null
                }
            }
        }
    }
}
