/*
 * Builds the fourth and final intro page by filling the shared intro layout with that page's
 * image, texts and indicator. It hides the native ad view and wires both Next buttons to
 * IntroActivity.onNextClicked. The IntroViewModel is scoped to the activity, so this page shares
 * it with the other intro pages. A click is ignored while the progress bar that belongs to its
 * button is visible.
 */
package app.intro

import ads.app.R
import ads.nativead.PremiumResourceMapper
import ads3.BaseNativeAdFragment
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.binding.FragmentIntroBinding
import app.remoteconfig.FeatureConfig
import com.pelreno.lemuroid.app.mobile.feature.intro.IntroActivity
import extensions.hide
import extensions.setOnSafeClick

class IntroLastPageFragment : BaseNativeAdFragment<FragmentIntroBinding, IntroViewModel>() {

    /**
     * activityViewModels returns the same IntroViewModel instance that the host activity and the
     * sibling intro pages hold.
     */
    override val viewModel: IntroViewModel by activityViewModels()

    private fun onNextClickedTop(binding: FragmentIntroBinding, page: IntroLastPageFragment, it: View) {
        // The top button advances only while the top progress bar is not visible, so a visible bar
        // blocks navigation.
        if (binding.progressBar.visibility != View.VISIBLE) {
            (page.activity as IntroActivity).onNextClicked()
        }
    }

    private fun onNextClickedBottom(
        binding: FragmentIntroBinding,
        page: IntroLastPageFragment,
        it: View
    ) {
        // This is the same guard as the top button, but it checks the bottom progress bar that
        // belongs to the bottom control row.
        if (binding.progressBarBottom.visibility != View.VISIBLE) {
            (page.activity as IntroActivity).onNextClicked()
        }
    }

    private fun setNextButtonText(text: String) {
        val binding = viewBinding
        // With top controls, the text is white on a filled background. Otherwise the button gets a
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

    override fun setupViews(savedInstanceState: Bundle?) {
        val binding = viewBinding
        // The ad view is hidden before its layout is set, and nothing in this fragment shows it
        // again.
        binding.viewNativeAd.hide()
        binding.viewNativeAd.setNativeAdLayout(PremiumResourceMapper.getIconRes())
        binding.ivIntro.setImageResource(R.drawable.pic_intro_4)
        binding.tvTitle.text = getString(R.string.intro_4_title)
        binding.tvDescription.text = getString(R.string.intro_4_subtitle)
        binding.ivIndicator.setImageResource(R.drawable.ic_intro_circle4)
        setNextButtonText(getString(R.string.btn_next))
        // The swipe hint is shown for any non-zero config value, for example 600, and is hidden
        // only when the value is 0.
        binding.llSwipeToNext.isVisible = FeatureConfig.instance.getAbNativeFullScreen() != 0
        binding.tvNext.setOnSafeClick {
            onNextClickedTop(binding, this, it)
        }

        binding.tvNextBottom.setOnSafeClick {
            onNextClickedBottom(binding, this, it)
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentIntroBinding {
        return FragmentIntroBinding.inflate(inflater, container, false)
    }
}
