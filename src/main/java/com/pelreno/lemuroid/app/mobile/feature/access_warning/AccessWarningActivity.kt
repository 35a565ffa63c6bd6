/*
 * Shows a warning before a link is used: the link arrives in the "link" intent extra, and Continue
 * copies it to the clipboard, shows a toast and closes the screen. Back and Cancel both go through
 * the back-press dispatcher. The premium icon opens the subscription screen and passes this
 * class's simple name as the tracking source. The icon is visible only for non-premium users,
 * checked at setup and again on each resume.
 */
package com.pelreno.lemuroid.app.mobile.feature.access_warning

import extensions.showToast
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import binding.ActivityAccessWarningBinding
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity
import util.ClipboardHelper
import extensions.setOnSafeClick
import app.accesswarning.AccessWarningViewModel
import base.BaseActivity

class AccessWarningActivity : BaseActivity<ActivityAccessWarningBinding, AccessWarningViewModel>() {
    companion object {
        /**
         * Callers must pass the link here, because initViews reads it back under the same "link"
         * key.
         */
        fun start(context: Context, link: String) {
            val intent = Intent(context, AccessWarningActivity::class.java)
            intent.putExtra("link", link)

            context.startActivity(intent)
        }
    }

    override val viewModel: AccessWarningViewModel by viewModels()

    /**
     * Empty until initViews reads the extra, and stays empty if the extra is absent.
     */
    private var link = ""

    override fun inflateBinding(inflater: LayoutInflater): ActivityAccessWarningBinding {
        return ActivityAccessWarningBinding.inflate(inflater)
    }

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onPremiumClicked(view: View) {
        val intent = Intent(this, SubscriptionActivity::class.java)
        intent.putExtra(
            "extra_tracking_source",
            javaClass.simpleName,
        )
        startActivity(intent)
    }

    private fun onCancelClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onContinueClicked(view: View) {
        // A blank link makes Continue do nothing and leaves the screen open.
        if (link.isNotBlank()) {
            ClipboardHelper.copyToClipboard(
                this@AccessWarningActivity,
                link,
                ::showCopiedMessage,
            )
            // Closes the screen right after the copy request, while the helper is handed
            // showCopiedMessage for the toast.
            finish()
        }
    }

    private fun showCopiedMessage() {
        showToast(getString(R.string.link_copied))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Falls back to an empty string when the intent or extra is missing, which turns Continue
        // into a no-op.
        link = intent?.getStringExtra("link") ?: ""

        binding.btnBack.setOnSafeClick(::onBackClicked)
        binding.ivPremium.run {
            isVisible = !viewModel.isPremium()
            setOnSafeClick(::onPremiumClicked)
        }
        binding.tvCancel.setOnSafeClick(::onCancelClicked)
        binding.tvContinue.setOnSafeClick(::onContinueClicked)
    }

    override fun onResume() {
        super.onResume()
        binding.ivPremium.run {
            // Rechecked on resume so the icon follows any change in premium status, such as after
            // returning from SubscriptionActivity.
            isVisible = !viewModel.isPremium()
        }
    }
}
