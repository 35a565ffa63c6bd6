/*
 * Shows a two-column grid of either favorite or recent games, picked by matching the "keyHome"
 * intent extra against localized strings. initViews wires the grid, the back button and the list
 * source, and a Boolean state flow from the view model decides which native ad card is visible.
 * Game taps go through SubscriptionGate with subscriptionLauncher, whose results go back to
 * SubscriptionGate.handlePurchaseResult. The older onActivityResult path for request 1001 hands
 * results to gameLaunchTaskHandler and may offer an upgrade dialog, which, like interactor events,
 * opens the subscription screen through the same launcher.
 */
package com.pelreno.lemuroid.app.mobile.feature.home_new.allgame

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import adlist.fill
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity
import app.scan.Game
import kotlinx.coroutines.launch
import extensions.launchWhenState
import app.covers.CoverLoader
import app.binding.CardRecyclerAdBinding
import app.dialog.ExitConfirmDialog
import base.BaseActivity as BaseGameActivity
import game.discover.GameDiscoverAdapter
import game.discover.GameViewModel
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import gamelaunch.ActivityContract
import app.gamelaunch.GameLaunchTaskHandler
import app.interaction.GameInteractor
import javax.inject.Inject
import kotlinx.coroutines.Job
import ads.nativead.PremiumGateLogger
import ads.nativead.PremiumResourceMapper
import ads.nativead.SubscriptionGate
import app.remoteconfig.FeatureConfig
import extensions.setOnSafeClick

class AllGameActivity :
    BaseGameActivity<CardRecyclerAdBinding, GameViewModel>(), ActivityContract {

    override fun inflateBinding(inflater: LayoutInflater): CardRecyclerAdBinding {
        return CardRecyclerAdBinding.inflate(inflater)
    }

    override fun asActivity(): AllGameActivity = this

    /**
     * Reads the current state value as a nullable Boolean, so a null state counts as not
     * subscribed.
     */
    override fun isSubscribed(): Boolean = viewModel.state.value as Boolean? ?: false

    @Inject
    lateinit var gameLaunchTaskHandler: GameLaunchTaskHandler

    @Inject
    lateinit var gameInteractor: GameInteractor

    @Inject
    lateinit var coverLoader: CoverLoader

    /**
     * The viewModels() delegate creates the view model on first access, scoped to this activity,
     * and keeps it across configuration changes.
     */
    override val viewModel: GameViewModel by viewModels()
    override fun initViews(savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupBackButton()
        handleHomeKey()
    }


    override fun onResume() {
        super.onResume()
        // Reloads the ad on every resume with the second value of the lite plan pair. The layout
        // from the first value was already set in setupRecyclerView, which initViews runs.
        loadNativeAd(
            nativeAd,
            PremiumResourceMapper.getLitePlanPair().second
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // handleResult runs first, then the trial check, both inside one coroutine, so the dialog
        // appears only after the handler returns.
        if (requestCode == 1001) {
            lifecycleScope.launch {
                gameLaunchTaskHandler.handleResult(true, this@AllGameActivity, resultCode, data)
                // Result code 5 is reported when the trial has run out
                if (resultCode == 5) {
                    // Premium users skip both the gate log and the dialog.
                    if (!SubscriptionGate.isPremium()) {
                        PremiumGateLogger.logFeatureGateHit(this@AllGameActivity, "trial_expired")
                        showSubscriptionDialog()
                    }
                }
            }
        }
    }


    /**
     * Built on first access, which is setupRecyclerView, so gameInteractor and coverLoader must
     * already be set by then.
     */
    val adapter by lazy {
        createAdapter()
    }

    /**
     * Lazy, so the feature flag is read once, and the chosen ad slot stays fixed for the life of
     * the activity.
     */
    private val nativeAd by lazy { createNativeAdView() }
    private fun createAdapter(): GameDiscoverAdapter {
        return GameDiscoverAdapter(
            this,
            gameInteractor,
            coverLoader,
            ::onClick,
        )
    }

    /**
     * A true flag picks binding.secondAd and a false flag picks binding.firstAd.
     */
    private fun createNativeAdView(): LazyViewNativeAd {
        val isShowDiscoverNativeTop2 = FeatureConfig.instance.isShowDiscoverNativeTop()
        return when {
            isShowDiscoverNativeTop2 -> binding.secondAd
            else -> binding.firstAd
        }
    }

    private fun onClick(game: Game) {
        launchGame(game)
    }


    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val subscriptionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            handleActivityResult(it)
        }

    private fun launchGame(game: Game) {
        SubscriptionGate.launchGame(
            activity = this,
            launcher = subscriptionLauncher,
            gameInteractor = gameInteractor,
            game = game
        )
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Runs on lifecycleScope, so the work is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            SubscriptionGate.handlePurchaseResult(result, this@AllGameActivity)
        }
    }

    private fun openSubscriptionScreen() {
        val intent = Intent(this, SubscriptionActivity::class.java)
        intent.putExtra("extra_hide_mini_package", true)
        intent.putExtra("extra_tracking_source", AllGameActivity::class.java.simpleName)
        subscriptionLauncher.launch(intent)
    }

    private fun openSubscriptionFromEvent(event: Any) {
        lifecycleScope.launch {
            val intent = Intent(this@AllGameActivity, SubscriptionActivity::class.java)
            intent.putExtra("extra_hide_mini_package", true)
            intent.putExtra("extra_tracking_source", this@AllGameActivity.javaClass.simpleName)
            subscriptionLauncher.launch(intent)
        }
    }

    private fun showSubscriptionDialog() {
        val title = getString(R.string.dialog_title_premium_feature)

        val message = getString(R.string.dialog_message_premium_feature)
        val positiveText = getString(R.string.dialog_action_positive_upgrade_premium)
        val negativeText = getString(R.string.dialog_action_negative_upgrade_later)
        val dialog = ExitConfirmDialog(
            this,
            title,
            message,
            positiveText,
            negativeText,
        )
        // The dialog's exit listener is the upgrade action here; it opens the subscription screen
        // instead of leaving the app.
        dialog.setOnExitAppListener {
            openSubscriptionScreen()
        }
        dialog.show()
    }

    private fun handleBackClick(view: View){
        // Goes through the dispatcher so any registered back callbacks can handle the press before
        // the default finish.
        this.onBackPressedDispatcher.onBackPressed()
    }
    
    
    private fun setupBackButton() {
        binding.btnBack.setOnSafeClick { view ->
            handleBackClick(view)
        }
    }
    
    private fun setupRecyclerView() {
        val recycler = binding.recyclerView
        val layoutManager = GridLayoutManager(this, 2)
        recycler.adapter = adapter
        // View type 2 spans both columns as a full-width row, and type 1 takes one column, so two
        // games share a row. Any other type throws, so the adapter must emit only 1 or 2.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = recycler.adapter?.getItemViewType(position)
                return when (viewType) {
                    2 -> 2
                    1 -> 1
                    else -> throw IllegalStateException("Unknown view type")
                }
            }
        }
        recycler.layoutManager = layoutManager
        gameInteractor.attach(this, false)
        // Any event from the interactor opens the subscription screen.
        gameInteractor.setOnEventListener { eventJson ->
            openSubscriptionFromEvent(eventJson)
        }
        // Sets the ad layout before onResume first calls loadNativeAd.
        nativeAd.setNativeAdLayout(PremiumResourceMapper.getLitePlanPair().first)
       
    }

    private fun handleHomeKey(): Job {

        // A missing extra becomes an empty string, so the title is blank, neither branch matches
        // and the grid stays empty, while the ad visibility collector below still runs.
        val pairExtra = intent.extras?.getString("keyHome") ?: ""

        binding.titleText.text = pairExtra
        // Compared to localized strings, so the caller must pass the same string resource text in
        // the current locale.
        when (pairExtra) {
            getString(R.string.text_favorite) -> {
                launchWhenState(Lifecycle.State.RESUMED) {
                    // Each emission replaces the whole adapter list with fill's output, built from
                    // the games, an empty second list and interval 4.
                    viewModel.favorites.collect { games ->
                        adapter.submitList(
                            fill(
                                games,
                                emptyList(),
                                interval = 4
                            ).toList()
                        )
                    }
                }
            }

            getString(R.string.text_recent) -> {
                launchWhenState(Lifecycle.State.RESUMED) {
                    viewModel.recentGames.collect { games ->
                        adapter.submitList(
                            fill(
                                games,
                                emptyList(),
                                interval = 4
                            ).toList()
                        )
                    }
                }
            }

        }

        val stateFlow = viewModel.state
        // repeatOnLifecycle restarts collection each time the activity starts and cancels it on
        // stop. With the flag true and state false, only cvNativeTop shows; when state is true,
        // both cards are hidden.
        return lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    binding.cvNativeTop.isVisible = FeatureConfig.instance.isShowDiscoverNativeTop() && !state
                    binding.cvNativeBottom.isVisible = !FeatureConfig.instance.isShowDiscoverNativeTop() && !state
                }
            }
        }
    }
}
