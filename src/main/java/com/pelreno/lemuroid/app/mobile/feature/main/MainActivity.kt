/*
 * Runs the home screen: a four-page pager driven by the bottom navigation, header buttons for the
 * guide, premium, sync, adding games and search, and a native ad slot under the pager on the first
 * page. Importing runs as a chain of launchers: an import or guide screen returning RESULT_OK
 * opens the storage picker. Its result records counts, sets pendingImport and schedules library
 * indexing, and the importing observer then shows a one-time result toast. selectedTab and
 * premiumActive are shared state read by updateAdLayout, which setupViews, selectTab, the premium
 * flow and onResume all call to place the pager and decide whether to load the ad.
 */
package com.pelreno.lemuroid.app.mobile.feature.main

import ads4.toAdsManager
import placement.AdPlacement
import ads.adsManager
import analytics.tracker
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuImportOptionsActivity
import com.pelreno.lemuroid.app.mobile.feature.guide.GuideActivity
import com.pelreno.lemuroid.app.mobile.feature.importgame.ImportGameActivity
import com.pelreno.lemuroid.app.mobile.feature.search.SearchGameActivity
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity
import com.pelreno.lemuroid.app.shared.savesync.SaveSyncWork
import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher
import com.pelreno.lemuroid.app.utils.PrefManager
import kotlinx.coroutines.launch
import app.binding.HomeBinding
import app.dialog.ExitConfirmDialog
import dialog.InfoDialog
import app.dialog.NativeAdDialog
import dialog.PopupQueue
import extensions.applySaveDirectory
import extensions.hide
import extensions.restartApp
import extensions.setOnSafeClick
import extensions.style
import extensions.showToast
import app.gamelaunch.GameLaunchTaskHandler
import app.gamelaunch.GameLauncherHost
import app.garvorix.GamuIntentHelper
import app.garvorix.showInterstitialBeforeGamuImport
import base.BaseActivity
import home.MainPagerAdapter
import app.main.MainViewModel
import app.interaction.GameInteractor
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import notification.initAppNotifications
import ads.nativead.PremiumGateLogger
import ads.nativead.PremiumResourceMapper
import ads.nativead.SubscriptionGate
import app.remoteconfig.FeatureConfig
import app.remoteconfig.RemoteAdConfig
import com.pelreno.lemuroid.app.mobile.feature.main.FirstRunListener
import review.showFirstRunDialog
import sdk.AppSdk
import app.savesync.SaveSyncManager
import com.pelreno.lemuroid.app.shared.library.LibraryIndexWork

/**
 * Serves as the GameLauncherHost for game launching, exposing itself through activity and its
 * loading state through isLoading.
 */
class MainActivity : BaseActivity<HomeBinding, MainViewModel>(), GameLauncherHost {
    @Inject
    lateinit var gameLaunchTaskHandler: GameLaunchTaskHandler

    @Inject
    lateinit var saveSyncManager: SaveSyncManager

    @Inject
    lateinit var gameinteractor: GameInteractor

    /**
     * Set to true only after the storage picker returns RESULT_OK. The importing observer clears
     * it, so each import produces at most one result toast.
     */
    private var pendingImport = false
    /**
     * Created on the first back press and reused on later presses, so its exit listener is
     * attached only once.
     */
    private var permissionDialog: NativeAdDialog? = null
    private val popupQueue = PopupQueue()
    private var infoDialog: InfoDialog? = null

    override val viewModel: MainViewModel by viewModels()
    /**
     * Pager page index from 0 to 3. It follows the page order used by selectTab, not the order of
     * the bottom-nav items.
     */
    private var selectedTab = 0
    /**
     * Seeded from the view model in initViews and then kept current by premiumStateFlow.
     * updateAdLayout hides the ad slot while it is true.
     */
    private var premiumActive = false

    /**
     * Created without synchronization because it is only read from main-thread view setup.
     */
    private val pagerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MainPagerAdapter(this)
    }

    /**
     * Shared by the import screen and the guide opened for a result. Only RESULT_OK moves on to
     * the storage picker; any other result ends the flow.
     */
    private val importLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            lifecycleScope.launch {
                if (it.resultCode == RESULT_OK) {
                    launchStoragePicker()
                }
            }
        }
    /**
     * Whatever result comes back, the flow continues to the import screen.
     */
    private val gamuLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            lifecycleScope.launch {
                openImportGame()
            }
        }
    private val storageFrameworkLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            lifecycleScope.launch {
                if (it.resultCode != RESULT_OK) return@launch
                // Falls back to 0 when the result carries no data or no count extra.
                val selectedUris = it.data?.getIntExtra("extra_selected_uris_count", 0) ?: 0
                viewModel.setSelectedUrisCount(selectedUris)
                // Takes a snapshot of the current import count before indexing starts, so
                // showImportResult can subtract it later.
                viewModel.setPreviousCount(viewModel.loadImportCount())
                pendingImport = true
                // The indexing work changes importingLiveData, and that change triggers
                // showImportResult through observeViewModel.
                LibraryIndexWork.schedule(applicationContext)
            }
        }

    /**
     * The purchase result is handed to SubscriptionGate together with this activity. Every
     * subscription-screen launch in this class reports back here.
     */
    val subscriptionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            lifecycleScope.launch {
                SubscriptionGate.handlePurchaseResult(it, this@MainActivity)
            }
        }

    override val activity: MainActivity get() = this

    /**
     * A null value, before the live data has ever been set, counts as not loading.
     */
    override fun isLoading(): Boolean = viewModel.loadingLiveData.value ?: false

    public override fun initViews(savedInstanceState: Bundle?) {
        GamuIntentHelper.handleIntent(intent)
        // Must be read before setupViews, because setupViews calls updateAdLayout, which reads
        // premiumActive.
        premiumActive = viewModel.isPremiumNow
        setupViews()
        setupClickListeners()
        observeViewModel()
        setupBackHandler()
        showFirstRunPrompt()
        initNotifications()
        showSubscriptionIfNeeded()
    }

    private fun showUpgradeDialog() {
        val dialog =
            ExitConfirmDialog(
                this,
                getString(2132083952),
                getString(2132083951),
                getString(2132083433),
                getString(2132082797),
            )

        dialog.setOnExitAppListener {
            openSubscriptionPage()
        }
        dialog.show()
    }

    private fun showSubscriptionIfNeeded() {
        // Show the subscription screen once, unless the user already has promo access
        if (!viewModel.hasShownPrompt() &&
            FeatureConfig.instance.isShowDialogSaleOff() &&
            !SubscriptionGate.hasPromoAccess()
        ) {
            // The flag is saved before the screen opens, so the prompt stays shown once even if
            // the user leaves it at once.
            viewModel.setShownPrompt(true)
            showSubscription()
        }
    }

    private fun runAfterCheck(action: () -> Unit) {
        // On the first click, run the action directly without an interstitial ad
        val isFirstOpenApp = PrefManager
        if (isFirstOpenApp.isFirstContainAdClick) {
            // The flag is cleared before the action runs. After that, every call from any button
            // goes through showAdThen.
            isFirstOpenApp.isFirstContainAdClick = false
            action()
        } else {
            showAdThen(action)
        }
    }

    private fun setupBackHandler() {
        // Back presses never finish the activity here. They show the exit dialog instead, and its
        // exit listener restarts the app.
        onBackPressedDispatcher.addCallback {
            if (permissionDialog == null) {
                permissionDialog =
                    NativeAdDialog(this@MainActivity)
                        .also { dialog ->
                            dialog.setOnExitAppListener {
                                restartApp(this@MainActivity)
                            }
                        }
            }
            permissionDialog?.showThrottled()
        }
    }

    private fun setupClickListeners() {
        // Menu order and page index differ: systems opens page 2 and favorites opens page 1. An
        // unknown item returns false, so nothing is selected and no event is logged.
        binding.bottomNav.setOnItemSelectedListener { item ->
            val tabName: String
            when (item.itemId) {
                com.pelreno.lemuroid.app.R.id.bottom_nav_home -> {
                    selectTab(0)
                    binding.subtitleText.text = getString(2132083690)
                    tabName = "home"
                }

                com.pelreno.lemuroid.app.R.id.bottom_nav_systems -> {
                    selectTab(2)
                    binding.subtitleText.text = getString(2132083693)
                    tabName = "systems"
                }

                com.pelreno.lemuroid.app.R.id.bottom_nav_favorites -> {
                    selectTab(1)
                    binding.subtitleText.text = getString(2132082921)
                    tabName = "favorites"
                }

                com.pelreno.lemuroid.app.R.id.bottom_nav_settings -> {
                    selectTab(3)
                    binding.subtitleText.text = getString(2132083692)
                    tabName = "settings"
                }

                else -> {
                    return@setOnItemSelectedListener false
                }
            }
            // Logged only for the four handled tabs, with the tab name chosen in the matching
            // branch.
            AppSdk.tracker.logEvent(
                bundleOf("firebase" to bundleOf("event_name" to "MAIN_TAB_CLICK", "tab_name" to tabName)),
            )
            true
        }

        binding.ivHelp.setOnSafeClick {
            runAfterCheck {
                openGuide()
            }
            // The hint views hide as soon as the help icon is clicked, whether the guide opens at
            // once or after an ad.
            binding.ivVector.hide()
            binding.tvGuide.hide()
        } // Guide

        // Premium - show subscription screen
        binding.ivPremium.setOnSafeClick {
            showSubscription()
        }

        // Sync - start save sync
        binding.ivSync.setOnSafeClick {
            SaveSyncWork.schedule(this)
        }

        // add
        binding.viewBtnAdd.setOnSafeClick {
            // There are three paths. With the feature on, the gamu import options open. Otherwise
            // the full-screen native ad path or the plain check path is used, and both of these
            // end at openImportGame.
            if (GamuIntentHelper.isFeatureOn()) {
                runAfterCheck {
                    openGamuImport()
                }
            } else {
                if (FeatureConfig.instance.isShowFullScreenNativeAd()) {
                    // Receives gamuLauncher, whose result opens the import screen, and a lambda
                    // that also opens the import screen.
                    AppSdk.adsManager.fullScreenAd.showInterstitialBeforeGamuImport(
                        this@MainActivity,
                        gamuLauncher
                    ) {
                        openImportGame()
                    }
                } else {
                    runAfterCheck {
                        openImportGame()
                    }
                }
            }
        }

        // search
        binding.ivSearch.setOnSafeClick {
            runAfterCheck {
                openSearch()
            }
        } // Search
    }

    override fun inflateBinding(inflater: LayoutInflater): HomeBinding = HomeBinding.inflate(inflater)

    private fun setupViews() {
        val binding = binding
        setupSaveDirectory()
        showPendingPopups()
        // Cleared on every creation of this screen, not just the first one.
        PrefManager.firstOpenApp = false
        binding.subtitleText.isSelected = true
        // A limit of 3 keeps all four pages alive next to the current one. With swiping off, only
        // the bottom navigation can change pages.
        binding.vpMain.offscreenPageLimit = 3
        binding.vpMain.isUserInputEnabled = false
        binding.vpMain.isSaveEnabled = false
        // Checked so that calling setupViews again does not replace an adapter that is already
        // attached.
        if (binding.vpMain.adapter == null) {
            binding.vpMain.adapter = pagerAdapter
        }
        binding.gamuHomeNativeAd.setNativeAdLayout(PremiumResourceMapper.getCancelPair().first)
        // Called with showAd left false, so this only places the pager. The ad itself is loaded in
        // onResume.
        updateAdLayout()
        binding.subtitleText.style(2130969902, 2130969097)
        binding.subtitleText.text = getString(2132083690)

        binding.bottomNav.itemIconTintList = null
        val saveSyncManager = this.saveSyncManager
        // The sync button appears only when save sync is both supported and enabled.
        binding.ivSync.isVisible = saveSyncManager.isSupported && saveSyncManager.isEnabled

        gameinteractor.attach(this, isMainApp = false)
        // Events from the game interactor open the subscription screen with the mini package
        // hidden. The result goes to subscriptionLauncher.
        gameinteractor.setOnEventListener {
            lifecycleScope.launch {
                val intent =
                    Intent(this@MainActivity, SubscriptionActivity::class.java).apply {
                        putExtra("extra_hide_mini_package", true)
                        putExtra("extra_tracking_source", this@MainActivity::class.java.simpleName)
                    }
                subscriptionLauncher.launch(intent)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.importingLiveData.observe(
            this,
            Observer {
                // The observer fires on every importing change. Only a change to false while an
                // import is pending shows the result, and only once.
                if (!it && pendingImport) {
                    pendingImport = false
                    showImportResult()
                }
            },
        )

        lifecycleScope.launch {
            // Collection stops below STARTED and starts again when the screen returns, so the
            // premium icon and ad layout are refreshed each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.premiumStateFlow.collect { value ->
                    binding.ivPremium.isVisible = !value
                    premiumActive = value
                    updateAdLayout()
                }
            }
        }

        viewModel.loadingLiveData.observe(
            this,
            Observer {
                binding.progress.isVisible = it
            },
        )
    }

    private fun initNotifications() {
        initAppNotifications(this)
    }

    private fun showFirstRunPrompt() {
        // Only a dismissal stores hadReviewed. Accepting or cancelling leaves it false, so the
        // prompt can appear again the next time this screen is created.
        if (!PrefManager.hadReviewed) {
            showFirstRunDialog(
                this,
                object : FirstRunListener {
                    override fun onAccepted() {
                    }

                    override fun onDismissed() {
                        PrefManager.hadReviewed = true
                    }

                    override fun onCancelled() {
                    }
                },
            )
        }
    }

    private fun openGuideForResult() {
        // Unlike openGuide, this uses importLauncher, so a RESULT_OK from the guide goes on to the
        // storage picker.
        val intent =
            Intent(this, GuideActivity::class.java).apply {
                putExtra("status", "guide")
            }
        importLauncher.launch(intent)
    }

    private fun openGuide() {
        startActivity(Intent(this, GuideActivity::class.java))
    }

    private fun openGamuImport() {
        startActivity(Intent(this, GamuImportOptionsActivity::class.java))
    }

    private fun openSearch() {
        startActivity(Intent(this, SearchGameActivity::class.java))
    }

    fun openImportGame() {
        importLauncher.launch(Intent(this, ImportGameActivity::class.java))
    }

    /**
     * Premium users go straight to import with no ad check. Everyone else sees the guide first,
     * which can lead on to the storage picker.
     */
    fun openImportOrGuide() {
        if (SubscriptionGate.isPremium()) {
            openImportGame()
        } else {
            runAfterCheck {
                openGuideForResult()
            }
        }
    }

    fun openSubscriptionWithSource(source: String) = showSubscription(source)

    /** Whether a full-screen ad is over the app now. */
    fun isAdsShowing(): Boolean = AdPlacement.toAdsManager().hasOverlayPending()

    /**
     * By default the tracking source is this class's simple name, "MainActivity".
     */
    private fun showSubscription(source: String = this::class.java.simpleName) {
        val intent =
            Intent(this, SubscriptionActivity::class.java).apply {
                putExtra("extra_tracking_source", source)
            }
        subscriptionLauncher.launch(intent)
    }

    private fun openSubscriptionPage() {
        val intent =
            Intent(this, SubscriptionActivity::class.java).apply {
                putExtra("extra_hide_mini_package", true)
                putExtra("extra_tracking_source", MainActivity::class.java.simpleName)
            }
        subscriptionLauncher.launch(intent)
    }

    private fun setupSaveDirectory() {
        // The dialog appears only when the remote config value is not empty. The same InfoDialog
        // instance is reused and gets its apply listener again each time.
        if (RemoteAdConfig.instance.getNavigateReinstallingId().isNotEmpty()) {
            if (infoDialog == null) {
                infoDialog = InfoDialog()
            }
            infoDialog?.setOnApplyListener {
                applySaveDirectory(this@MainActivity, RemoteAdConfig.instance.getNavigateReinstallingId())
            }
            infoDialog?.show(supportFragmentManager)
        }
    }

    private fun showImportResult() {
        lifecycleScope.launch {
            // Example: previousCount 10 and a new count of 14 give imported 4. With
            // viewModel.totalCount at 6, remaining is 2, so the two-argument message is used. A
            // remaining of 0 or less picks the single-argument message.
            val totalCount = viewModel.loadImportCount()
            val imported = totalCount - viewModel.previousCount
            val remaining = viewModel.totalCount - imported

            showToast(
                if (remaining > 0) {
                    getString(
                        2132083118,
                        imported,
                        remaining
                    )
                } else {
                    getString(2132083119, imported)
                }
            )
            // The success event is sent only when at least one game was added.
            if (imported > 0) {
                AppSdk.tracker.logEvent(
                    bundleOf("firebase" to bundleOf("event_name" to "GAME_IMPORT_SUCCESS")),
                )
            }
        }
    }

    private fun selectTab(tab: Int) {
        binding.vpMain.setCurrentItem(tab, true)
        selectedTab = tab
        // Only a move to the first page asks updateAdLayout to load a new ad.
        updateAdLayout(showAd = tab == 0)
    }

    private fun updateAdLayout(showAd: Boolean = false) {
        // Example: feature on, page 0 and not premium make the ad visible. Any premium user, or
        // any other page, hides it.
        val adVisible = GamuIntentHelper.isFeatureOn() && selectedTab == 0 && !premiumActive
        binding.gamuHomeNativeAd.isVisible = adVisible
        val params = binding.vpMain.layoutParams as ConstraintLayout.LayoutParams
        if (adVisible) {
            // While the ad is visible, the pager's bottom is anchored to the top of the ad with no
            // margin. Otherwise it is anchored to the parent's bottom with a dimension margin.
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            params.bottomToTop = com.pelreno.lemuroid.app.R.id.gamu_home_native_ad
            params.bottomMargin = 0
        } else {
            params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomMargin = resources.getDimensionPixelSize(2131167172)
        }
        // Assigning the params again applies the changed constraints to the pager.
        binding.vpMain.layoutParams = params
        // An ad loads only when the slot is visible and the caller asked for it, as onResume and
        // selectTab(0) do.
        if (adVisible && showAd) {
            loadNativeAd(
                binding.gamuHomeNativeAd,
                PremiumResourceMapper.getCancelPair().second,
            )
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent whose boolean "result_key" extra is true goes straight to the storage
        // picker.
        if (intent.getBooleanExtra("result_key", false)) {
            lifecycleScope.launch {
                launchStoragePicker()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val rcGameSelection = 1001
        if (requestCode == rcGameSelection) {
            // This runs in GlobalScope, so the handling is not cancelled when this activity's
            // lifecycle ends.
            GlobalScope.launch {
                gameLaunchTaskHandler.handleResult(
                    isMainApp = true,
                    activity = this@MainActivity,
                    resultCode = resultCode,
                    data = data,
                )
            }
            lifecycleScope.launch {
                // A result code of 5 from a non-premium user logs a "trial_expired" gate hit. It
                // then opens the subscription page when the gamu feature is on, or the upgrade
                // dialog when it is off.
                if (resultCode == 5 && !SubscriptionGate.isPremium()) {
                    PremiumGateLogger.logFeatureGateHit(
                        this@MainActivity,
                        "trial_expired",
                    )
                    if (GamuIntentHelper.isFeatureOn()) {
                        openSubscriptionPage()
                    } else {
                        showUpgradeDialog()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        applyToolbarElevation()
        // Each resume refreshes the ad layout and may load a new ad if the first page is showing.
        updateAdLayout(showAd = true)
        lifecycleScope.launch {
            // Sets the settings subtitle again when the pager is on page 3, because setupViews
            // always sets the home subtitle.
            if (binding.vpMain.currentItem == 3) {
                binding.subtitleText.text = getString(2132083692)
            }
        }
    }

    private fun showPendingPopups() {
        val entry = PrefManager
        val showLegacyDir = entry.canShowGuideDialog

        if (showLegacyDir) {
            popupQueue.attach(supportFragmentManager)
            popupQueue.enqueue { openGuide() }
            // The flag is cleared after queueing, so the guide popup is queued only once across
            // launches.
            entry.canShowGuideDialog = false
        }
    }

    private fun launchStoragePicker() {
        // The picker's result goes to storageFrameworkLauncher, which starts the indexing and
        // result-toast chain.
        val storagePickerIntent =
            StorageFrameworkPickerLauncher.createIntent(activity)
        storageFrameworkLauncher.launch(storagePickerIntent)
    }
}
