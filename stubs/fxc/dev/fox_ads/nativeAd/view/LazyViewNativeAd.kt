// Stand-in for the in-house ads SDK's native-ad view: a FrameLayout that takes a native-ad layout,
// inflates it when an ad is set and binds the ad into its NativeAdView with adlist.NativeAdBinder,
// or shows a fallback view attached in the ad's place; it spans the width it is given.
package fxc.dev.fox_ads.nativeAd.view

import adlist.NativeAdBinder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class LazyViewNativeAd(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** Layout the ad is shown in; 0 until set. */
    var nativeAdLayoutRes: Int = 0
        private set

    /** Fallback layout the promo uses in this slot instead of the one picked by the ad layout; 0 = none. */
    var inAppFallbackLayoutRes: Int = 0

    private var nativeAd: NativeAd? = null

    fun setNativeAdLayout(layoutRes: Int) {
        nativeAdLayoutRes = layoutRes
    }

    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
        val content = if (nativeAdLayoutRes != 0) LayoutInflater.from(context).inflate(nativeAdLayoutRes, this, false) else null
        val found = content?.let { findNativeAdView(it) }
        // A layout without a NativeAdView of its own is wrapped in one.
        val adView = found ?: NativeAdView(context).also { wrapper -> content?.let { wrapper.addView(it) } }
        NativeAdBinder.INSTANCE.populateAdView(ad, adView)
        attachView(content?.takeIf { found != null } ?: adView)
    }

    fun getNativeAd(): NativeAd? = nativeAd

    /** An ad slot spans the whole width it is given, whatever width its layout asks for. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        super.onMeasure(if (mode == MeasureSpec.AT_MOST) MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) else widthMeasureSpec, heightMeasureSpec)
    }

    fun hasNativeAd(): Boolean = nativeAd != null

    /** Replaces whatever the slot shows with [view]. */
    fun attachView(view: View) {
        removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        addView(view)
    }

    private fun findNativeAdView(view: View): NativeAdView? {
        if (view is NativeAdView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findNativeAdView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
