/*
 * Shows an advanced-settings screen where switches, a seek bar and a cache-size picker write into
 * settings held by AdvancedSettingViewModel, and coroutines started in initViews write the stored
 * values back into the same views. User input goes through each setting's set(), while stored
 * values return through each setting's flow. A native ad view, top or bottom as remote config
 * decides, gets its layout during setup, loads on every resume and is hidden while adsRemoved
 * emits true. Reset goes through settingsInteractor and then relaunches this screen.
 */
package com.pelreno.lemuroid.app.mobile.feature.setting_new.advanced

import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ads.nativead.PremiumResourceMapper
import binding.AdvancedSettingBinding
import cache.CacheSizeOptions
import com.pelreno.lemuroid.R
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import app.sharedsettings.SettingsInteractor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import extensions.launchWhenState
import app.remoteconfig.FeatureConfig
import app.advancedsetting.AdvancedSettingViewModel
import ads3.AdHostActivity
import utils.DialogUtils
import utils.floatToProgress
import utils.progressToFloat
import extensions.setOnSafeClick

class AdvancedSettingActivity : AdHostActivity<AdvancedSettingBinding>() {

    /**
     * Must be assigned before the reset dialog's OK button runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingsInteractor: SettingsInteractor

    private val advancedViewModel: AdvancedSettingViewModel by viewModels()
    /**
     * The lazy choice is made once, so setup, every resume and the adsRemoved collector all use
     * the same ad view.
     */
    private val nativeAd: LazyViewNativeAd by lazy {
        if (FeatureConfig.instance.isShowAdvancedSettingNativeTop()) binding.nativeAdViewTop
        else binding.nativeAdView
    }

    /**
     * Exposes the instance created by viewModels() to the base class under the concrete type, so
     * the listeners below can reach its settings.
     */
    override val viewModel: AdvancedSettingViewModel get() = advancedViewModel

    override fun inflateBinding(inflater: LayoutInflater): AdvancedSettingBinding =
        AdvancedSettingBinding.inflate(inflater)

    override fun initViews(savedInstanceState: Bundle?) {
        setupListeners()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the ad loads again each time the user returns to the screen.
        loadNativeAd(
            nativeAd,
            PremiumResourceMapper.getFreePlanPair().second
        )
    }

    private fun setupListeners() = with(binding) {
        nativeAd.setNativeAdLayout(PremiumResourceMapper.getFreePlanPair().first)

        btnBack.setOnSafeClick { onBackPressedDispatcher.onBackPressed() }

        // Setting isChecked from the collectors below also fires these listeners whenever the
        // state changes, writing the value just read back into the setting.
        switchRumble.setOnCheckedChangeListener { _, value -> viewModel.rumbleEnabled.set(value) }
        switchRumbleDevice.setOnCheckedChangeListener { _, value -> viewModel.rumbleDeviceEnabled.set(value) }
        switchCheats.setOnCheckedChangeListener { _, value -> viewModel.cheatsEnabled.set(value) }
        switchAutoSave.setOnCheckedChangeListener { _, value -> viewModel.autoSaveEnabled.set(value) }
        switchFastForward.setOnCheckedChangeListener { _, value -> viewModel.fastForwardEnabled.set(value) }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is ignored, so the one-time progress set in observeViewModel is stored
                // as well.
                viewModel.cacheSizeProgress.set(progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })

        llResetSetting.setOnSafeClick { showResetDialog() }
        llCacheSizeLimit.setOnSafeClick {
            // The dialog's preselection comes from matching the label now shown against the
            // formatted options; if none matches, indexOf returns -1.
            val sizes = CacheSizeOptions.getSizes()
            val labels = sizes.map { Formatter.formatFileSize(this@AdvancedSettingActivity, it) }
            val currentLabel = tvCacheSizeLimit.text.toString()
            // onSelected maps the chosen index back to the raw size and stores it as a String, the
            // form the cacheSizeLimit collector parses.
            DialogUtils.showSingleChoice(
                context = this@AdvancedSettingActivity,
                title = getString(R.string.setting_cache_size_limit),
                options = labels.toTypedArray(),
                onSelected = { index -> viewModel.cacheSizeLimit.set(sizes[index].toString()) },
                selectedIndex = labels.indexOf(currentLabel)
            )
        }
    }

    private fun observeViewModel() = with(binding) {
        launchWhenState(Lifecycle.State.RESUMED) {
            // Rumble on/off also shows or hides the whole device-rumble row, so that row is only
            // visible while rumble is enabled.
            viewModel.rumbleEnabled.flow.collect { proxy ->
                switchRumble.isChecked = proxy
                tvRumbleDevice.visibility = if (proxy) View.VISIBLE else View.GONE
                tvRumbleDeviceInfo.visibility = if (proxy) View.VISIBLE else View.GONE
                switchRumbleDevice.visibility = if (proxy) View.VISIBLE else View.GONE
            }
        }
        launchWhenState(Lifecycle.State.RESUMED) {
            viewModel.rumbleDeviceEnabled.flow.collect { switchRumbleDevice.isChecked = it }
        }
        launchWhenState(Lifecycle.State.RESUMED) {
            viewModel.cheatsEnabled.flow.collect { switchCheats.isChecked = it }
        }
        launchWhenState(Lifecycle.State.RESUMED) {
            viewModel.autoSaveEnabled.flow.collect { switchAutoSave.isChecked = it }
        }
        launchWhenState(Lifecycle.State.RESUMED) {
            viewModel.fastForwardEnabled.flow.collect { switchFastForward.isChecked = it }
        }
        launchWhenState(Lifecycle.State.RESUMED) {
            // Reads just the first value instead of collecting, so later changes to
            // cacheSizeProgress do not move the bar; the value is passed through progressToFloat
            // and floatToProgress with the same argument 10.
            val progress = viewModel.cacheSizeProgress.flow
                .map { it.progressToFloat(10) }
                .first()
            seekBar.progress = progress.floatToProgress(10)
        }
        launchWhenState(Lifecycle.State.RESUMED) {
            viewModel.cacheSizeLimit.flow.collect { value ->
                tvCacheSizeLimit.text = Formatter.formatFileSize(this@AdvancedSettingActivity, value.toLong())
            }
        }
        lifecycleScope.launch {
            // Collection stops when the screen leaves STARTED and restarts on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.adsRemoved.collect { adsRemoved ->
                    nativeAd.setVisibility(if (adsRemoved) View.GONE else View.VISIBLE)
                }
            }
        }
    }

    fun showResetDialog() {
        AlertDialog.Builder(this, R.style.Theme_Swordfish_AlertDialogTheme)
            .setTitle(R.string.setting_reset)
            .setMessage(R.string.setting_reset_description)
            .setPositiveButton(R.string.ok) { _, _ ->
                settingsInteractor.resetSettings()
                // Restart the screen so it shows the reset values
                val intent = Intent(this, AdvancedSettingActivity::class.java)
                startActivity(intent)
                // finish after startActivity swaps in a fresh instance that reads the reset
                // values, and overridePendingTransition(0, 0) removes the animation so it looks
                // like an in-place refresh.
                finish()
                overridePendingTransition(0, 0)
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }
}
