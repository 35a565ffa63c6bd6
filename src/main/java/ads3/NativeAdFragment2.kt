/*
 * Fills a lazily created native ad view from a shared ad pool, and falls back to a direct load
 * when the pool has nothing. Subclasses supply the view, a default placement and up to two
 * placements that are tried first; refreshAd asks findAd for them in that order. A separate
 * observer on the view model's premium flag shows or hides the view. Ads are placed only when the
 * user is not premium and isAdEnabled is true.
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

abstract class NativeAdFragment2<B : ViewBinding, T : AdViewModel> :
    BaseNativeAdFragment<B, T>() {

    abstract val adView: LazyViewNativeAd
    abstract val defaultAdId: Int
    abstract val isAdEnabled: Boolean

    /**
     * Optional placements tried before defaultAdId, first then second; a null id is skipped.
     */
    open val firstAdId: Int? = null
    open val secondAdId: Int? = null

    // The first refresh (from onViewCreated) is skipped.
    private var mSkipInitialLoad = true

    private fun logAdEvent(message: String) {
        if (PrefManager.debugToast2F) {
            Logger2.log(this, message)
        }
    }

    private fun refreshAd() {
        // onViewCreated calls this before onResume does, so on first display the ad is set once,
        // from onResume, instead of twice.
        if (mSkipInitialLoad) {
            mSkipInitialLoad = false
            return
        }
        if (viewModel.isPremium().not() && isAdEnabled) {
            val nativeAd = findAd()
            if (nativeAd != null) {
                adView.setNativeAd(nativeAd)
            } else {
                // No placement has a pooled ad, so a fresh load is requested for the default
                // placement only.
                loadSingleNativeAd(
                    adView,
                    defaultAdId
                )
            }
        }
    }

    /**
     * The pool is keyed by resource entry names, so each id is converted with
     * getResourceEntryName. The first placement in the order first, second, default that has a
     * pooled ad is consumed and returned; otherwise the result is null.
     */
    private fun findAd(): NativeAd? {
        firstAdId?.let { firstId ->
            val adId = resources.getResourceEntryName(firstId)
            if (AdPlacement.toAdsManager().nativeAdPool().hasAd(adId)) {
                logAdEvent("Show 2f ad")
                return AdPlacement.toAdsManager().nativeAdPool().consumeAd(adId)
            }
        }
        secondAdId?.let { secondId ->
            val adId = resources.getResourceEntryName(secondId)
            if (AdPlacement.toAdsManager().nativeAdPool().hasAd(adId)) {
                logAdEvent("Show mf ad")
                return AdPlacement.toAdsManager().nativeAdPool().consumeAd(adId)
            }
        }
        val adId = resources.getResourceEntryName(defaultAdId)
        if (AdPlacement.toAdsManager().nativeAdPool().hasAd(adId)) {
            logAdEvent("Show ap ad")
            return AdPlacement.toAdsManager().nativeAdPool().consumeAd(adId)
        }
        return null
    }

    override fun onResume() {
        super.onResume()
        refreshAd()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Visibility follows the premium flag separately from refreshAd, so a view that already
        // holds an ad is hidden once the flag turns true.
        viewModel.primaryConfig.asLiveData().observe(
            viewLifecycleOwner
        ) { isPremium ->
            updateVisibility(isPremium)
        }

        refreshAd()
    }

    private fun updateVisibility(isPremium: Boolean) {
        adView.isVisible = !isPremium && isAdEnabled
    }
}
