/*
 * Shows a native ad in one of two layout slots, and a tap anywhere on the root view either moves
 * on to MainActivity or opens the subscription screen, depending on SubscriptionGate.useProgram().
 * When the subscription screen ends without RESULT_OK, the user is offered a sale: a campaign
 * dialog, or a holiday sale screen chosen by SaleOffManager's type. A RESULT_OK from either the
 * subscription or the holiday screen leads to MainActivity. The ad's visibility follows the view
 * model's hide-ads flow while the screen is started, and the ad is loaded again on each resume.
 */
package com.pelreno.lemuroid.app.mobile.feature.play_demo

import base.BaseActivity
import app.playdemo.PlayDemoViewModel
import sale.SaleOffManager
import sale.SaleOffType
import ads.nativead.PremiumGateLogger
import ads.nativead.PremiumResourceMapper
import ads.nativead.SubscriptionGate
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.DualAdBinding
import app.dialog.SaleCampaignDialog
import app.remoteconfig.FeatureConfig
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity
import com.pelreno.lemuroid.app.mobile.feature.saleoff.SaleOffHolidayActivity
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import kotlinx.coroutines.launch
import extensions.setOnSafeClick

class PlayDemoActivity : BaseActivity<DualAdBinding, PlayDemoViewModel>() {

    companion object {
    }

    override val viewModel: PlayDemoViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): DualAdBinding {
        return DualAdBinding.inflate(inflater)
    }

    /**
     * Resolved on first access and then cached, so the remote config is read once per activity
     * instance and every later use refers to the same slot.
     */
    private val adView: LazyViewNativeAd by lazy { createAdView() }
    
    override fun initViews(savedInstanceState: Bundle?) {
        // The first element of the pair is the ad layout; the second is passed to loadNativeAd in
        // onResume.
        adView.setNativeAdLayout(PremiumResourceMapper.getHelpPair().first)
        binding.root.setOnSafeClick { onContinueClick(it) }
        observeVisibility()
    }

    private fun observeVisibility() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and starts again when
            // it returns, so updates are not applied while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.hideAdsFlow().collect {
                    // A true value hides the ad with GONE, so it takes no layout space; false
                    // shows it.
                    adView.visibility = if (it) View.GONE else View.VISIBLE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so an ad is requested again each time the user comes back to this
        // screen.
        loadNativeAd(adView, PremiumResourceMapper.getHelpPair().second)
    }

    // Remote config decides which of the two ad slots in the layout is used.
    private fun createAdView(): LazyViewNativeAd {
        val useSecondAd = FeatureConfig.instance.isShowPlayDemoNativeTop()
        return if (useSecondAd) {
            binding.secondAd
        } else {
            binding.firstAd
        }
    }

    private fun onContinueClick(view: View) {
        if (SubscriptionGate.useProgram()) {
            openMainActivity()
        } else {
            PremiumGateLogger.logFeatureGateHit(this, "play_demo_continue")
            val intent = Intent(this, SubscriptionActivity::class.java).apply {
                putExtra("extra_hide_mini_package", true)
                putExtra("extra_tracking_source", PlayDemoActivity::class.java.simpleName)
            }
            subscriptionLauncher.launch(intent)
        }
    }

    /**
     * Both launchers are registered as property initializers, during construction, because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    private val saleOffLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onSaleOffResult(it) }

    private val subscriptionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onSubscriptionResult(it) }

    private fun onSaleOffResult(result: ActivityResult) {
        // Any other result code leaves the user on this screen with no further prompt.
        if (result.resultCode == Activity.RESULT_OK) {
            lifecycleScope.launch {
                openMainActivity()
            }
        }
    }

    private fun onSubscriptionResult(result: ActivityResult) {
        lifecycleScope.launch {
            if (result.resultCode == Activity.RESULT_OK) {
                openMainActivity()
            } else {
                // NONE shows the campaign dialog; any other type opens the holiday screen, whose
                // result comes back through onSaleOffResult.
                val saleOffType = SaleOffManager.getSaleOffType()
                when (saleOffType) {
                    SaleOffType.NONE -> {
                        val dialog = SaleCampaignDialog(
                            this@PlayDemoActivity,
                            this@PlayDemoActivity.javaClass.simpleName
                        )
                        dialog.showIfAllowed()
                    }

                    else -> {
                        val intent = Intent(this@PlayDemoActivity, SaleOffHolidayActivity::class.java).apply {
                            putExtra("holiday_type", saleOffType)
                            putExtra(
                                "extra_tracking_source",
                                this@PlayDemoActivity::class.java.simpleName
                            )
                        }
                        saleOffLauncher.launch(intent)
                    }
                }
            }
        }
    }

    fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // With both flags, an existing MainActivity in the task is reused and receives this
            // intent, and the activities above it are cleared.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("result_key", true)
        }
        startActivity(intent)
        // Finishing removes this screen, so Back from MainActivity does not return here.
        finish()
    }
}
