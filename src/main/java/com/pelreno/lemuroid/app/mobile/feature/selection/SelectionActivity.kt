/*
 * Shows one of two selection lists in a two-step flow. Launched without the "extra_type" extra, or
 * with it true, it lists the view model's ROMs, and Done, after showAdThen, starts a second
 * instance with the extra false that lists emulators. That instance's Done opens PlayDemoActivity
 * instead. The same flag also picks the title, the native ad slot and the ad resource pair, and
 * the ad is hidden whenever primaryConfig emits true.
 */
package com.pelreno.lemuroid.app.mobile.feature.selection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelreno.lemuroid.R
import app.binding.ListAdBinding
import ads3.AdHostActivity
import app.emulators.RomEmulatorCatalog
import app.emulators.SelectionAdapter
import app.remoteconfig.FeatureConfig
import ads.nativead.PremiumResourceMapper
import com.pelreno.lemuroid.app.mobile.feature.play_demo.PlayDemoActivity
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import kotlinx.coroutines.launch
import extensions.setOnSafeClick

class SelectionActivity :
    AdHostActivity<ListAdBinding>() {

    override val viewModel: RomEmulatorCatalog by viewModels()

    private val adapter: SelectionAdapter by lazy {
        SelectionAdapter(this)
    }

    private val nativeAdView: LazyViewNativeAd by lazy {
        createNativeAdView()
    }

    /**
     * A pair from PremiumResourceMapper: first is the native ad layout set in setupViews, and
     * second is passed to loadNativeAd on every resume. Like nativeAdView, it must not be read
     * before extraType is set from the intent.
     */
    private val adSettings: Pair<Int, Int> by lazy { createAdSettings() }

    // true: the ROM list is shown, false: the emulator list is shown
    private var extraType: Boolean = true


    override fun inflateBinding(inflater: LayoutInflater): ListAdBinding {
        return ListAdBinding.inflate(inflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupViews()
        setupDoneButton()
        observeState()
    }

    private fun observeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Collected only while the activity is at least STARTED; each true emission hides
                // the ad view and each false shows it again.
                viewModel.primaryConfig.collect {
                    nativeAdView.isVisible = !it
                }
            }
        }
    }

    /**
     * The FeatureConfig top-placement flag for the current step picks secondAd when true and
     * firstAd otherwise; the lazy keeps that choice for the activity's lifetime.
     */
    private fun createNativeAdView(): LazyViewNativeAd {
        return if (extraType) {
            if (FeatureConfig.instance.isShowSelectRoomsNativeTop()) {
                binding.secondAd
            } else {
                binding.firstAd
            }
        } else {
            if (FeatureConfig.instance.isShowSelectEmulatorsNativeTop()) {
                binding.secondAd
            } else {
                binding.firstAd
            }
        }
    }

    private fun setupDoneButton() {
        binding.btnDone.setOnSafeClick { onDoneClicked(it) }
    }

    private fun onDoneClicked(view: View) {
        // The next screen starts only from showAdThen's callback, never directly from the click.
        showAdThen { launchNext() }
    }

    /**
     * The ROM step opens this same activity with extra_type false, so the emulator step is a
     * second instance on the back stack; only the emulator step reaches PlayDemoActivity.
     */
    private fun launchNext() {
        if (extraType) {
            val intent = Intent(this, SelectionActivity::class.java)
            intent.putExtra("extra_type", false)
            startActivity(intent)
        } else {
            val intent = Intent(this, PlayDemoActivity::class.java)
            startActivity(intent)
        }
    }

    private fun setupViews() {
        // Must run before nativeAdView or adSettings is first read, because both lazies capture
        // extraType once; a missing extra or null intent falls back to the ROM step.
        extraType = intent?.getBooleanExtra("extra_type", true) ?: true
        binding.recyclerView.apply {
            adapter = this@SelectionActivity.adapter
            layoutManager = LinearLayoutManager(
                this@SelectionActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
        adapter.setItems(if (extraType) viewModel.roms else viewModel.emulators)
        nativeAdView.setNativeAdLayout(adSettings.first)
        binding.titleText.text = getString(if (extraType) R.string.ROMs else R.string.Emulators)
    }

    private fun createAdSettings(): Pair<Int, Int> {
        return if (extraType) {
            PremiumResourceMapper.getInfoPair()
        } else {
            PremiumResourceMapper.getAlertPair()
        }
    }

    override fun onResume() {
        super.onResume()
        loadNativeAd(nativeAdView, adSettings.second)
    }

    companion object

}
