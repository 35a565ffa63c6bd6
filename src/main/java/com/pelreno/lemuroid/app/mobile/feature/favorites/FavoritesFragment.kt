/*
 * Shows the user's favorite games in a two-column paged grid, along with native ad cards whose
 * placement depends on remote feature flags and premium status. Paging data from the view model
 * goes to the grid adapter while the view is at least STARTED. The adapter's load-state callbacks
 * decide whether a placeholder game card appears. When the changed-UI flag is on and favorites are
 * not empty, a horizontal two-slot ad row is built. One coroutine job auto-scrolls that row, stops
 * while the user drags and restarts when scrolling goes idle.
 */
package com.pelreno.lemuroid.app.mobile.feature.favorites

import extensions.setOnSafeClick
import ads3.AdItem as AdSlot
import ads3.LazyNativeAdAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import binding.FragmentFavoritesBinding
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import app.scan.Game
import app.remoteconfig.FeatureConfig
import app.covers.CoverLoader
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import app.interaction.GameInteractor
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ads.nativead.PremiumResourceMapper
import ads.nativead.SubscriptionGate
import extensions.launchWhenState
import sequences.lazySequenceOf
import app.injection.EntryPointFragment as BaseViewModelFragment
import app.favorites.FavoritesViewModel
import ui.GameAdapter
import views.ViewUtils

/**
 * The injected fields must be set before setupViews runs, because the lazy grid adapter captures
 * gameInteractor and coverLoader on first use.
 */
class FavoritesFragment :
    BaseViewModelFragment<FragmentFavoritesBinding, FavoritesViewModel>() {

    @Inject
    lateinit var database: RetrogradeDatabase
    @Inject
    lateinit var gameInteractor: GameInteractor
    @Inject
    lateinit var coverLoader: CoverLoader

    override val viewModel by viewModels<FavoritesViewModel>()

    /**
     * Only the adapter for the row that setupAdAdapters chooses is ever created.
     */
    val firstAdapter by lazy { createFirstAdAdapter() }
    val secondAdapter by lazy { createSecondAdAdapter() }
    val gridAdapter by lazy { createGridAdapter() }
    /**
     * This is a getter, not a cached value, so every read checks the flags again and touches
     * viewBinding.
     */
    private val nativeAd get() = selectNativeAd()
    /**
     * Holds the single auto-scroll loop, which both ad rows share; it is cancelled before any
     * relaunch so two loops never run at once.
     */
    private var pagingJob: Job? = null
    /**
     * Set to true when the loop leaves slot 0 and false when it leaves slot 1.
     */
    private var showNativeAd = true

    /**
     * The load-state listener and the adapter are attached before observeViewModel starts
     * submitting pages, so the first load state is seen.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupFakeGameClick()
        observeViewModel()
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFavoritesBinding.inflate(inflater, container, false)

    /**
     * Reloads the single ad on every resume; nothing is loaded when the changed-UI flag makes
     * nativeAd null.
     */
    override fun onResume() {
        super.onResume()
        nativeAd?.let {
            loadSingleNativeAd(
                it,
                PremiumResourceMapper.getRestorePair().second
            )
        }
    }

    private fun createFirstAdAdapter() =
        LazyNativeAdAdapter(
            PremiumResourceMapper.getRestorePair().first,
            ::onFirstNativeAdShown
        )

    /**
     * Loads using the restore pair's second value and the layout the adapter supplies; nativeId is
     * not passed on.
     */
    private fun onFirstNativeAdShown(lazyView: LazyViewNativeAd, nativeId: Int, layoutId: Int) {
        loadNativeAd(lazyView, PremiumResourceMapper.getRestorePair().second, layoutId)
    }

    private fun createSecondAdAdapter() =
        LazyNativeAdAdapter(
            PremiumResourceMapper.getRestorePair().first,
            ::onSecondNativeAdShown
        )

    private fun onSecondNativeAdShown(lazyView: LazyViewNativeAd, nativeId: Int, layoutId: Int) {
        loadNativeAd(lazyView, PremiumResourceMapper.getRestorePair().second, layoutId)
    }

    private fun observeViewModel() = with(viewBinding) {
        // Collection pauses below STARTED, and submitData is tied to the view's lifecycle, not the
        // fragment's.
        launchWhenState(Lifecycle.State.STARTED) {
            viewModel.pagingData.collect { pagingData ->
                gridAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
            }
        }

        // Observed with the view lifecycle owner, so updates stop once the view is destroyed.
        viewModel.premiumStatus.asLiveData().observe(viewLifecycleOwner) { isPremium ->
            updateCardVisibility(this@with, isPremium)
        }
    }

    private fun createGridAdapter() =
        GameAdapter(gameInteractor, coverLoader, ::onClick)

    /**
     * For example, if the top flag is on and the user is not premium, the top card is shown and
     * the bottom hidden. If the flag is off and the user is not premium, it is the reverse. If the
     * user is premium, both are hidden.
     */
    private fun updateCardVisibility(binding: FragmentFavoritesBinding, isPremium: Boolean) {
        binding.cvNativeTop.visibility =
            if (FeatureConfig.instance.isShowFavoriteNativeTop() && !isPremium) View.VISIBLE else View.GONE
        binding.cvNativeBottom.visibility =
            if (FeatureConfig.instance.isShowFavoriteNativeTop() || isPremium) View.GONE else View.VISIBLE
    }

    /**
     * Clicks are ignored unless the host activity is MainActivity.
     */
    private fun onClick(game: Game) {
        (activity as? MainActivity)?.let { activity ->
            SubscriptionGate.launchGame(
                activity,
                activity.subscriptionLauncher,
                gameInteractor,
                game
            )
        }
    }

    private fun setupFakeGameClick() = with(viewBinding.fakeGame) {
        cslFakeGame.setOnSafeClick { onFakeGameClicked(it) }
    }

    private fun onFakeGameClicked(view: View) {
        (activity as? MainActivity)?.openImportOrGuide()
    }

    /**
     * Shows the placeholder only when the refresh is not loading, the end of pagination was
     * reached and the grid has zero items. For example, a refresh still in Loading stops at the
     * first check and hides it.
     */
    private fun updateFakeGameVisibility(loadState: CombinedLoadStates, itemCount: Int) {
        // Each condition is evaluated lazily and only until one fails.
        val showFake = lazySequenceOf(
            { isRefreshComplete(loadState) },
            { isAppendComplete(loadState) },
            { isListEmpty(itemCount) }
        ).all { it }

        viewBinding.fakeGame.cslFakeGame.apply {
            visibility = if (showFake) View.VISIBLE else View.GONE
        }
    }

    private fun isRefreshComplete(loadState: CombinedLoadStates) =
        loadState.source.refresh is LoadState.NotLoading

    private fun isAppendComplete(loadState: CombinedLoadStates) =
        loadState.append.endOfPaginationReached

    private fun isListEmpty(itemCount: Int) = itemCount == 0

    /**
     * Returns null when the changed-UI flag is on, which skips the single-ad load in onResume and
     * the layout setup. It reads viewBinding, so it is read only while the view exists.
     */
    private fun selectNativeAd() : LazyViewNativeAd?{
       val featureConfigure = FeatureConfig.instance
        return if (featureConfigure.isChangeNativeUiFavourite()) null
        else if (featureConfigure.isShowFavoriteNativeTop()) viewBinding.nativeAdTop
        else viewBinding.nativeAdBottom
    }

    /**
     * Grid with two columns per row.
     */
    fun setupRecyclerView() = with(viewBinding) {
        gridAdapter.addLoadStateListener { loadStates ->
            onLoadStateChanged(loadStates)
        }

        gamesList.apply {
            adapter = gridAdapter
            layoutManager = GridLayoutManager(context, 2)
        }

        fakeGame.apply {
            ViewUtils.setTouchFeedback(cvGame)
            ViewUtils.applyCardStyle(cvFavorite)
        }

        // Ad rows are set up before the single ad's layout; with the changed-UI flag on, nativeAd
        // is null and the layout call is skipped.
        setupAdAdapters()
        nativeAd?.setNativeAdLayout(PremiumResourceMapper.getRestorePair().first)
    }


    private fun onLoadStateChanged(loadStates: CombinedLoadStates) {
        updateFakeGameVisibility(loadStates, gridAdapter.itemCount)
    }

    private fun setupAdAdapters() {
        // isEmpty is read only here, at view setup, so later changes to favorites do not add or
        // remove the row.
        if(FeatureConfig.instance.isChangeNativeUiFavourite() && !viewModel.isEmpty()){
            // If the top flag is on, the second row is used and cvNativeTop is flattened;
            // otherwise the first row is used and cvNativeBottom is flattened.
            if (FeatureConfig.instance.isShowFavoriteNativeTop()) {
                setupBottomAdRow()
            } else if (!FeatureConfig.instance.isShowFavoriteNativeTop()) {
                setupTopAdRow()
            }
        }

    }

    private fun setupTopAdRow() = with(viewBinding) {
        firstAdRow.apply {
            adapter = firstAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }

        // Two slots at indices 0 and 1, which are exactly the positions the scroll loop moves
        // between.
        firstAdapter.submitList(
            listOf(
                AdSlot(PremiumResourceMapper.getRestorePair().second, 0),
                AdSlot(PremiumResourceMapper.getRestorePair().second, 1)
            )
        )

        // Clears the card's color, elevation and background so the row shows no card frame.
        cvNativeBottom.apply {
            setCardBackgroundColor(Color.TRANSPARENT)
            cardElevation = 0f
            maxCardElevation = 0f
            background = null
        }

        // The snap helper makes each swipe land on a whole slot; the listener and timer then drive
        // automatic paging.
        PagerSnapHelper().attachToRecyclerView(firstAdRow.recyclerView)
        addScrollListener(firstAdRow.recyclerView)
        launchScrollJob(firstAdRow.recyclerView)
    }

    private fun setupBottomAdRow() = with(viewBinding) {
        secondAdRow.apply {
            adapter = secondAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }

        secondAdapter.submitList(
            listOf(
                AdSlot(PremiumResourceMapper.getRestorePair().second, 0),
                AdSlot(PremiumResourceMapper.getRestorePair().second, 1)
            )
        )

        cvNativeTop.apply {
            setCardBackgroundColor(Color.TRANSPARENT)
            cardElevation = 0f
            maxCardElevation = 0f
            background = null
        }

        PagerSnapHelper().attachToRecyclerView(secondAdRow.recyclerView)
        addScrollListener(secondAdRow.recyclerView)
        launchScrollJob(secondAdRow.recyclerView)
    }

    fun addScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Going idle restarts the loop with a fresh three-second wait; dragging cancels it so
            // it does not fight the user.
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> launchScrollJob(recyclerView)
                    RecyclerView.SCROLL_STATE_DRAGGING -> pagingJob?.cancel()
                }
            }
        })
    }

    // Alternates the ad row between its two slots every few seconds.
    fun launchScrollJob(recyclerView: RecyclerView) {
        pagingJob?.cancel()
        // Runs in the view lifecycle scope, so the loop ends when the view is destroyed.
        pagingJob = viewLifecycleOwner.lifecycleScope.launch {
            if (!isActive) return@launch

            delay(3000L)

            while (true) {
                // The cast relies on the LinearLayoutManager set during row setup. The result is
                // -1 while no slot is fully visible, for example in mid-scroll, and that case
                // falls to the else branch.
                val firstVisibleChildPosition =
                    (recyclerView.layoutManager as LinearLayoutManager)
                        .findFirstCompletelyVisibleItemPosition()
                // Starting at slot 0, the loop scrolls to 1; three seconds later it sees 1 and
                // scrolls back to 0, alternating until cancelled.
                when (firstVisibleChildPosition) {
                    0 -> {
                        showNativeAd = true
                        recyclerView.smoothScrollToPosition(1)
                    }
                    1 -> {
                        showNativeAd = false
                        recyclerView.smoothScrollToPosition(0)
                    }
                    else -> recyclerView.smoothScrollToPosition(0)
                }
                // Leaves the loop once it is cancelled; the following delay would also stop it by
                // throwing cancellation.
                if (!isActive) return@launch

                delay(3000L)
            }
        }
    }
}
