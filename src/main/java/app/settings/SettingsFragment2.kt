/*
 * Runs a settings screen that binds switches and pickers to view-model flags, opens other screens,
 * and shows native ads to users who are not premium. Premium state arriving through primaryConfig
 * decides which ad containers are visible and whether the two-slot ad grid is filled. Each ad load
 * goes through loadNativeAd, which registers one refresh loop per ad index in loadJobs and
 * pendingAds. Once the configured delay has passed while the screen is resumed, the next load for
 * that index fetches a fresh ad instead of a cached one. A load error or a closed subscription
 * gate sets adsDisabled once, cancels every loop and inflates a fallback view that opens the
 * subscription screen.
 */
package app.settings

import placement.AdPlacement
import ads3.AdItem
import ads3.LazyNativeAdAdapter
import ads4.toAdsManager
import ads.nativead.PremiumResourceMapper
import ads.nativead.SubscriptionGate
import ads.nativead.TierLabelMapper
import ads.nativead.inflateAdView
import app.binding.NativeAdSettingsBinding
import app.cache.CacheCleaner
import extensions.launchWhenState
import app.prefs.PrefsRepository
import app.savesync.SaveSyncManager
import app.remoteconfig.FeatureConfig
import app.storage.DirectoriesManager
import app.sharedsettings.SettingsInteractor
import app.ui.conditional
import extensions.hide
import extensions.setOnSafeClick
import extensions.show
import utils.DialogUtils
import adsdebug.DebugLogger
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.language.LanguageActivity
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity
import com.pelreno.lemuroid.app.mobile.feature.setting_new.advanced.AdvancedSettingActivity
import com.pelreno.lemuroid.app.mobile.feature.setting_new.bios.BIOSActivity
import com.pelreno.lemuroid.app.mobile.feature.setting_new.core.ChangeCoreActivity
import com.pelreno.lemuroid.app.shared.library.LibraryIndexWork
import com.pelreno.lemuroid.app.utils.PrefManager
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SettingsFragment2 : BaseSettingsFragment<NativeAdSettingsBinding, AppSettings>() {

    @Inject
    lateinit var prefsRepository: PrefsRepository

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    @Inject
    lateinit var directoriesManager: DirectoriesManager

    @Inject
    lateinit var saveSyncManager: SaveSyncManager

    /**
     * Only showFallbackAd sets this, and nothing here resets it, so once true it blocks
     * setupAdList, loadNativeAd and further fallbacks for the life of this fragment instance.
     */
    private var adsDisabled = false

    override val viewModel: AppSettings by viewModels()

    /**
     * Holds one refresh coroutine per ad index, keyed the same way as pendingAds; clearAdJobs
     * cancels and empties both together.
     */
    private val loadJobs = mutableMapOf<Int, Job>()
    /**
     * True means the refresh delay for that index has elapsed, so the next load must skip the
     * cache; a missing entry counts as false.
     */
    private val pendingAds = mutableMapOf<Int, Boolean>() // track adIndex => pending?
    /**
     * The adapter takes the first element of the rating pair as its layout and calls back into
     * loadNativeAd with each item's unit id and index.
     */
    private val adapter by lazy {
        LazyNativeAdAdapter(
            PremiumResourceMapper.getRatingPair().first
        ) { adView, adUnitId, adIndex ->
            loadNativeAd(adView, adUnitId, adIndex)
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        NativeAdSettingsBinding.inflate(inflater, container, false)

    override fun setupViews(savedInstanceState: Bundle?) {
        setupViews()
        setupClickListeners()
        observeViewModel()
    }

    /**
     * Cancels the refresh loops and empties both maps before the fragment is torn down.
     */
    override fun onDestroy() {
        clearAdJobs()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // On every resume the single bottom ad is reloaded, but only in the classic layout and for
        // non-premium users; in the grid layout ads load through the adapter instead.
        if (!FeatureConfig.instance.isChangeNativeUiSetting() && !viewModel.isPremium()) {
            loadSingleNativeAd(viewBinding.viewNativeAdBottom, PremiumResourceMapper.getRatingPair().second)
        }
    }

    private fun setupViews() = with(viewBinding) {
        switchTwo.isChecked = PrefManager.deleteFileGame
        updateAdVisibility(viewModel.isPremium())
        if (!FeatureConfig.instance.isChangeNativeUiSetting()) {
            viewNativeAdBottom.setNativeAdLayout(PremiumResourceMapper.getRatingPair().first)
        }

        if (FeatureConfig.instance.isChangeNativeUiSetting() && !viewModel.isPremium()) {
            setupAdList()
        }
    }

    /**
     * The explicit Unit return type lets the early return work inside with; once adsDisabled is
     * set, the grid is never filled again.
     */
    private fun setupAdList(): Unit = with(viewBinding) {
        if (adsDisabled) return
        viewNativeAdListBottom.setAdapter(adapter)
        viewNativeAdListBottom.setLayoutManager(GridLayoutManager(requireActivity(), 2))
        // Both items share the second rating-pair unit id but carry indexes 0 and 1, so each gets
        // its own refresh loop and pending entry.
        adapter.submitList(
            listOf(
                AdItem(PremiumResourceMapper.getRatingPair().second, 0),
                AdItem(PremiumResourceMapper.getRatingPair().second, 1)
            )
        )
        // Strips the card styling so the two grid cells draw without a card frame behind them.
        cvNativeAdBottom.apply {
            setCardBackgroundColor(Color.TRANSPARENT)
            cardElevation = 0f
            maxCardElevation = 0f
            background = null
        }
    }

    // ========================= EVENTS =========================

    private fun setupClickListeners() = with(viewBinding) {
        val vm = viewModel
        viewNativeAdPremium.setOnSafeClick { _ ->
            activity?.let { (it as? MainActivity)?.openSubscriptionWithSource("native_inapp") }
        }

        labelOne.setOnLongClickListener {
            showBackdoorDialog()
            true
        }

        tvRescan.setOnSafeClick { openPromoScreen() }
        tvStopScan.setOnSafeClick { openInfoScreen() }

        switchOne.setOnCheckedChangeListener { _, c -> vm.getPrimaryFlag().set(c) }
        // While the secondary flag is on, the display-filter row is hidden; turning the flag off
        // shows it again.
        switchThree.setOnCheckedChangeListener { _, c ->
            viewModel.getSecondaryFlag().set(c)
            if (c) {
                tvDisplayFilter.hide()
                tvDisplayFilterValue.hide()
            } else {
                tvDisplayFilter.show()
                tvDisplayFilterValue.show()
            }
        }

        // The picker shows labels but stores the entry at the same position in the values array,
        // so both arrays must have matching order and length. The current text is looked up in
        // labels to preselect a row and gives -1 when no label matches.
        tvDisplayFilterValue.setOnSafeClick {
            val values = resources.getStringArray(R.array.auto_save_display_value)
            val labels = resources.getStringArray(R.array.auto_save_display_label)
            val name = tvDisplayFilterValue.text.toString()
            context?.let { ctx ->
                DialogUtils.showSingleChoice(ctx,
                    getString(R.string.display_save_state_title),
                    labels,
                    { dp -> vm.getAutoMode().set(values[dp]) },
                    labels.indexOf(name)
                )
            }
        }

        // Works like the display picker: the haptic labels and values arrays are parallel, and the
        // stored value is taken by the chosen position.
        tvVibrateState.setOnSafeClick {
            val values = resources.getStringArray(R.array.haptic_feedback_value)
            val labels = resources.getStringArray(R.array.haptic_feedback_label)
            val name = tvVibrateState.text.toString()
            context?.let { ctx ->
                DialogUtils.showSingleChoice(ctx,
                    getString(R.string.vibrate_on_key),
                    labels,
                    { pos -> vm.getPressMode().set(values[pos]) },
                    labels.indexOf(name)
                )
            }
        }

        llBIOS.setOnSafeClick { runIfAdsAllowed { openBios() } }
        llAdvanceSetting.setOnSafeClick { runIfAdsAllowed { openAdvancedSettings() } }
        llChangeCore.setOnSafeClick { runIfAdsAllowed { openChangeCore() } }
        btnLanguage.setOnSafeClick { runIfAdsAllowed { openLanguage() } }
        // This switch writes straight to PrefManager instead of the view model; setupViews reads
        // its starting state from the same preference.
        switchTwo.setOnCheckedChangeListener { _, c -> PrefManager.deleteFileGame = c }
    }

    private fun observeViewModel() = with(viewBinding) {
        val vm = viewModel

        // primaryConfig is treated as the premium state and is observed with the fragment, not the
        // view lifecycle, as its owner.
        vm.primaryConfig
            .asLiveData()
            .observe(this@SettingsFragment2, ::onScanningChanged)

        val adConfig = vm.secondaryConfig

        // The premium button shows only while secondaryConfig emits false; collection stops below
        // STARTED and restarts when the view returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adConfig.collect {
                    viewNativeAdPremium.visibility = if (!it) View.VISIBLE else View.GONE
                }
            }
        }


        // Setting isChecked from the flag fires the change listener only when the value differs,
        // so an echoed value does not write back.
        launchWhenState(Lifecycle.State.RESUMED) { vm.getPrimaryFlag().asStateFlow().collect { switchOne.isChecked = it } }
        launchWhenState(Lifecycle.State.RESUMED) { vm.getSecondaryFlag().asStateFlow().collect { switchThree.isChecked = it } }
        launchWhenState(Lifecycle.State.RESUMED) {
            // A label is shown only if it equals the stored mode ignoring case, e.g. a stored
            // "off" selects the label "Off"; with no match, the text keeps its previous content.
            val display = resources.getStringArray(R.array.auto_save_display_label)
            vm.getAutoMode().asStateFlow().collect {
                display.forEach { item ->
                    conditional(item.lowercase() == it.lowercase()) { tvDisplayFilterValue.text = item }
                }
            }
        }
        launchWhenState(Lifecycle.State.RESUMED){
            val display = resources.getStringArray(R.array.haptic_feedback_label)
            vm.getPressMode().asStateFlow().collect {
                display.forEach { item ->
                    conditional(item.lowercase() == it.lowercase()) { viewBinding.tvVibrateState.text = item }
                }
            }
        }
        // The color LiveData disables rescan and change-core while it is true, and the theme
        // LiveData picks which of the two scan buttons is visible.
        vm.getColorLive().observe(this@SettingsFragment2) { isDark -> updateButtonsEnabled(isDark) }
        vm.getThemeLive().observe(this@SettingsFragment2) { dark -> updateScanButtons(dark) }
    }

    private fun onScanningChanged(isPremium: Boolean) {
        updateAdVisibility(isPremium)
        // This runs on every emission, so the grid list is resubmitted each time the state comes
        // back as non-premium.
        if (!isPremium && FeatureConfig.instance.isChangeNativeUiSetting() && !adsDisabled) {
            setupAdList()
        }
    }

    // ========================= DIALOGS =========================

    fun showBackdoorDialog() {
        val ctx = requireContext()
        // The field accepts digits only; OK calls unlockBackdoorPremium only on an exact match
        // with the fixed code, and any other input just closes the dialog.
        val input = EditText(ctx).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        AlertDialog.Builder(ctx)
            .setTitle("Input backdoor code:")
            .setView(input)
            .setPositiveButton("OK") { _, _ -> if (input.text.toString() == "667788") unlockBackdoorPremium() }
            .setNegativeButton("Cancel", null)
            .show()
    }

    // ========================= HELPERS =========================

    fun updateAdVisibility(premium: Boolean) = with(viewBinding) {
        // Premium hides all three views. Non-premium in grid mode shows the card and the list and
        // hides the single view. Non-premium in classic mode, or once adsDisabled is set, hides
        // the list and shows the single view, which then hosts the fallback.
        val isAd2 = FeatureConfig.instance.isChangeNativeUiSetting()
        cvNativeAdBottom.visibility = if(!premium) View.VISIBLE else View.GONE
        viewNativeAdListBottom.visibility = if (!premium && isAd2 && !adsDisabled) View.VISIBLE else View.GONE
        viewNativeAdBottom.visibility = if (premium || isAd2 && !adsDisabled) View.GONE else View.VISIBLE
    }

    /**
     * The guard makes this run once; the flag is set before updateAdVisibility so the grid is
     * swapped for the single view that receives the fallback, whose click works only when the host
     * is MainActivity.
     */
    fun showFallbackAd(): Unit = with(viewBinding) {
        if (adsDisabled) return
        adsDisabled = true
        clearAdJobs()
        updateAdVisibility(viewModel.isPremium())
        inflateAdView(viewNativeAdBottom) {
            activity?.let { (it as? MainActivity)?.openSubscriptionWithSource("native_inapp") }
        }
    }

    /**
     * Returns early when a loop for idx is still active, so the reload triggered by onRefresh,
     * which calls back here, never stacks a second loop. The delay restarts from zero after each
     * pause, so a 30-second setting means 30 seconds of continuous resumed time.
     */
    fun runWhenResumed(idx: Int, onRefresh: () -> Unit) {
        if (loadJobs[idx]?.isActive == true) return
        loadJobs[idx] = lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (true) {
                    if (!isActive) return@repeatOnLifecycle
                    delay(FeatureConfig.instance.getTimeRefreshNative().seconds)
                    pendingAds[idx] = true
                    // The pending mark is set even when the refresh is skipped; a host that is not
                    // MainActivity gives null, which is not false, so onRefresh never runs there.
                    if((activity as? MainActivity)?.isAdsShowing() == false) onRefresh()
                }
            }
        }
    }

    override fun loadNativeAd(adFrameView: LazyViewNativeAd, adUnitId: Int, adIndex: Int) {
        if (viewModel.isPremium() || adsDisabled) return
        val ctx = context ?: return

        // A closed gate switches the whole screen to the fallback instead of loading.
        if (!SubscriptionGate.isFeatureEnabled(ctx)) { showFallbackAd(); return }
        runWhenResumed(adIndex) { loadNativeAd(adFrameView, adUnitId, adIndex) }

        val label = TierLabelMapper.getLabelResId(adFrameView.nativeAdLayoutRes)
        val pending = pendingAds[adIndex] ?: false

        // A pending slot always loads from the network and clears its mark on either outcome.
        // Otherwise a cached ad is used first, with a load-or-fail request only when no ad is
        // cached.
        if (pending) {
            AdPlacement.toAdsManager().loadNativeAdAndShow(
                adUnitId,
                onAdLoaded = { ad ->
                    pendingAds[adIndex] = false
                    if (!adsDisabled && !viewModel.isPremium()) adFrameView.setNativeAd(ad) else ad.destroy()
                },
                onError = { pendingAds[adIndex] = false; showFallbackAd() },
                layoutResId = label,
            )
        } else AdPlacement.toAdsManager().getCachedAd(adUnitId)?.let { adFrameView.setNativeAd(it) }
            ?: AdPlacement.toAdsManager().loadNativeAdOrFail(
                adUnitId,
                onAdLoaded = { ad -> if (!adsDisabled && !viewModel.isPremium()) adFrameView.setNativeAd(ad) else ad.destroy() },
                onError = { showFallbackAd() },
                layoutResId = label,
            )
    }

    /**
     * Only the runtime flag is always written. The logger is initialised when isDebugBuild is
     * false, and it is enabled and refreshed only if isDebugBuild is true after that.
     */
    fun unlockBackdoorPremium() {
        PrefManager.adsDebugRuntimeEnabled = true
        if (!DebugLogger.isDebugBuild) DebugLogger.init(context = requireContext().applicationContext)
        if (!DebugLogger.isDebugBuild) return
        DebugLogger.isEnabled = true
        DebugLogger.refresh()
    }

    fun clearAdJobs() {
        // Clearing pendingAds too means the next loadNativeAd starts a fresh loop and tries the
        // cache first.
        loadJobs.values.forEach { it.cancel() }.also { loadJobs.clear(); pendingAds.clear() }
    }

    private fun openAdvancedSettings() { requireActivity().apply { startActivity(Intent(this, AdvancedSettingActivity::class.java)) } }
    private fun openBios() { requireActivity().apply { startActivity(Intent(this, BIOSActivity::class.java)) } }
    /**
     * Schedules LibraryIndexWork despite its name; nothing happens when the fragment has no
     * context.
     */
    fun openPromoScreen() { context?.let { LibraryIndexWork.schedule(it) } }
    fun openInfoScreen() { context?.let { CacheCleaner.info(it) } }
    private fun openChangeCore() { requireActivity().apply { startActivity(Intent(this, ChangeCoreActivity::class.java)) } }
    /**
     * The isFromSetting extra is always true when the language screen is opened from here.
     */
    private fun openLanguage() { requireActivity().apply { startActivity(Intent(this, LanguageActivity::class.java).apply { putExtra("isFromSetting", true) }) } }

    /**
     * A true value disables both rescan and change core.
     */
    private fun updateButtonsEnabled(isDark: Boolean) = with(viewBinding) {
        tvRescan.isEnabled = !isDark
        llChangeCore.isEnabled = !isDark
    }

    /**
     * Exactly one of the two scan buttons is visible at a time.
     */
    private fun updateScanButtons(isScanned: Boolean) = with(viewBinding) {
        tvStopScan.visibility = if (isScanned) View.VISIBLE else View.GONE
        tvRescan.visibility = if (!isScanned) View.VISIBLE else View.GONE
    }

    private companion object
}
