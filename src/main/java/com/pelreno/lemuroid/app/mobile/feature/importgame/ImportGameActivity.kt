/*
 * Shows every ImportGameType as a list row and sends the user to a tutorial video, a download
 * guide or the import flow when Next is pressed. The adapter's click callback stores the tapped
 * type in importType, and onNextClick reads it; if the adapter reports no selected position, it
 * only shows a toast. The import path shows a confirmation dialog once, then openNextScreen either
 * returns RESULT_OK to the caller or logs an event and starts SelectionActivity. One native ad
 * view is picked once, gets its layout during list setup and is reloaded on every resume.
 */
package com.pelreno.lemuroid.app.mobile.feature.importgame

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.nativead.PremiumResourceMapper as NativeAdConfig
import ads.nativead.SubscriptionGate
import androidx.core.os.bundleOf
import tracking.AnalyticsTracker
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.guide.GuideActivity
import com.pelreno.lemuroid.app.mobile.feature.selection.SelectionActivity
import com.pelreno.lemuroid.app.mobile.feature.tutorialvideo.TutorialVideoActivity
import com.pelreno.lemuroid.app.utils.PrefManager
import app.binding.ActivityImportGameBinding
import app.dialog.ExitConfirmDialog
import extensions.setOnSafeClick
import extensions.showToast
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import app.home2.HomeAdapter
import app.home2.ImportGameBaseActivity
import app.home2.ImportGameType
import app.home2.ImportGameViewModel
import kotlinx.coroutines.launch
import placement.AdPlacement
import app.remoteconfig.FeatureConfig

class ImportGameActivity : ImportGameBaseActivity<ActivityImportGameBinding>() {

    override val viewModel: ImportGameViewModel by viewModels()
    /**
     * Built on first access, which happens in setupRecyclerView, with onClick as the row callback.
     */
    val adapter by lazy { createAdapter() }
    /**
     * Starts as ADD_GAME, so until a row callback fires, Next takes the import branch; it is kept
     * apart from the adapter's selected position.
     */
    private var importType = ImportGameType.ADD_GAME
    /**
     * Picked once and then kept, so it must not be read before binding exists.
     */
    private val adView: LazyViewNativeAd by lazy { createAdView() }

    override fun initViews(savedInstanceState: Bundle?) {
        setupRecyclerView()
        initButtons()
        observeState()
    }

    override fun inflateBinding(inflater: LayoutInflater) = ActivityImportGameBinding.inflate(inflater)

    override fun onResume() {
        super.onResume()
        // Reloads the ad each time the screen comes back to the foreground, using the pair's
        // second element; the first element sets the layout in setupRecyclerView.
        loadNativeAd(adView, NativeAdConfig.getManagePair().second)
    }

    // The native ad is hidden while the view model's flag is set
    private fun observeState() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the latest flag value is
            // applied again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.hideNativeAd.collect { result ->
                    adView.visibility = if (result) View.GONE else View.VISIBLE
                }
            }
        }
    }

    private fun createAdapter() = HomeAdapter(this, ::onClick)

    // The feature config decides whether the top ad slot is used
    private fun createAdView(): LazyViewNativeAd {
        val showTop = FeatureConfig.instance.isShowImportGameNativeTop()
        return if (showTop) {
            binding.nativeAdTop
        } else {
            binding.nativeAd
        }
    }

    private fun initButtons() = binding.run {
        btnBack.setOnClickListener(::onCancelClick)
        btnNext.setOnSafeClick(::onNextClick)
    }

    private fun onCancelClick(view: View) {
        // Goes through the dispatcher, so any registered back callbacks run just as with a system
        // back press.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onNextClick(view: View) {
        // A negative position means no row is chosen; for example, -1 leads to the toast.
        if (adapter.getSelectedPosition() >= 0) {
            when (importType) {
                ImportGameType.WATCH_TUTORIAL_VIDEO -> {
                    val intent = Intent(this, TutorialVideoActivity::class.java)
                    startActivity(intent)
                }
                ImportGameType.DOWNLOAD_GAME -> {
                    val intent = Intent(this, GuideActivity::class.java)
                    intent.putExtra("status", "download")
                    startActivity(intent)
                }
                else -> {
                    // The confirmation dialog is shown only on the first import
                    if (PrefManager.isFirstImport) {
                        // Cleared before the dialog is shown, so even answering No skips the
                        // dialog next time.
                        PrefManager.isFirstImport = false
                        val builder = ExitConfirmDialog(
                            this,
                            getString(R.string.are_you_sure_about_to_retry),
                            getString(R.string.switch_default_game),
                            getString(R.string.yes),
                            getString(R.string.no)
                        )
                        builder.setOnExitAppListener {
                            // Runs only when the dialog's confirm listener fires, so declining
                            // leaves the user on this screen.
                            openNextScreen()
                        }
                        builder.show()
                    } else {
                        openNextScreen()
                    }
                }
            }
        } else {
            showToast(getString(R.string.please_make_a_choice))
        }
    }

    private fun onClick(type: ImportGameType) {
        this.importType = type
    }

    private fun setupRecyclerView() = binding.recyclerView.run {
        adapter = this@ImportGameActivity.adapter
        layoutManager = LinearLayoutManager(
            this@ImportGameActivity,
            RecyclerView.VERTICAL,
            false
        )
        setHasFixedSize(true)
        // All enum constants in declaration order, one row each.
        val items = ImportGameType.entries
        this@ImportGameActivity.adapter.submitList(items)
        adView.setNativeAdLayout(NativeAdConfig.getManagePair().first)
    }

    fun openNextScreen() {
        // Premium users close this screen and return RESULT_OK to the caller. Others get a
        // tracking event, and SelectionActivity opens on top, which leaves this screen in the back
        // stack.
        if(SubscriptionGate.isPremium()) {
            setResult(RESULT_OK)
            finish()
        } else {
            AnalyticsTracker.get(AdPlacement)
                .track(bundleOf("firebase" to bundleOf("event_name" to "GAME_IMPORT_START")))
            val nextIntent = Intent(this, SelectionActivity::class.java)
            nextIntent.putExtra("extra_type", true)
            startActivity(nextIntent)
        }
    }
}
