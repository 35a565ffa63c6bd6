/*
 * Hosts a lazily loaded native ad at 284dp over a dark background, with a 40dp toggle pinned
 * top-start above it. Tapping the toggle collapses both the ad and this container to 124dp and
 * hides the attribution badge and the toggle; expand restores the tall size and shows them again.
 * The collapsed flag makes repeated collapse calls do nothing until expand resets it.
 */
package com.pelreno.lemuroid.app.mobile.feature.gamu

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import com.pelreno.lemuroid.R
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd

class GamuCollapsibleNativeView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    /**
     * Exposed so the owning screen can hand it to its ad loader; its layout params come from the
     * addView call below, and expand and collapse later reuse them.
     */
    val nativeAdView: LazyViewNativeAd = LazyViewNativeAd(context)
    private val toggleButton: ImageButton = ImageButton(context)
    private var collapsed: Boolean = false

    init {
        setBackgroundColor(context.getColor(R.color.gamu_ads_bg_dark))

        nativeAdView.setNativeAdLayout(R.layout.gamu_native_view)
        addView(nativeAdView, LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(284)))

        toggleButton.setImageResource(R.drawable.ic_visibility)
        toggleButton.setBackgroundColor(0)
        toggleButton.contentDescription = context.getString(R.string.gamu_common_ad)
        toggleButton.setOnClickListener { collapse() }
        toggleButton.elevation = dpToPx(8).toFloat()

        val buttonParams = LayoutParams(dpToPx(40), dpToPx(40)).apply {
            gravity = Gravity.TOP or Gravity.START
        }

        addView(toggleButton, buttonParams)
    }

    /**
     * Truncates toward zero, e.g. 284dp at density 2.625 gives 745.5, stored as 745.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    fun setAdVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) expand()
    }

    fun expand() {
        collapsed = false
        toggleButton.visibility = View.VISIBLE

        val adParams = nativeAdView.layoutParams
        adParams.height = dpToPx(284)
        nativeAdView.layoutParams = adParams

        // The container's own params are null before it is attached, in which case only the inner
        // ad view is resized.
        val containerParams = layoutParams
        if (containerParams != null) {
            containerParams.height = dpToPx(284)
            layoutParams = containerParams
        }

        // Posted so the badge lookup runs later on the main thread, undoing the GONE that collapse
        // set.
        nativeAdView.post { showAdBadge() }
        requestLayout()
    }

    // Shrinks the ad to its compact height and hides the attribution badge and the toggle.
    fun collapse() {
        if (collapsed) return
        // Until the ad layout holding ad_attribution exists, collapse does nothing and the flag
        // stays false.
        val ad = nativeAdView.findViewById<View>(R.id.ad_attribution) ?: return
        collapsed = true

        ad.visibility = View.GONE
        toggleButton.visibility = View.GONE

        val adParams = nativeAdView.layoutParams
        adParams.height = dpToPx(124)
        nativeAdView.layoutParams = adParams

        val containerParams = layoutParams
        if (containerParams != null) {
            containerParams.height = dpToPx(124)
            layoutParams = containerParams
        }
        requestLayout()
    }

    private fun showAdBadge() {
        nativeAdView.findViewById<View>(R.id.ad_attribution)?.visibility = View.VISIBLE
    }

    companion object
}
