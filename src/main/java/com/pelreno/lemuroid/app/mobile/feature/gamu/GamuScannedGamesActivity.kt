/*
 * Shows the game files scanned from a folder the user picked, and drives a GameLoaderViewModel.
 * Setup wires the list adapter and buttons. While the screen is started, it collects the file list
 * and the loading flag together to switch between the list, the spinner and the empty state, and
 * separately collects one-off events that show toasts or open a game info screen. Tapping a row
 * calls openGame or loadGame depending on the row's status string. Picking a folder persists read
 * access, saves the folder and calls clearCache; if no persisted access exists at setup, the
 * screen closes.
 */
package com.pelreno.lemuroid.app.mobile.feature.gamu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.guide.GuideActivity
import app.scan.ScannedGameFile
import app.garvorix.FolderAccess.INSTANCE as FolderAccess
import app.garvorix.GamuFileAdapter
import app.garvorix.ScannedGamesActivityBase
import databinding.GamuScannedGamesBinding
import com.pelreno.lemuroid.app.mobile.feature.gamu.GameEvent as GameLoaderEvent
import billing.BillingHost
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class GamuScannedGamesActivity : ScannedGamesActivityBase<GamuScannedGamesBinding>(), BillingHost {
    override val host: GamuScannedGamesActivity get() = this
    override val viewModel: GameLoaderViewModel by viewModels()

    /**
     * Reads adapter.currentList, so it reflects the last list submitted by the collector in
     * initViews, plus the view model's loading flag.
     */
    override fun isAnyGameInstalling(): Boolean =
        viewModel.isLoading.value || adapter.currentList.any { it.status == "INSTALLING" }

    private val adapter = GamuFileAdapter { handleAction(it) }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; results go to handleFolderResult.
     */
    private val folderPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleFolderResult(it)
        }

    override fun inflateBinding(inflater: LayoutInflater): GamuScannedGamesBinding {
        return GamuScannedGamesBinding.inflate(inflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Premium visibility is set here and again in onResume, so a change made on another screen
        // shows up on return.
        binding.adView.setAdVisible(!viewModel.isPremium())
        binding.ivPremium.visibility = if (viewModel.isPremium()) View.GONE else View.VISIBLE

        binding.rvGames.layoutManager = LinearLayoutManager(this)
        binding.rvGames.adapter = adapter

        binding.rescanButton.setOnClickListener(::onRescanClicked)
        binding.ivPremium.setOnClickListener(::onPremiumClicked)
        binding.pickFolderButton.setOnClickListener(::onPickFolderClicked)
        binding.guideButton.paintFlags = binding.guideButton.paintFlags or
            android.graphics.Paint.UNDERLINE_TEXT_FLAG
        binding.guideButton.setOnClickListener(::onGuideClicked)
        binding.folderLabel.text = FolderAccess.getFolderLabel(this)

        // repeatOnLifecycle cancels both collectors on stop and relaunches them on start; the two
        // inner launches run side by side because each collect suspends forever.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Emits whenever either flow changes: empty files with loading true shows only
                    // the spinner, and empty files with loading false shows only the empty state.
                    combine(
                        viewModel.state,
                        viewModel.isLoading,
                    ) { files, loading -> files to loading }
                        .collect { (files, loading) ->
                            adapter.submitList(files)
                            binding.rvGames.isVisible = files.isNotEmpty()
                            binding.progressScan.isVisible = loading
                            binding.emptyState.isVisible = !loading && files.isEmpty()
                        }
                }

                launch {
                    viewModel.eventFlow.collect { event ->
                        when (event) {
                            is GameLoaderEvent.ErrorMessage -> showToast(event.message)
                            is GameLoaderEvent.GameWithState -> {
                                startActivity(
                                    GamuGameInfoActivity.Companion.createIntent(
                                        this@GamuScannedGamesActivity,
                                        event.game.id,
                                        event.stableKey ),
                                )
                            }
                            is GameLoaderEvent.LaunchGame -> Unit
                        }
                    }
                }
            }
        }

        // Runs after the collectors are launched; without persisted folder access a toast is shown
        // and the activity finishes, otherwise clearCache is called.
        if (FolderAccess.hasPersistedAccess(this)) {
            viewModel.clearCache()
        } else {
            showToast(getString(R.string.gamu_folder_revoked))
            finish()
        }
    }

    /**
     * Only status "PLAY" opens the game; every other status, including "INSTALLING", goes to
     * loadGame.
     */
    fun handleAction(event: ScannedGameFile) {
        when (event.status) {
            "PLAY" -> viewModel.openGame(event)
            else -> viewModel.loadGame(event)
        }
    }

    private fun handleFolderResult(result: androidx.activity.result.ActivityResult) {
        // A cancelled picker gives no data URI, so the folder and label stay unchanged.
        val uri = result.data?.data ?: return
        // takePersistableUriPermission throws if the grant cannot be persisted; a failure at any
        // step skips the steps after it and shows the revoked-folder toast.
        runCatching {
            contentResolver.takePersistableUriPermission(
                uri, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FolderAccess.saveFolder(this, uri)
            binding.folderLabel.text = FolderAccess.getFolderLabel(this)
            viewModel.clearCache()
        }.onFailure {
            showToast(getString(R.string.gamu_folder_revoked))
        }
    }

    private fun onRescanClicked(view: View) = viewModel.clearCache()

    private fun onPremiumClicked(view: View) {
        startActivity(android.content.Intent(this, com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity::class.java).apply {
            putExtra("extra_tracking_source", this.javaClass.simpleName)
        })
    }

    private fun onPickFolderClicked(view: View) {
        folderPickerLauncher.launch(FolderAccess.createOpenTreeIntent())
    }

    private fun onGuideClicked(view: View) {
        // The guide opens only inside the callback given to showAdThen, with the status extra
        // "download".
        showAdThen {
            openGuide()
        }
    }

    private fun openGuide() {
        val intent = android.content.Intent(this, GuideActivity::class.java).apply {
            putExtra("status", "download")
        }

        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        binding.ivPremium.visibility = if (viewModel.isPremium()) View.GONE else View.VISIBLE
        binding.adView.setAdVisible(!viewModel.isPremium())

        // A native ad is requested on every resume, but only for non-premium users.
        if (!viewModel.isPremium()) loadNativeAd(binding.adView.nativeAdView)
    }

    fun showToast(message: String) {
        // Empty or whitespace-only messages fall back to a generic string resource.
        val text = message.ifBlank { getString(R.string.download_no_message) }
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }
}
