/*
 * Picks a fallback layout resource for a lazily shown native ad, inflates it and attaches it to
 * the ad view. inflateAdView drives the flow: resolveLayoutRes chooses the layout,
 * applyLayoutStyle mirrors the AdChoices icon for right-to-left layouts and can stretch the view,
 * and then a click listener is set before attachView.
 */
package ads.nativead

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelreno.lemuroid.R
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd

/**
 * Fallback layout that is always inflated stretched to the full slot.
 */
const val FALLBACK_NATIVE_AD_LAYOUT: Int = 2131624099
const val PPP_DISCOUNT_OFFER_LAYOUT: Int = 2131624097
const val SMALL_FALLBACK_NATIVE_AD_LAYOUT: Int = 2131624098

/**
 * Inflates the fallback layout chosen by [resolveLayoutRes] into [ad] and hands it to
 * [LazyViewNativeAd.attachView].
 *
 * The view is stretched when [isSmall] is set or when [FALLBACK_NATIVE_AD_LAYOUT] is used.
 * Clicking the root calls [onClick].
 */
fun inflateAdView(
    ad: LazyViewNativeAd,
    isSmall: Boolean = false,
    onClick: () -> Unit,
) {
    val layoutRes = resolveLayoutRes(ad)
    val adView =
        LayoutInflater.from(ad.context).inflate(
            /* resource = */ layoutRes,
            /* root = */ ad,
            /* attachToRoot = */ false,
        )

    val shouldStretch = isSmall || layoutRes == FALLBACK_NATIVE_AD_LAYOUT
    applyLayoutStyle(adView, shouldStretch)

    adView.setOnClickListener {
        onClick()
    }

    ad.attachView(adView)
}

/**
 * Uses a non-zero inAppFallbackLayoutRes first. Otherwise it maps the listed nativeAdLayoutRes
 * values to the small or full fallback, and anything else to smallFallbackLayout, which
 * inflateAdView always leaves at PPP_DISCOUNT_OFFER_LAYOUT.
 */
fun resolveLayoutRes(
    ad: LazyViewNativeAd,
    smallFallbackLayout: Int = PPP_DISCOUNT_OFFER_LAYOUT,
): Int =
    ad.inAppFallbackLayoutRes.takeIf { it != 0 }
        ?: when (ad.nativeAdLayoutRes) {
            // Example: nativeAdLayoutRes 2131624058 with inAppFallbackLayoutRes 0 resolves to
            // SMALL_FALLBACK_NATIVE_AD_LAYOUT, which is stretched only when isSmall is true.
            2131624058, 2131624062, 2131624079,
            2131624085, 2131624086, 2131624087, 2131624088, 2131624089, 2131624090,
            2131624100, 2131624101, 2131624102, 2131624103, 2131624104,
            -> SMALL_FALLBACK_NATIVE_AD_LAYOUT

            2131624095,
            2131624096,
            -> FALLBACK_NATIVE_AD_LAYOUT

            else -> smallFallbackLayout
        }

fun applyLayoutStyle(
    view: View,
    shouldApply: Boolean,
) {
    val isLtr = view.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR

    val adChoices = view.findViewById<ImageView>(R.id.adchoices)
    // This runs before the early return, so both stretched and unstretched views are mirrored in
    // right-to-left layouts; it is skipped when the layout has no adchoices view.
    adChoices?.scaleX = if (isLtr) 1f else -1f

    if (!shouldApply) return
    view.layoutParams =
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )

    val mediaContainer = view.findViewById<View>(R.id.ad_image_container)
    mediaContainer?.apply {
        // Assumes the container sits in a ConstraintLayout, and the cast throws otherwise.
        // Reassigning layoutParams makes the new top margin take effect.
        val lp = layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = view.resources.getDimensionPixelSize(R.dimen.top_margin_4dp)
        layoutParams = lp
    }
}
