/*
 * Shows a two-page guide, one page on importing and one on downloading, with tabs above a pager,
 * and reports the topic being viewed to analytics. The intent's status extra is stored in the view
 * model and picks the starting layout. With "guide" or "download", the tab strip and vFull are
 * hidden, and "download" also opens page 1. Tab changes are tracked only when status is empty. An
 * import started from here that returns RESULT_OK passes that result on and closes the guide.
 */
package com.pelreno.lemuroid.app.mobile.feature.guide

import extensions.setOnSafeClick
import extensions.hide
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import databinding.ActivityGuideBinding
import adapters.GuidePagerAdapter
import tracking.AnalyticsTracker
import placement.AdPlacement
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelreno.lemuroid.app.mobile.feature.importgame.ImportGameActivity
import kotlinx.coroutines.launch
import ads3.AdHostActivity
import app.guide.GuideViewModel
import com.pelreno.lemuroid.R

class GuideActivity : AdHostActivity<ActivityGuideBinding>() {

    override val viewModel: GuideViewModel by viewModels()

    /**
     * The launcher is registered as a field, so it exists before the activity starts, as the
     * result API requires.
     */
    private val importLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            lifecycleScope.launch {
                if (result.resultCode == RESULT_OK) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityGuideBinding.inflate(inflater)

    override fun initViews(savedInstanceState: Bundle?) {
        setupViewPager()
        setupListeners()

        // A missing extra gives an empty status, which matches neither case below and leaves the
        // tabs visible.
        viewModel.status = intent?.getStringExtra("status") ?: ""

        when (viewModel.status) {
            "guide" -> {
                hideContent()
            }

            "download" -> {
                hideContent()
                // This selects tab 1, but the tab listener skips tracking because status is not
                // empty, so the call below records "download" only once.
                binding.viewPager.setCurrentItem(1, true)
            }
        }

        trackGuideView(getTopic())
    }

    override fun onResume() {
        super.onResume()
    }

    private fun setupViewPager() {
        binding.apply {
            viewPager.adapter = GuidePagerAdapter(this@GuideActivity)
            // Swiping is off, so pages change only through the tabs or setCurrentItem.
            viewPager.isUserInputEnabled = false
            // Both true flags refresh the tabs when the adapter changes and smooth-scroll on tab
            // clicks; position 0 is titled as import and every other position as download.
            TabLayoutMediator(
                tlGuide,
                viewPager,
                true,
                true
            ) { tab, position ->
                tab.text = if (position == 0) {
                    getString(R.string.guide_how_to_import)
                } else {
                    getString(R.string.guide_how_to_download)
                }
            }.attach()
        }
    }

    private fun setupListeners() {
        binding.btnBack.setOnSafeClick {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.tlGuide.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // With a launch status set, only the initial call in initViews is tracked.
                if (viewModel.status.isEmpty()) {
                    trackGuideView(getTopic(tab.position))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Do nothing
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Do nothing
            }
        })
    }

    /**
     * Status "download" overrides the position. With that status and position 0, the result is
     * still "download". With an empty status, position 0 gives "import" and position 1 gives
     * "download".
     */
    fun getTopic(position: Int = binding.viewPager.currentItem): String {
        return when {
            viewModel.status == "download" || position == 1 -> "download"
            else -> "import"
        }
    }

    fun launchImport() {
        importLauncher.launch(Intent(this, ImportGameActivity::class.java))
    }

    /**
     * Sends a single bundle that nests event_name GUIDE_VIEW and the topic as guide_topic under
     * the "firebase" key.
     */
    fun trackGuideView(topicType: String) {
        AnalyticsTracker
            .get(AdPlacement)
            .track(
                bundleOf(
                    "firebase" to bundleOf(
                        "event_name" to "GUIDE_VIEW",
                        "guide_topic" to topicType
                    )
                )
            )
    }

    fun hideContent() {
        binding.vFull.hide()
        binding.tlGuide.hide()
    }

    companion object
}
