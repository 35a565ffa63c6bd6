// Stand-in for the in-house ads SDK's native-ad view: a plain FrameLayout that the layouts place.
package fxc.dev.fox_ads.nativeAd.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class LazyViewNativeAd(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
