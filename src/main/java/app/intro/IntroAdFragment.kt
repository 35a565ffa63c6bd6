/*
 * Shows a full-screen native ad page inside the intro flow by supplying NativeAdFragment2 with its
 * binding, ad view and ad ids. The two preferred ids are returned only while
 * FeatureConfig.isShowIntroHigh() is true and are null otherwise, but the default id is always
 * set. The close button hands control back to the hosting IntroActivity, which moves on to the
 * next step.
 */
package app.intro

import ads.app.R
import databinding.FragmentAdBinding
import ads.nativead.PremiumResourceMapper
import ads3.NativeAdFragment2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import app.remoteconfig.FeatureConfig
import com.pelreno.lemuroid.app.mobile.feature.intro.IntroActivity
import extensions.setOnSafeClick
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd

class IntroAdFragment : NativeAdFragment2<FragmentAdBinding, IntroViewModel>() {

    override val viewModel: IntroViewModel by viewModels()
    /**
     * Read once when the fragment is constructed and then returned unchanged by defaultAdId.
     */
    private val adKey = PremiumResourceMapper.getErrorTextRes()

    @get:LayoutRes
    val nativeAdLayoutRes: Int
        get() {
            // Only a config value of exactly 600 selects view_native_ad2. Any other value,
            // including 0, falls back to view_native_ad1, and the value is read again on each
            // access.
            return if (FeatureConfig.instance.getAbNativeFullScreen() == 600) R.layout.view_native_ad2
            else
                R.layout.view_native_ad1
        }

    private fun setupCloseButton() {
        viewBinding.ivCloseFragment.setOnSafeClick {
            onCloseClicked(it)
        }
    }

    /**
     * The safe cast makes the click do nothing if the fragment is hosted by any activity other
     * than IntroActivity.
     */
    private fun onCloseClicked(view: View) {
        (activity as? IntroActivity)?.onNextClicked()
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAdBinding {
        return FragmentAdBinding.inflate(inflater, container, false)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The layout is chosen from the current config each time the views are set up.
        viewBinding.viewNativeAd.setNativeAdLayout(nativeAdLayoutRes)
        setupCloseButton()
    }

    override val firstAdId: Int? get() {
        return if (FeatureConfig.instance.isShowIntroHigh()) {
            PremiumResourceMapper.getSubtitleTextRes()
        } else null
    }

    override val secondAdId: Int? get() {
        return if (FeatureConfig.instance.isShowIntroHigh()) {
            PremiumResourceMapper.getWarningTextRes()
        } else null
    }

    override val defaultAdId: Int get() {
        return adKey
    }

    override val adView: LazyViewNativeAd get() {
        return viewBinding.viewNativeAd
    }

    override val isAdEnabled: Boolean get() {
        return true
    }
}
