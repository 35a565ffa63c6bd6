/*
 * Drives a two-step guide screen whose step number picks the title, body, illustration size and
 * position, cursor offset, button text and style, and page-dot widths. Back on step 2 returns to
 * step 1 and otherwise leaves the screen. Next on step 1 advances, and on step 2 shows an ad
 * before opening the import options screen. The step survives recreation through the saved bundle,
 * and for non-premium users the native ad is expanded and reloaded on every resume.
 */
package com.pelreno.lemuroid.app.mobile.feature.gamu

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import billing.BillingHost
import com.pelreno.lemuroid.R
import databinding.GamuGuideBinding
import app.garvorix.GuideActivityBase
import app.garvorix.LibraryBase

class GamuGuideActivity : GuideActivityBase<GamuGuideBinding>(), BillingHost {
    private var step = 1
    override val host: GamuGuideActivity get() = this

    override fun inflateBinding(inflater: LayoutInflater) = GamuGuideBinding.inflate(inflater)

    override val viewModel: LibraryBase by viewModels()

    override fun isAnyGameInstalling(): Boolean = false

    override fun initViews(savedInstanceState: Bundle?) {
        // A null bundle means a fresh launch, so the guide starts at step 1; otherwise the value
        // written in onSaveInstanceState is restored.
        step = savedInstanceState?.getInt("step") ?: 1

        // Visibility is set only here; onResume below only expands and reloads the ad.
        binding.nativeAdView.setAdVisible(!viewModel.isPremium())

        binding.backButton.setOnClickListener { onBackClicked() }
        binding.btnNext.setOnClickListener { onNextClicked() }
        updateStepUi()
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.isPremium()) {
            binding.nativeAdView.expand()
            loadNativeAd(binding.nativeAdView.nativeAdView)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("step", step)
        super.onSaveInstanceState(outState)
    }

    private fun onBackClicked() {
        if (step == 2) {
            step = 1
            updateStepUi()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onNextClicked() {
        if (step == 1) {
            step = 2
            updateStepUi()
        } else {
            // The import options screen is started from the callback passed to showAdThen rather
            // than directly.
            showAdThen { openImportOptions() }
        }
    }

    private fun openImportOptions() {
        startActivity(Intent(this, GamuImportOptionsActivity::class.java))
    }

    private fun updateStepUi() {
        // Every view property that differs between steps is set here in both branches, so calling
        // this after any step change fully redraws the screen.
        val firstStep = step == 1
        binding.guideTitle.setText(if (firstStep) R.string.gamu_guide_step_1_title else R.string.gamu_guide_step_2_title)
        binding.guideBody.setText(if (firstStep) R.string.gamu_guide_step_1_body else R.string.gamu_guide_step_2_body)
        binding.guideBody.gravity = Gravity.TOP or if (firstStep) Gravity.START else Gravity.CENTER_HORIZONTAL
        
        binding.ivGuideCard.setImageResource(if (firstStep) R.drawable.nf_home_banner else R.drawable.nf_home_banner2)

        binding.ivGuideCard.updateLayoutParams<FrameLayout.LayoutParams> {
            width = dpToPx(if (firstStep) 354 else 330)
            height = dpToPx(if (firstStep) 121 else 110)
            // Step 2 pushes the smaller card 105dp down, and the cursor below moves from 78dp to
            // 158dp to match.
            topMargin = dpToPx(if (firstStep) 0 else 105)
        }

        binding.ivGuideCursor.updateLayoutParams<FrameLayout.LayoutParams> {
            topMargin = dpToPx(if (firstStep) 78 else 158)
        }

        binding.btnNext.setText(if (firstStep) R.string.gamu_common_next else R.string.gamu_common_got_it)
        binding.btnNext.setBackgroundResource(if (firstStep) R.drawable.gamu_button_primary else R.drawable.gamu_button_green)
        binding.btnNext.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = dpToPx(if (firstStep) 98 else 127)
        }

        // The selected page dot is widened to 20dp and the other is shrunk to 6dp.
        binding.dot1.updateLayoutParams<LinearLayout.LayoutParams> {
            width = dpToPx(if (firstStep) 20 else 6)
        }
        binding.dot2.updateLayoutParams<LinearLayout.LayoutParams> {
            width = dpToPx(if (firstStep) 6 else 20)
        }
        binding.dot1.setBackgroundResource(if (firstStep) R.drawable.gamu_page_dot_selected else R.drawable.gamu_page_dot)
        binding.dot2.setBackgroundResource(if (firstStep) R.drawable.gamu_page_dot else R.drawable.gamu_page_dot_selected)
    }

    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    companion object
}
