/*
 * Shows a vertical list of time zones from the view model next to native ads, and two feature
 * flags decide how the ads appear. With isChangeNativeUiTimeZone on, a horizontal two-item ad
 * carousel (nativeList) is used and lazyAd stays null. With it off, a single lazy ad view (lazyAd)
 * is used instead. isShowTimeZoneNativeTop picks which of the two bound views serves as either.
 * initViews wires the list, listeners, premium-state observer and carousel layout in that order,
 * and a coroutine job then flips the carousel between its items every three seconds, paused while
 * the user drags.
 */
package com.pelreno.lemuroid.app.mobile.feature.time_zone

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import ads.nativead.PremiumResourceMapper
import ads3.AdItem as LazyAdEntry
import ads3.LazyNativeAdAdapter
import app.binding.ListAdBinding
import app.remoteconfig.FeatureConfig
import app.remoteconfig.RemoteAdConfig
import app.timezone.BaseTimeZoneActivity
import app.timezone.TimeZoneAdapter
import app.timezone.TimeZoneList
import extensions.setOnSafeClick
import com.pelreno.lemuroid.app.mobile.feature.intro.IntroActivity
import fxc.dev.fox_ads.nativeAd.NativeListLarge
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TimeZoneActivity : BaseTimeZoneActivity<ListAdBinding>() {

    // region Fields
    private var scrollJob: Job? = null

    override val viewModel: TimeZoneList by viewModels()

    private val adapter by lazy { TimeZoneAdapter(this) }

    private val bottomAdapter by lazy {
        // Built lazily on first use in setupBottomLayout; every item uses the first value of the
        // pro-plan pair as its layout, and the per-item callback hands the item's view to
        // showBottomAd.
        LazyNativeAdAdapter(PremiumResourceMapper.getProPlanPair().first) { lazyView, _, index ->
            showBottomAd(lazyView, index)
        }
    }

    private val topAdapter by lazy {
        LazyNativeAdAdapter(PremiumResourceMapper.getProPlanPair().first) { lazyView, _, index ->
            showTopAd(lazyView, index)
        }
    }

    /**
     * Non-null only in carousel mode: secondList when isShowTimeZoneNativeTop is on (set up by
     * setupBottomLayout), otherwise firstList (set up by setupTopLayout). Being lazy, the flags
     * are read once, at first access.
     */
    private val nativeList: NativeListLarge? by lazy {
        if (FeatureConfig.instance.isChangeNativeUiTimeZone()) {
            if (FeatureConfig.instance.isShowTimeZoneNativeTop()) {
                binding.secondList
            } else {
                binding.firstList
            }
        } else {
            null
        }
    }

    /**
     * Mirrors nativeList: non-null only when carousel mode is off, so for a given flag value only
     * one of the two is set, and every use goes through a safe call.
     */
    private val lazyAd: LazyViewNativeAd? by lazy {
        if (FeatureConfig.instance.isChangeNativeUiTimeZone()) {
            null
        } else {
            if (FeatureConfig.instance.isShowTimeZoneNativeTop()) {
                binding.secondAd
            } else {
                binding.firstAd
            }
        }
    }

    private var atStart = true
    // endregion

    private fun setupListeners() {
        binding.image.setOnSafeClick {
            openIntro(it)
        }

        // Back press finishes this activity directly.
        onBackPressedDispatcher.addCallback {
            finish()
        }
    }

    private fun openIntro(view: View) {
        startActivity(
            Intent(this, IntroActivity::class.java)
        )
    }

    /**
     * The view model's list is submitted once here and not observed afterwards. lazyAd gets its
     * layout from the first value of the pro-plan pair, while ad loads elsewhere pass the second
     * value.
     */
    private fun setupRecycler() = binding.recyclerView.apply {
        adapter = this@TimeZoneActivity.adapter
        layoutManager = LinearLayoutManager(
            this@TimeZoneActivity,
            RecyclerView.VERTICAL,
            false
        )
        this@TimeZoneActivity.adapter.submitList(viewModel.timeZones)

        lazyAd?.setNativeAdLayout(PremiumResourceMapper.getProPlanPair().first)
    }

    private fun showBottomAd(lazyView: LazyViewNativeAd, index: Int) {
        // The item index is not passed on, so both carousel items get the same load request.
        loadNativeAd(
            lazyView,
            PremiumResourceMapper.getProPlanPair().second,
        )
    }

    private fun showTopAd(lazyView: LazyViewNativeAd, index: Int) {
        loadNativeAd(
            lazyView,
            PremiumResourceMapper.getProPlanPair().second,
        )
    }

    private fun observeAdState() {
        // The flow is fetched once. repeatOnLifecycle restarts collection each time the activity
        // reaches STARTED and cancels it when stopped, so visibility is reapplied on return.
        val premiumState = viewModel.premiumState()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                premiumState.collect(AdVisibilityUpdater(this@TimeZoneActivity))
            }
        }
    }

    override fun initViews(bundle: Bundle?) {
        setupRecycler()
        setupListeners()
        observeAdState()
        chooseLayout()
    }

    override fun inflateBinding(inflater: LayoutInflater) = ListAdBinding.inflate(inflater)

    // Switches the ad carousel between its two items every 3 seconds while the scope is active.
    private fun startScrollPolling(recyclerView: RecyclerView) {
        // Cancelling first keeps a single timer: both layouts start one, and every idle scroll
        // state calls this again.
        scrollJob?.cancel()
        scrollJob = lifecycleScope.launch {
            while (isActive) {
                // The wait comes before the scroll, so the first switch happens 3000 ms after
                // start.
                delay(3000)
                val scrollDown = getCurrentScroll(recyclerView)
                recyclerView.smoothScrollToPosition(if (scrollDown) 1 else 0)
            }
        }
    }

    // region Utilities
    private fun getCurrentScroll(recyclerView: RecyclerView): Boolean {
        val lm = recyclerView.layoutManager as LinearLayoutManager
        val position = lm.findFirstCompletelyVisibleItemPosition()

        // Example: item 0 fully visible gives true and the carousel moves to 1; item 1 gives false
        // and it moves back to 0; any other position, including -1 when no item is fully visible
        // mid-scroll, also gives false and so moves to 0.
        val scrollDown = when (position) {
            1 -> {
                atStart = false; // go back to the first item

                false
            }

            0 -> {
                atStart = true; // go to the second item

                true
            }

            else -> false
        }
        return scrollDown
    }

    private fun addScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                when (newState) {
                    // An automatic smooth scroll also ends in the idle state, so each carousel
                    // move and each settled user swipe restarts the three-second countdown.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // scrolling stopped
                        startScrollPolling(recyclerView)
                    }

                    // Stops the timer while a finger is on the carousel so it cannot fight the
                    // drag; polling resumes on idle.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // user touching

                        scrollJob?.cancel()
                    }
                }
            }
        })
    }
    // endregion

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the single ad view gets a fresh load each time the screen
        // returns; in carousel mode lazyAd is null and nothing happens.
        lazyAd?.let {
            loadNativeAd(
                it,
                PremiumResourceMapper.getProPlanPair().second
            )
        }
    }

    /**
     * Each emitted premium-state value makes both ad containers VISIBLE only when the remote
     * time-zone ad switch is on and the value is false, otherwise GONE; the null container is
     * skipped.
     */
    private class AdVisibilityUpdater(
        private val activity: TimeZoneActivity,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            activity.lazyAd?.visibility =
                if (RemoteAdConfig.instance.isShowAdTimeZone() && !value) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            activity.nativeList?.visibility =
                if (RemoteAdConfig.instance.isShowAdTimeZone() && !value) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    private fun chooseLayout() {
        // Carousel setup runs only in carousel mode for non-premium users, with premium read once
        // here; the else-if test is the negation of the first, so exactly one setup runs.
        if (FeatureConfig.instance.isChangeNativeUiTimeZone()) {
            if (!viewModel.isPremium()) {
                if (FeatureConfig.instance.isShowTimeZoneNativeTop()) {
                    setupBottomLayout()
                } else if (!FeatureConfig.instance.isShowTimeZoneNativeTop()) {
                    setupTopLayout()
                }
            }
        }
    }

    private fun setupTopLayout() {
        nativeList?.adapter = topAdapter
        nativeList?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Two entries, indexes 0 and 1, matching the two positions the timer alternates between.
        topAdapter.submitList(
            listOf(
                LazyAdEntry(PremiumResourceMapper.getProPlanPair().second, 0),
                LazyAdEntry(PremiumResourceMapper.getProPlanPair().second, 1),
            )
        )

        val constraintSet = ConstraintSet()
        val constraintLayout = binding.root
        // Cloning the root's current constraints means only the list's bottom edge changes, pinned
        // above firstList; all other constraints stay.
        constraintSet.clone(constraintLayout)

        constraintSet.connect(
            binding.recyclerView.id,
            ConstraintSet.BOTTOM,
            binding.firstList.id,
            ConstraintSet.TOP
        )
        constraintSet.applyTo(constraintLayout)
        // Snapping settles each swipe or smooth scroll on one whole item, letting getCurrentScroll
        // find a fully visible 0 or 1.
        PagerSnapHelper().attachToRecyclerView(nativeList?.recyclerView)
        addScrollListener(nativeList!!.recyclerView)
        startScrollPolling(nativeList!!.recyclerView)
    }

    private fun setupBottomLayout() {
        nativeList?.adapter = bottomAdapter
        nativeList?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        bottomAdapter.submitList(
            listOf(
                LazyAdEntry(PremiumResourceMapper.getProPlanPair().second, 0),
                LazyAdEntry(PremiumResourceMapper.getProPlanPair().second, 1),
            )
        )

        val constraintSet = ConstraintSet()
        val constraintLayout = binding.root
        constraintSet.clone(constraintLayout)

        // Pins the list's top edge below secondList, the mirror of the connection in
        // setupTopLayout.
        constraintSet.connect(
            binding.recyclerView.id,
            ConstraintSet.TOP,
            binding.secondList.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(constraintLayout)


        PagerSnapHelper().attachToRecyclerView(nativeList?.recyclerView)
        addScrollListener(nativeList!!.recyclerView)
        startScrollPolling(nativeList!!.recyclerView)
    }
}
