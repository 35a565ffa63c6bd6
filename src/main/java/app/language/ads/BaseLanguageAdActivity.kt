/*
 * Subclasses supply the slot and its settings; callers toggle it with setAdVisible, and onResume
 * refills it while it is still shown. The caller's wish (adVisible) is kept apart from the view's
 * visibility, so premium or a disabled slot hides the view without losing that wish.
 */
package app.language.ads

import ads.nativead.SubscriptionGate
import ads4.toAdsManager
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import placement.AdPlacement

/**
 * A screen with one native slot [adView] that can be shown and hidden: while shown it takes a
 * pooled ad of the high-floor units [minAdHeight], then [maxAdHeight], then [adLayoutId], else
 * loads [adLayoutId]. Premium users and a disabled slot get no ad.
 */
abstract class BaseLanguageAdActivity<B : ViewBinding, VM : ViewModel> : BaseActivity<B, VM>() {
    abstract val adView: LazyViewNativeAd

    /** The slot's native unit (a string resource id). */
    abstract val adLayoutId: Int
    abstract val adsEnabled: Boolean

    /** High-floor native units tried first from the pool (string resource ids), when set. */
    abstract val minAdHeight: Int?
    abstract val maxAdHeight: Int?

    private var adVisible = false

    fun setAdVisible(visible: Boolean) {
        adVisible = visible
        // Premium is checked again on every call, so a user who has become premium gets the slot
        // hidden on the next toggle.
        adView.isVisible = visible && adsEnabled && !SubscriptionGate.isPremium()
        if (adView.isVisible) fillAd()
    }

    override fun onResume() {
        super.onResume()
        if (adView.isVisible) fillAd()
    }

    private fun fillAd() {
        if (!adVisible || !adsEnabled || SubscriptionGate.isPremium()) return
        val pool = AdPlacement.toAdsManager().nativeAdPool()
        // Resource ids become entry names, which are the pool's keys; null high-floor units drop
        // out, so with only maxAdHeight set the order is maxAdHeight, then adLayoutId.
        val pooled = listOfNotNull(minAdHeight, maxAdHeight, adLayoutId)
            .map { resources.getResourceEntryName(it) }
            .firstOrNull { pool.hasAd(it) }
            ?.let { pool.consumeAd(it) }
        // With no pooled ad for any unit, a fresh ad is loaded for the slot's own unit.
        if (pooled != null) adView.setNativeAd(pooled) else loadNativeAd(adView, adLayoutId)
    }
}
