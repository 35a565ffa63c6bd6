/*
 * Shows meta systems in a two-column grid from the view model and, for non-premium users, native
 * ads placed according to remote config flags. setupViews builds the grid and ad rows, wires the
 * buttons, then observeState collects the systems and premium flows together to refresh the list,
 * the empty header and both ad cards. Taps on a system, import or download pass through
 * runIfAdsAllowed before opening GameBySystemActivity, MainActivity's importer or GuideActivity.
 * An ad carousel auto-scrolls through the coroutine in scrollJob, which dragging cancels and an
 * idle scroll restarts, while onResume reloads the single native ad view when the flags pick one.
 */
package com.pelreno.lemuroid.app.mobile.feature.systems

import ads.nativead.PremiumResourceMapper
import ads3.LazyNativeAdAdapter
import ads3.AdItem as NativeAdSlot
import app.binding.NativeAdListBinding
import app.remoteconfig.FeatureConfig
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.injection.EntryPointFragment as BaseBindingFragment
import app.systems.SystemsAdapter
import app.systems.MetaSystemsViewModel as SystemsViewModel
import com.pelreno.lemuroid.app.mobile.feature.guide.GuideActivity
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity
import com.pelreno.lemuroid.app.mobile.feature.systems.games.GameBySystemActivity
import com.pelreno.lemuroid.lib.library.MetaSystemID
import systems.GameSystem.Platform
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import extensions.launchWhenState
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import extensions.setOnSafeClick

class MetaSystemsFragment : BaseBindingFragment<NativeAdListBinding, SystemsViewModel>() {
    lateinit var retrogradeDb: RetrogradeDatabase

    /**
     * Shared by both carousels; every start of polling cancels the previous job first, so at most
     * one loop runs at a time.
     */
    private var scrollJob: Job? = null
    /**
     * Built on first use, in setupRecyclerView, rather than when the fragment is constructed.
     */
    private val systemsAdapterDelegate by lazy {
        createSystemsAdapter()
    }

    private val viewModelDelegate by viewModels<SystemsViewModel>()

    /**
     * Written by the polling loop: true after it sees item 0 fully visible, false after item 1.
     */
    private var atTop = true

    private val bottomAdsAdapterDelegate by lazy {
        createBottomAdsAdapter()
    }

    private val topAdsAdapterDelegate by lazy {
        createTopAdsAdapter()
    }

    /**
     * Both ad adapters take the first value of the dark-mode pair, the same value given to
     * setNativeAdLayout, and bind each slot through a callback that loads with the second value.
     */
    private fun createTopAdsAdapter(): LazyNativeAdAdapter {
        return LazyNativeAdAdapter(
            PremiumResourceMapper.getDarkModePair().first,
            ::bindTopAd
        )
    }

    /**
     * Called per slot as it binds; the slot position is passed on to loadNativeAd.
     */
    private fun bindTopAd(
        lazyView: LazyViewNativeAd,
        payload: Int,
        position: Int
    ) {
        loadNativeAd(
            lazyView,
            PremiumResourceMapper.getDarkModePair().second,
            position
        )
    }

    private fun createBottomAdsAdapter(): LazyNativeAdAdapter {
        return LazyNativeAdAdapter(
            PremiumResourceMapper.getDarkModePair().first,
            ::bindBottomAd
        )
    }

    private fun bindBottomAd(
        lazyView: LazyViewNativeAd,
        payload: Int,
        position: Int
    ) {
        loadNativeAd(
            lazyView,
            PremiumResourceMapper.getDarkModePair().second,
            position
        )
    }

    private fun observeState() {
        val binding = viewBinding
        val viewModel = viewModel

        // Collection is tied to the STARTED state through launchWhenState.
        launchWhenState(Lifecycle.State.STARTED) {
            // combine emits again whenever either flow changes, but only after both have emitted
            // once.
            combine(
                viewModel.systems,
                viewModel.premiumActive
            ) { systems, premiumActive ->
                systems to premiumActive
            }.collect { (systems, premiumActive) ->
                systemsAdapter.submitList(systems)
                // The header row is visible only while the systems list is empty.
                binding.headerRow.isVisible = systems.isEmpty()
                binding.apply {
                    // Examples: systems flag true and not premium shows secondCard and hides
                    // firstCard; flag false and not premium shows firstCard only; premium hides
                    // both whatever the flag.
                    secondCard.isVisible =
                        FeatureConfig.instance.isShowSystemsNativeTop() && !premiumActive
                    firstCard.isVisible =
                        !(FeatureConfig.instance.isShowSystemsNativeTop() || premiumActive)
                }
            }
        }
    }

    private val topAdsAdapter get() = topAdsAdapterDelegate

    private val bottomAdsAdapter get() = bottomAdsAdapterDelegate

    private fun setupAdLayout() {
        // Native ad carousel for non-premium users; the remote config picks which row is used.
        if (FeatureConfig.instance.isShowDownloadNativeTop() && !viewModel.isPremium()) {
            // The two branches cover both flag values: true fills the bottom row (nativeListTwo in
            // secondCard), false fills the top row (nativeListOne in firstCard).
            when {
                FeatureConfig.instance.isShowSystemsNativeTop() -> {
                    setupBottomAdRow()
                }
                !FeatureConfig.instance.isShowSystemsNativeTop() -> {
                    setupTopAdRow()
                }
            }
        }
    }

    /**
     * Recomputed on every access, so it reflects the flag values at that moment.
     */
    private val nativeAd get() = createNativeAdView()

    private fun setupButtons() {
        viewBinding.secondaryButton.setOnSafeClick { onImportClick(it) }
        viewBinding.primaryButton.setOnSafeClick { onDownloadClick(it) }
    }

    /**
     * Import, download and system taps all run their action through runIfAdsAllowed.
     */
    private fun onImportClick(view: View) = runIfAdsAllowed { openImportActivity() }

    private fun openImportActivity() {
        (activity as? MainActivity)?.openImportGame()
    }

    private fun onDownloadClick(view: View) = runIfAdsAllowed { openGuide() }

    private fun openGuide() {
        startActivity(
            Intent(
                requireActivity(),
                GuideActivity::class.java
            ).apply {
                putExtra("status", "download")
            }
        )
    }

    private fun setupRecyclerView() =
        viewBinding.itemList.apply {
            adapter = systemsAdapter
            // Two columns per row.
            layoutManager = GridLayoutManager(requireActivity(), 2)

            setupAdLayout()
            // Only runs when createNativeAdView returns a view, which happens just when the
            // download flag is off.
            nativeAd?.setNativeAdLayout(PremiumResourceMapper.getDarkModePair().first)
        }

    private fun createSystemsAdapter() =
        SystemsAdapter(
            requireAppContext(),
            ::navigateToGames
        )

    private fun openGameList(
        dbNames: Array<String>,
        metaSystemID: MetaSystemID
    ) = context?.let { context ->
        context.startActivity(
            Intent(context, GameBySystemActivity::class.java)
                .apply {
                    // Passes the database names of every platform in the meta system plus its
                    // localized display name resolved from nameRes.
                    putExtra("dbNames", dbNames)
                    putExtra("names", resources.getString(metaSystemID.nameRes))
                }
        )
    }

    private fun setupTopAdRow() {
        viewBinding.nativeListOne.adapter = topAdsAdapter
        viewBinding.nativeListOne.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        // Two slots at positions 0 and 1, the same two positions the polling loop moves between.
        topAdsAdapter.submitList(
            listOf(
                NativeAdSlot(PremiumResourceMapper.getDarkModePair().second, 0),
                NativeAdSlot(PremiumResourceMapper.getDarkModePair().second, 1)
            )
        )
        // Makes the card transparent and flat so the carousel items show without a card frame or
        // shadow.
        viewBinding.firstCard.apply {
            setCardBackgroundColor(Color.TRANSPARENT)
            cardElevation = 0f
            maxCardElevation = 0f
            background = null
        }
        // SnapHelper.attachToRecyclerView throws IllegalStateException if another fling listener
        // is already set, so this setup must run once per view.
        PagerSnapHelper().attachToRecyclerView(viewBinding.nativeListOne.recyclerView)
        attachScrollListener(viewBinding.nativeListOne.recyclerView)
        // Starts auto-scroll at once instead of waiting for the first idle scroll state.
        startScrollPolling(viewBinding.nativeListOne.recyclerView)
    }

    private fun setupBottomAdRow() {
        viewBinding.nativeListTwo.adapter = bottomAdsAdapter
        viewBinding.nativeListTwo.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        bottomAdsAdapter.submitList(
            listOf(
                NativeAdSlot(PremiumResourceMapper.getDarkModePair().second, 0),
                NativeAdSlot(PremiumResourceMapper.getDarkModePair().second, 1)
            )
        )
        viewBinding.secondCard.apply {
            setCardBackgroundColor(Color.TRANSPARENT)
            cardElevation = 0f
            maxCardElevation = 0f
            background = null
        }
        PagerSnapHelper().attachToRecyclerView(viewBinding.nativeListTwo.recyclerView)
        attachScrollListener(viewBinding.nativeListTwo.recyclerView)
        startScrollPolling(viewBinding.nativeListTwo.recyclerView)
    }

    /**
     * Examples: download flag true gives null whatever the systems flag; download false and
     * systems true gives nativeAdTwo; both false gives nativeAdOne.
     */
    private fun createNativeAdView() =
        when {
            FeatureConfig.instance.isShowDownloadNativeTop() -> {
                null
            }
            FeatureConfig.instance.isShowSystemsNativeTop() -> {
                viewBinding.nativeAdTwo
            }
            else -> {
                viewBinding.nativeAdOne
            }
        }

    private fun navigateToGames(metaSystemID: MetaSystemID) {
        // A meta system with two platforms yields a two-element array of their dbName values.
        val platformsDbNames = metaSystemID.platforms.map(Platform::dbName).toTypedArray()
        runIfAdsAllowed { openGameList(platformsDbNames, metaSystemID) }
    }

    fun attachScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    rv: RecyclerView,
                    newState: Int
                ) {
                    when (newState) {
                        // A drag stops auto-scroll so it does not fight the user's gesture.
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // Người dùng đang kéo
                            scrollJob?.cancel()
                        }
                        // Restarting cancels any running job first, so repeated idle events do not
                        // stack loops.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // Người dùng dừng tay → Start polling
                            startScrollPolling(recyclerView)
                        }
                    }
                }
            }
        )
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = NativeAdListBinding.inflate(
        inflater,
        container,
        false
    )

    // Every 3 seconds, moves the carousel between its first and second item.
    fun startScrollPolling(recyclerView: RecyclerView) {
        scrollJob?.cancel()
        scrollJob =
            viewLifecycleOwner.lifecycleScope.launch {
                while (isActive) {
                    kotlinx.coroutines.delay(3000)
                    // The cast relies on the LinearLayoutManager set in setupTopAdRow or
                    // setupBottomAdRow.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Returns NO_POSITION (-1) while no item is fully visible, for example
                    // mid-scroll.
                    val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val direction =
                        when (firstVisible) {
                            0 -> {
                                atTop = true
                                1
                            }
                            1 -> {
                                atTop = false
                                0
                            }
                            else -> {
                                0
                            }
                        }
                    recyclerView.smoothScrollToPosition(direction)
                }
            }
    }

    /**
     * The recycler and ad rows are configured before observeState so the adapter is attached when
     * the first list arrives.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupButtons()
        observeState()
    }

    /**
     * Exposes the viewModels delegate as the base class's view model.
     */
    override val viewModel get() = viewModelDelegate

    private val systemsAdapter get() = systemsAdapterDelegate

    override fun onResume() {
        super.onResume()
        // Reloads the single ad on every resume, only when the flags selected nativeAdOne or
        // nativeAdTwo.
        nativeAd?.let {
            loadSingleNativeAd(
                it,
                PremiumResourceMapper.getDarkModePair().second
            )
        }
    }
}
