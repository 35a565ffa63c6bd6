/*
 * Lists BIOS entries from BiosViewModel's state in a recycler with a native ad, and its back
 * button forwards to the back-press dispatcher. The ad slot is chosen once by a FeatureConfig
 * flag, given the trial-plan layout in setupViews, loaded again on every resume, and hidden
 * whenever primaryConfig emits true while the screen is started.
 */
package com.pelreno.lemuroid.app.mobile.feature.setting_new.bios

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import ads.nativead.PremiumResourceMapper
import app.binding.RecyclerAdBinding
import app.remoteconfig.FeatureConfig
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import kotlinx.coroutines.launch
import extensions.setOnSafeClick
import settings.BIOSAdapter
import app.bios.BiosViewModel
import ads3.AdHostActivity

class BIOSActivity : AdHostActivity<RecyclerAdBinding>() {
    override val viewModel: BiosViewModel by viewModels()

    private val adapter: BIOSAdapter by lazy {
        BIOSAdapter()
    }
    override fun inflateBinding(inflater: LayoutInflater): RecyclerAdBinding {
        return RecyclerAdBinding.inflate(inflater)
    }

    private val nativeAdView: LazyViewNativeAd by lazy {
        createNativeAdView()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupViews()
        setupBackButton()
        observeState()
    }

    private fun observeState() {
        // The item list is handed to the adapter once, at setup; after that only primaryConfig is
        // observed.
        adapter.setItems(viewModel.state.items)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.primaryConfig.collect {
                    nativeAdView.isVisible = !it
                }
            }
        }
    }

    private fun createNativeAdView(): LazyViewNativeAd {
        // secondAd is used when the BIOS top-placement flag is on and firstAd otherwise; the lazy
        // fixes this choice at first access.
        return if (FeatureConfig.instance.isShowBIOSNativeTop()) {
            binding.secondAd
        } else {
            binding.firstAd
        }
    }
    private fun setupBackButton() {
        binding.btnBack.setOnSafeClick { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun setupViews() {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@BIOSActivity)
            adapter = this@BIOSActivity.adapter
        }
        nativeAdView .setNativeAdLayout(PremiumResourceMapper.getTrialPlanPair().first)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the ad is requested again whenever the screen returns to the
        // foreground, using the second value of the same pair whose first set the layout.
        loadNativeAd(nativeAdView, PremiumResourceMapper.getTrialPlanPair().second)
    }
}
