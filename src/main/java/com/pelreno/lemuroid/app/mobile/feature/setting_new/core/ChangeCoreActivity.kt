/*
 * Screen for choosing an emulator core from the options the view model provides, showing the
 * current core and hosting a native ad. initViews sets up the ad layout, click listeners and
 * observers, and onResume reloads the ad. Tapping the core row opens a single-choice dialog whose
 * chosen position is mapped back to a core id and passed to viewModel.selectCore. The ad slot is
 * picked lazily from remote config on first use, so binding must already be inflated by then.
 */
package com.pelreno.lemuroid.app.mobile.feature.setting_new.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ads.nativead.PremiumResourceMapper
import app.binding.ProgressAdBinding
import app.cache.CacheCleaner
import com.pelreno.lemuroid.R
import app.core.activity.BaseCoreActivity
import app.core.activity.CoreActivityViewModel
import extensions.applyText
import extensions.setOnSafeClick
import utils.DialogUtils
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import kotlinx.coroutines.launch
import extensions.launchWhenState
import app.remoteconfig.FeatureConfig

class ChangeCoreActivity : BaseCoreActivity<ProgressAdBinding>() {

    override val viewModel: CoreActivityViewModel by viewModels()

    /**
     * Resolved once, on first access from setupNativeAdLayout during initViews, so a later config
     * change does not move the ad to the other slot for this instance.
     */
    private val nativeAdLazy by lazy { selectNativeAdView() }

    override fun onResume() {
        super.onResume()
        // The layout comes from the first element of the same pair in setupNativeAdLayout, and
        // each resume reloads the ad with the second element.
        loadNativeAd(getNativeAd(), PremiumResourceMapper.getBasicPlanPair().second)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupNativeAdLayout()
        setupClickListeners()
        observeViewState()
    }

    override fun inflateBinding(inflater: LayoutInflater) = ProgressAdBinding.inflate(inflater)

    private fun observeViewState() {
        binding.apply {
            viewModel.progressVisible.observe(this@ChangeCoreActivity) { visible ->
                setProgressVisibility(this, visible)
            }

            launchWhenState(Lifecycle.State.RESUMED) {
                // Collected only while resumed, and each emitted core id refreshes both text
                // views.
                viewModel.coreSetting.coreNameFlow.collect { coreId ->
                    val coreTitle = getString(viewModel.coreOptions.titleRes)
                    // Requires coreId to equal the id of one of the options, because first throws
                    // NoSuchElementException when nothing matches.
                    val coreName =
                        viewModel.coreOptions.options.first { it.option.id == coreId }.option.label
                    tvCoreName.applyText(coreTitle)
                    tvCoreInfo.applyText(coreName)
                }
            }

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // True hides the ad with GONE and false shows it, collected only while the
                    // activity is at least started.
                    viewModel.nativeAdHidden.collect {
                        getNativeAd().setVisibility(if (!it) View.VISIBLE else View.GONE)
                    }
                }
            }
        }
    }

    private fun setProgressVisibility(binding: ProgressAdBinding, visible: Boolean) =
        binding.progress.setVisibility(if (visible) View.VISIBLE else View.GONE)

    private fun getNativeAd(): LazyViewNativeAd = nativeAdLazy

    private fun setupClickListeners() {
        binding.apply {
            btnBack.setOnSafeClick { handleBackClick(this@ChangeCoreActivity, it) }

            // Titles and values are built from the same list in the same order, so a dialog
            // position indexes the matching id; for example, position 1 maps to the second
            // option's label and id.
            val titles = viewModel.coreOptions.options.map { it.option.label }.toTypedArray()
            val values = viewModel.coreOptions.options.map { it.option.id }.toTypedArray()

            llChangeCore.setOnSafeClick {
                showCoreChooser(this@ChangeCoreActivity, titles, this@apply, values, it)
            }
        }
    }

    private fun handleBackClick(activity: ChangeCoreActivity, it: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }

    private fun showCoreChooser(
        activity: ChangeCoreActivity,
        titles: Array<String>,
        binding: ProgressAdBinding,
        values: Array<String>,
        it: View
    ) = showCoreSelectionDialog(activity, titles, binding, values)

    // The currently shown core label preselects its entry in the dialog.
    private fun showCoreSelectionDialog(
        activity: ChangeCoreActivity,
        titles: Array<String>,
        binding: ProgressAdBinding,
        values: Array<String>
    ) = DialogUtils.showSingleChoice(
        activity,
        activity.getString(R.string.preference_cores_title),
        titles,
        { position -> onCoreSelected(activity, values, position) },
        titles.indexOf(binding.tvCoreInfo.text.toString())
    )

    private fun onCoreSelected(
        activity: ChangeCoreActivity,
        values: Array<String>,
        position: Int
    ) {
        // Position comes from the dialog built over titles, which shares its ordering with values.
        val coreId = values[position]
        activity.viewModel.selectCore(coreId)
        // Runs after the view model has been given the new core id, using the application context.
        CacheCleaner.clear(activity.applicationContext)
    }


    private fun setupNativeAdLayout() {
        binding.apply {
            getNativeAd().setNativeAdLayout(PremiumResourceMapper.getBasicPlanPair().first)
        }

    }

    // Remote config decides which of the two ad slots in the layout is used.
    private fun selectNativeAdView(): LazyViewNativeAd {
        // True selects binding.secondAd and false selects binding.firstAd.
        val shouldShowTop2 = FeatureConfig.instance.isShowChangeCoresNativeTop()
        return if (shouldShowTop2) binding.secondAd else binding.firstAd
    }

}
