package com.pelreno.lemuroid.app.mobile.feature.gamu

import ads3.AdHostActivity
import com.pelreno.lemuroid.R
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd

/** The gamu screens' native slot, filled from the main native ad unit. */
fun AdHostActivity<*>.loadNativeAd(view: LazyViewNativeAd) = loadNativeAd(view, R.string.ads_native_main_id)
