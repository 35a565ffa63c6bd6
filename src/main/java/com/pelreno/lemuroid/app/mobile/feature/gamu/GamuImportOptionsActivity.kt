/*
 * Offers import choices: open a guide, open the subscription screen, or import games from a
 * folder. Import goes straight to the scanned-games screen, behind an ad, when FolderAccess
 * already reports persisted access. Otherwise a grant dialog leads to the system folder picker,
 * whose result is persisted and saved before the same ad-gated navigation. Premium status is read
 * again on each resume to show or hide the premium icon and the native ad.
 */
package com.pelreno.lemuroid.app.mobile.feature.gamu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import billing.BillingHost
import com.pelreno.lemuroid.app.mobile.feature.guide.GuideActivity
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity
import databinding.GamuImportOptionsBinding
import app.garvorix.FolderAccess.INSTANCE as FolderAccess
import app.garvorix.GrantAccessDialog
import app.garvorix.ImportOptionsActivityBase
import app.garvorix.LibraryBase

class GamuImportOptionsActivity : ImportOptionsActivityBase<GamuImportOptionsBinding>(), BillingHost {
    override val viewModel: LibraryBase by viewModels()
    override val host: GamuImportOptionsActivity get() = this
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val folderPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        val uri = result.data?.data ?: return@registerForActivityResult
        runCatching {
            // Keep read access to the picked folder across restarts
            contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
            )
            FolderAccess.saveFolder(this, uri)
            goToScannedGames()
        }.onFailure {
            showFolderAccessDialog()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = GamuImportOptionsBinding.inflate(inflater)

    override fun isAnyGameInstalling(): Boolean = false

    override fun initViews(savedInstanceState: Bundle?) {
        binding.nativeAdView.setAdVisible(!viewModel.isPremium())
        binding.ivPremium.isVisible = !viewModel.isPremium()
        
        binding.backButton.setOnClickListener { onBackClicked() }
        binding.ivPremium.setOnClickListener { openSubscriptionScreen() }
        binding.guideButton.setOnClickListener { onGuideClicked() }
        binding.importButton.setOnClickListener { onImportClicked() }
    }

    override fun onResume() {
        super.onResume()
        binding.ivPremium.isVisible = !viewModel.isPremium()
        // setAdVisible(true) also calls expand, so the ad returns to full size on each resume;
        // checking again here lets a premium change made on another screen apply on return.
        binding.nativeAdView.setAdVisible(!viewModel.isPremium())
        if (!viewModel.isPremium()) {
            loadNativeAd(binding.nativeAdView.nativeAdView)
        }
    }

    private fun onBackClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onGuideClicked() {
        showAdThen { openGuide() }
    }

    private fun onImportClicked() {
        if (FolderAccess.hasPersistedAccess(this)) {
            goToScannedGames()
        } else {
            showFolderAccessDialog()
        }
    }

    private fun openScannedGamesScreen() {
        startActivity(Intent(this, GamuScannedGamesActivity::class.java))
    }

    private fun openGuide() {
        startActivity(
            Intent(this, GuideActivity::class.java).apply {
                // Opens the shared guide activity with status download rather than this package's
                // two-step guide.
                putExtra("status", "download")
            },
        )
    }

    private fun openSubscriptionScreen() {
        startActivity(
            Intent(this, SubscriptionActivity::class.java).apply {
                putExtra(
                    "extra_tracking_source",
                    this@GamuImportOptionsActivity::class.java.simpleName,
                )
            },
        )
    }

    private fun showFolderAccessDialog() {
        GrantAccessDialog(this) { launchFolderPicker() }.show()
    }

    private fun launchFolderPicker() {
        folderPickerLauncher.launch(FolderAccess.createOpenTreeIntent())
    }

    private fun goToScannedGames() {
        showAdThen { openScannedGamesScreen() }
    }
}
