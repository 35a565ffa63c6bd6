/*
 * Fills one onboarding page according to the POSITION argument written by newInstance, picking the
 * title, description, background and image for indices 0 to 3. The Next label forwards clicks to
 * the parent GuideFragment's advance, so the paging logic stays in the parent. A remote feature
 * flag picks one of two native ad slots, and the shared nextEnabled flow hides that slot.
 */
package app.guide

import ads.nativead.PremiumResourceMapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.GuideStepBinding
import app.remoteconfig.FeatureConfig
import extensions.setOnSafeClick
import com.pelreno.lemuroid.R
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import kotlinx.coroutines.launch

/**
 * One onboarding page (text + hero image + optional native ad).
 */
class GuideStepFragment :
    HiltFragment<GuideStepBinding, GuideViewModel>() {

    override val viewModel by activityViewModels<GuideViewModel>()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        GuideStepBinding.inflate(inflater, container, false)

    /**
     * The slot is resolved on first access in setupViews, so the flag is read once per fragment
     * instance.
     */
    private val adView: LazyViewNativeAd by lazy {
        val useNew = FeatureConfig.instance.isShowGuideNativeTop()
        if (useNew) viewBinding.nativeAdNew else viewBinding.nativeAdOld
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The first value of the billing pair sets the ad layout before loading. The load call
        // below uses the second value.
        adView.setNativeAdLayout(PremiumResourceMapper.getBillingPair().first)
        // If there are no arguments, the result is null and no branch matches, so the layout's
        // default content remains. An index above 3 behaves the same way.
        when (arguments?.getInt("POSITION")) {
            0 -> {
                viewBinding.tvTitle.text = getString(R.string.tv_step)
                viewBinding.tvDescription.text = getString(R.string.des_step1)
                viewBinding.backgroundView.setBackgroundResource(R.drawable.bg_gradient_2)
                viewBinding.imageView.setImageResource(R.drawable.v1_image_step_1)
            }
            1 -> {
                viewBinding.tvTitle.text = getString(R.string.tv_custom)
                viewBinding.tvDescription.text = getString(R.string.des_step2)
                viewBinding.backgroundView.setBackgroundResource(R.drawable.bg_gradient_4)
                viewBinding.imageView.setImageResource(R.drawable.v1_image_step_2)
            }
            2 -> {
                viewBinding.tvTitle.text = getString(R.string.tv_multiple)
                viewBinding.tvDescription.text = getString(R.string.des_step3)
                viewBinding.backgroundView.setBackgroundResource(R.drawable.bg_gradient_3)
                viewBinding.imageView.setImageResource(R.drawable.v1_image_step_3)
            }
            3 -> {
                viewBinding.tvTitle.text = getString(R.string.tv_recognize)
                viewBinding.tvDescription.text = getString(R.string.des_step4)
                viewBinding.backgroundView.setBackgroundResource(R.drawable.bg_gradient_1)
                viewBinding.imageView.setImageResource(R.drawable.v1_image_step_4)
                // Only on the last page, and only when importUri is empty, is the label replaced.
                // That is the same case in which the parent's advance opens the tutorial video
                // screen.
                if(viewModel.importUri.isEmpty()){
                    viewBinding.tvNext.text = getString(R.string.import_rom)
                }
            }
        }
        // If the parent is not a GuideFragment, the cast yields null and the click does nothing.
        viewBinding.tvNext.setOnSafeClick {
            ((parentFragment as? GuideFragment))?.advance()
        }
        loadSingleNativeAd(adView, PremiumResourceMapper.getBillingPair().second)

        // Hide the native ad while the view model's flag is set
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.nextEnabled.collect {
                    adView.isVisible = it.not()
                }
            }
        }
    }

    companion object {
        /**
         * The position is stored in the arguments bundle, so it survives when the fragment is
         * recreated.
         */
        fun newInstance(position: Int): GuideStepFragment = GuideStepFragment().apply {
            arguments = bundleOf("POSITION" to position)
        }
    }
}
