/*
 * Builds intro pages 0 and 2 from the position argument and, for each one, schedules an ad entry
 * from a two-item AdConfig list. Page 0 shows progress bars for 3 seconds, and only then hides
 * them and labels its Next buttons. Page 2 labels its top button with the start-game text. Any
 * other position returns before the click listeners are attached. The native ad view is shown only
 * when there is no active subscription and the remote config allows intro ads.
 */
package app.intro

import ads.app.R
import ads.nativead.PremiumResourceMapper
import ads.nativead.SubscriptionGate
import ads3.NativeAdListFragment
import ads3.NativeAdListFragment.AdConfig
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentIntroBinding
import app.remoteconfig.FeatureConfig
import app.remoteconfig.RemoteAdConfig
import com.pelreno.lemuroid.app.mobile.feature.intro.IntroActivity
import extensions.hide
import extensions.setOnSafeClick
import extensions.show
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IntroPageFragment : NativeAdListFragment<FragmentIntroBinding, IntroViewModel>() {
    companion object {
        /**
         * The position is stored in the fragment arguments rather than a field, so setupViews can
         * read it back after the fragment is recreated.
         */
        fun newInstance(position: Int) = IntroPageFragment().apply {
            val bundle = Bundle().apply {
                putInt(POSITION, position)
            }
            arguments = bundle
        }

        private const val POSITION = "Position"
    }

    /**
     * Index 0 is scheduled for page 0 and index 1 for page 2. Each entry carries normal, high and
     * mid ad ids.
     */
    private val pageStyles = listOf(
        AdConfig(
            adIdNormal = PremiumResourceMapper.getDescriptionTextRes(),
            adIdHigh = PremiumResourceMapper.getSummaryTextRes(),
            adIdMid = PremiumResourceMapper.getHintTextRes(),
        ),

        AdConfig(
            adIdNormal = PremiumResourceMapper.getLabelTextRes(),
            adIdHigh = PremiumResourceMapper.getButtonTextRes(),
            adIdMid = PremiumResourceMapper.getTooltipTextRes(),
        ),
    )

    private var position: Int = 0

    private fun onNextClickedTop(binding: FragmentIntroBinding, page: IntroPageFragment, it: View) {
        // Page 0 hides progressBar after 3000 ms, so its top Next button does nothing during its
        // first 3 seconds.
        if (binding.progressBar.visibility != View.VISIBLE) {
            (page.activity as IntroActivity).onNextClicked()
        }
    }

    private fun onNextClickedBottom(
        binding: FragmentIntroBinding,
        page: IntroPageFragment,
        it: View
    ) {
        // This guards the bottom control row in the same way, using progressBarBottom, which the
        // same delayed coroutine hides.
        if (binding.progressBarBottom.visibility != View.VISIBLE) {
            (page.activity as IntroActivity).onNextClicked()
        }
    }

    override val viewModel: IntroViewModel by activityViewModels()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentIntroBinding {
        return FragmentIntroBinding.inflate(inflater, container, false)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val binding = viewBinding
        // A missing argument yields 0, so a fragment built without newInstance behaves as page 0.
        position = arguments?.getInt(POSITION) ?: 0
        // Visibility is set before the per-page layout, and it uses the stricter check that
        // includes the subscription state.
        binding.viewNativeAd.isVisible = canShowNativeAd()

        when (position) {
            0 -> {
                binding.ivIntro.setImageResource(R.drawable.pic_intro_1)
                binding.tvTitle.text = getString(R.string.intro_1_title)
                binding.tvDescription.text = getString(R.string.intro_1_subtitle)
                binding.llSwipeToNext.hide()
                // Page 0 uses either the top control row with a progress bar or the bottom control
                // row, and each choice comes with its own ad layout.
                if (FeatureConfig.instance.isShowButtonNextTop()) {
                    binding.progressBar.show()
                    binding.ivIndicator.setImageResource(R.drawable.ic_intro_circle1)
                    binding.viewNativeAd.setNativeAdLayout(PremiumResourceMapper.getIconRes())
                } else {
                    binding.cslControlTop.hide()
                    binding.cslControlBottom.show()
                    binding.ivIndicatorBottom.setImageResource(R.drawable.ic_intro_circle1)
                    binding.viewNativeAd.setNativeAdLayout(ads.app.R.layout.view_native_ad_2)
                }
                // The coroutine is launched in the fragment's lifecycleScope, so it is cancelled
                // if the fragment is destroyed before the 3000 ms pass. Otherwise it ends the
                // gating by hiding both progress bars and setting the Next labels.
                lifecycleScope.launch {
                    delay(3000)
                    binding.progressBar.hide()
                    binding.progressBarBottom.hide()
                    binding.tvNext.text = getString(R.string.btn_next)
                    binding.tvNext.setBackgroundResource(R.drawable.bg_button_next)
                    binding.tvNext.setTextColor(Color.WHITE)
                    binding.tvNextBottom.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.next, 0)
                    binding.tvNextBottom.text = getString(R.string.btn_next)
                }
            }

            // Position 1, and any value other than 0 or 2, matches neither branch and leaves the
            // layout defaults in place.
            2 -> {
                binding.viewNativeAd.setNativeAdLayout(PremiumResourceMapper.getIconRes())
                binding.ivIntro.setImageResource(R.drawable.pic_intro_3)
                binding.tvTitle.text = getString(R.string.intro_3_title)
                binding.tvDescription.text = getString(R.string.intro_3_subtitle)
                binding.ivIndicator.setImageResource(R.drawable.ic_intro_circle3)
                setNextButtonText(getString(R.string.start_game))
                binding.llSwipeToNext.hide()
            }
        }
        when (position) {
            // The index is derived from the position: position 0 schedules pageStyles[0] and
            // position 2 schedules pageStyles[1]. Any other position returns here, so the Next
            // listeners below are never attached for it.
            0, 2 -> scheduleAd(if (position == 0) 0 else 1)
            else -> return
        }

        binding.tvNext.setOnSafeClick {
            onNextClickedTop(binding, this, it)
        }

        binding.tvNextBottom.setOnSafeClick {
            onNextClickedBottom(binding, this, it)
        }
    }

    fun canShowNativeAd(): Boolean {
        // Both conditions must hold: an active subscription, or a false remote flag, hides the ad
        // view.
        return !SubscriptionGate.hasActiveSubscription() && RemoteAdConfig.instance.isShowAdIntro()
    }

    /**
     * The base list fragment receives the same two-entry list that scheduleAd indexes into.
     */
    override val adItems: List<AdConfig> get() {
        return pageStyles
    }

    override val adView: LazyViewNativeAd get() {
        return viewBinding.viewNativeAd
    }

    override val isAdEnabled: Boolean get() {
        // Only the remote flag is checked here, unlike canShowNativeAd, which also checks the
        // subscription state.
        return RemoteAdConfig.instance.isShowAdIntro()
    }

    /**
     * Called for page 2 with the start-game label. In the bottom-controls case the text size is
     * set to 20sp and never set back.
     */
    fun setNextButtonText(text: String) {
        val binding = viewBinding
        // With top controls, white text sits on a filled background. Otherwise the button shows a
        // trailing arrow icon, 20sp text and the primary colour.
        if (FeatureConfig.instance.isShowButtonNextTop()) {
            binding.tvNext.apply {
                setText(text)
                setBackgroundResource(R.drawable.bg_button_next)
                setTextColor(Color.WHITE)
            }
        } else {
            binding.tvNext.apply {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.next, 0)
                setText(text)
                textSize = 20f
                setTextColor(requireActivity().getColor(R.color.colorPrimary))
            }
        }
    }
}
