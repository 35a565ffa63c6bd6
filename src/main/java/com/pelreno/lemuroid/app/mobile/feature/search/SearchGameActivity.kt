/*
 * Runs a game search screen that pages results into a list, gates game launches behind a
 * subscription check and shows a native ad. Typed text goes into queryFlow, is debounced in
 * observeState and written to the view model's query, whose searchResults flow is submitted to the
 * paging adapter. The adapter's load-state listener switches between the list and the empty logo.
 * Game clicks and interactor events go through subscriptionLauncher, whose results reach
 * SubscriptionGate.handlePurchaseResult. Launch results with request code 1001 go to
 * gameLaunchTaskHandler and may open a subscription dialog.
 */
package com.pelreno.lemuroid.app.mobile.feature.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity
import app.scan.Game
import app.remoteconfig.FeatureConfig
import kotlinx.coroutines.launch
import extensions.launchWhenState
import app.covers.CoverLoader
import app.binding.SearchBinding
import app.dialog.ExitConfirmDialog
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import app.interaction.GameInteractor
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import launcher.GameLaunchHost
import app.gamelaunch.GameLaunchTaskHandler
import ads.nativead.PremiumGateLogger
import ads.nativead.PremiumResourceMapper
import ads.nativead.SubscriptionGate
import base.BaseActivity as BaseBindingActivity
import ui.GameAdapter as SearchGamesAdapter
import app.search.SearchViewModel
import sequences.lazySequenceOf
import extensions.setOnSafeClick

/**
 * Acts as its own GameLaunchHost: hostActivity returns this instance and isLoading reports the
 * view model's loading state.
 */
class SearchGameActivity: BaseBindingActivity<SearchBinding, SearchViewModel>(), GameLaunchHost {

    @Inject
    lateinit var gameLaunchTaskHandler: GameLaunchTaskHandler

    @Inject
    lateinit var gameInteractor: GameInteractor

    @Inject
    lateinit var coverLoader: CoverLoader

    override val viewModel: SearchViewModel by viewModels()

    /**
     * Built on first use; each row click goes to onClick.
     */
    private val adapter: SearchGamesAdapter by lazy {
        SearchGamesAdapter(
            gameInteractor,
            coverLoader,
            ::onClick
        )
    }

    /**
     * Lazy because it reads binding, so it must not be touched before the binding is inflated.
     */
    private val nativeAd: LazyViewNativeAd by lazy { createNativeAd() }

    /**
     * Raw, undebounced search text; a StateFlow drops a value equal to the current one, so
     * retyping the same text emits nothing new.
     */
    private val queryFlow: MutableStateFlow<String> = MutableStateFlow("")

    override fun isLoading(): Boolean {
        // A null loading value counts as not loading.
        return viewModel.loading.value ?: false
    }


    override fun inflateBinding(inflater: LayoutInflater): SearchBinding {
        return SearchBinding.inflate(inflater)
    }
    override fun hostActivity(): SearchGameActivity {
        return this@SearchGameActivity
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires; every subscription screen launched here reports back through
     * onLaunchResult.
     */
    private val subscriptionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onLaunchResult(this@SearchGameActivity, it)
    }

    /**
     * observeState starts the collectors before the list and toolbar are wired.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        observeState()
        setupRecyclerView()
        setupToolbar()
    }

    private fun setupToolbar() = with(binding) {
        binding.backButton.setOnSafeClick { onBackClicked() }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting only hides the keyboard; the query already reaches the view model
                // through text-change events.
                binding.searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Null text is ignored, so queryFlow keeps its last value.
                newText?.let { queryFlow.value = it }
                return true
            }
        })
        // Restores the view model's current query into the field; false means the submit callback
        // is not fired.
        binding.searchView.setQuery(viewModel.query.value, false)
        // The toolbar uses the first value of the dark-mode pair as the ad layout, while onResume
        // passes the second when loading the ad.
        nativeAd.setNativeAdLayout(PremiumResourceMapper.getDarkModePair().first)
    }

    private fun onBackClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun setupRecyclerView() = with(binding) {
        val activity = this@SearchGameActivity
        // Runs on each paging load-state change with the adapter's item count at that moment.
        adapter.addLoadStateListener {
            updateVisibility(it, adapter.itemCount)
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        gameInteractor.attach(activity, false)
        // Interactor events open the subscription screen with the mini package hidden and this
        // class's simple name as tracking source.
        gameInteractor.setOnEventListener {
            lifecycleScope.launch {
                subscriptionLauncher.launch(
                    Intent(
                        activity,
                        SubscriptionActivity::class.java
                    ).apply {
                        putExtra("extra_hide_mini_package", true)
                        putExtra("extra_tracking_source", activity.javaClass.simpleName)
                    }
                )
            }
        }

        // Touching the screen hides the keyboard and drops focus from the search field.
        root.setOnTouchListener { v, event ->
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            currentFocus?.clearFocus()
            // Returning true consumes the touch.
            true
        }
    }

    /**
     * The launch goes through SubscriptionGate, which receives the launcher so it can open the
     * paywall instead.
     */
    private fun onClick(game: Game) {
        SubscriptionGate.launchGame(
            this,
            subscriptionLauncher,
            gameInteractor,
            game
        )
    }

    /**
     * Both the upgrade and decline captions are passed in; only the listener set here, which opens
     * the subscription screen, is wired.
     */
    private fun showSubscriptionDialog() {
        val title = getString(R.string.subscription_free_game_seven_days_title)
        val message = getString(R.string.subscription_free_game_seven_days_content)
        val btnCaption = getString(R.string.subscription_upgrade_premium_now)
        val btnExitApp = getString(R.string.no_thanks)

        val dialog = ExitConfirmDialog(this, title, message, btnCaption, btnExitApp)
        dialog.setOnExitAppListener {
            openSubscription(this)
        }
        dialog.show()

    }

    /**
     * Uses the same extras as the interactor event path, so both entry points are tracked under
     * this class name.
     */
    private fun openSubscription(activity: SearchGameActivity) {
        val launcher = activity.subscriptionLauncher
        launcher.launch(
            (Intent(
                activity,
                SubscriptionActivity::class.java
            ).apply {
                putExtra(
                    "extra_hide_mini_package",
                    true
                )
                putExtra(
                    "extra_tracking_source",
                    SearchGameActivity::class.java.simpleName
                )
            })
        )
    }

    /**
     * Runs in lifecycleScope, so handling stops if the activity is destroyed first.
     */
    private fun onLaunchResult(activity: SearchGameActivity, result: ActivityResult) {
        lifecycleScope.launch {
            SubscriptionGate.handlePurchaseResult(result, activity)
        }
    }

    // The empty view shows only once loading is done, paging has ended and no item came back.
    private fun updateVisibility(loadState: CombinedLoadStates, itemCount: Int) = lazySequenceOf(
        { isNotLoading(loadState) },
        { isAppendComplete(loadState) },
        { isEmpty(itemCount) }
    ).all { it }.let {
        // Example: refresh NotLoading, end of pagination reached and 0 items gives true, so the
        // list hides and the logo shows; while refresh is still loading the sequence stops at the
        // first check and the list stays visible.
        binding.recyclerView.isVisible = !it
        binding.logo.isVisible = it
    }

    /**
     * Reads the source refresh state, not the combined or mediator state.
     */
    private fun isNotLoading(loadState: CombinedLoadStates) =
        loadState.source.refresh is LoadState.NotLoading

    private fun isAppendComplete(loadState: CombinedLoadStates) =
        loadState.append.endOfPaginationReached

    private fun isEmpty(itemCount: Int) = itemCount == 0


    /**
     * Results and debounced queries are collected only while resumed; ad visibility follows the
     * started state.
     */
    @OptIn(FlowPreview::class)
    private fun observeState() = with(viewModel) {
        launchWhenState(Lifecycle.State.RESUMED) {
            searchResults.collect {
                adapter.submitData(lifecycle, it)
            }
        }
        launchWhenState(Lifecycle.State.RESUMED) {
            // With a 1000 ms debounce, typing "ma" then "mar" within a second sends only "mar" to
            // the view model, one second after the last keystroke.
            queryFlow.debounce(1000L).collect {
                query.value = it
            }
        }

        val adHidden = hideNativeAd
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                adHidden.collect {
                    // A true hideNativeAd value hides the ad view.
                    nativeAd.isVisible = !it
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The ad is loaded again on every resume.
        loadNativeAd(
            nativeAd,
            PremiumResourceMapper.getDarkModePair().second
        )
    }

    private fun createNativeAd(): LazyViewNativeAd {
        // The remote flag chooses which of the two ad slots in the layout is used.
        val isTopLayout = FeatureConfig.instance.isChangeNativeUiNoti()
        if (isTopLayout) {
            return binding.secondAd
        } else {
            return binding.firstAd
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 is handled here; other codes go no further than the superclass.
        if (requestCode == 1001) {
            lifecycleScope.launch {
                // The result handler runs first; the paywall check follows in the same coroutine.
                gameLaunchTaskHandler.handleResult(true, this@SearchGameActivity, resultCode, data)
                // Only result code 5 from a non-premium user switches to the paywall; any other
                // code or a premium user ends here.
                val switchToPaywall = resultCode == 5 &&
                    !SubscriptionGate.isPremium()
                if (switchToPaywall) {
                    // The gate hit is logged with the "trial_expired" label before the dialog is
                    // shown.
                    PremiumGateLogger.logFeatureGateHit(this@SearchGameActivity, "trial_expired")
                    showSubscriptionDialog()
                }
            }
        }
    }

}
