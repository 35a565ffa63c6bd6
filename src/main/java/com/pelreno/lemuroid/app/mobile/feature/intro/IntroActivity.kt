/*
 * Runs an onboarding pager that the user moves through with onNextClicked and the back button,
 * since swiping starts disabled. currentPage follows the pager's selected page through a
 * page-change callback, and the navigation methods also change it just before calling
 * setCurrentItem. When getAbNativeFullScreen returns 0 and SubscriptionGate.hasPromoAccess is
 * false, going forward from page 1 or back from page 2 first opens SubscriptionActivity, then
 * changes page 800 ms later. Pressing next on the last page marks the intro completed, records a
 * one-time analytics event, and opens either NotificationActivity or MainActivity.
 */
package com.pelreno.lemuroid.app.mobile.feature.intro

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import ads.nativead.SubscriptionGate
import ads4.toAdsManager
import tracking.AnalyticsTracker
import databinding.ActivityIntroBinding
import app.onboarding.OnboardingPagerAdapter
import app.remoteconfig.FeatureConfig
import placement.AdPlacement
import base.BaseActivity
import app.intro.IntroViewModel
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity
import com.pelreno.lemuroid.app.mobile.feature.notification.NotificationActivity
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity
import com.pelreno.lemuroid.app.utils.PrefManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class IntroActivity : BaseActivity<ActivityIntroBinding, IntroViewModel>() {

    override val viewModel: IntroViewModel by viewModels()

    /**
     * Index of the shown page. It starts at 0, so the back press on the first page finishes the
     * activity.
     */
    private var currentPage = 0

    override fun inflateBinding(inflater: LayoutInflater): ActivityIntroBinding {
        return ActivityIntroBinding.inflate(inflater)
    }

    private fun setupBinding() {
        val activityBinding = binding
    }

    private fun setupPlaceholder() {
    }

    private fun setupViewPager() {
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyInsets)
        val activityBinding = binding
        activityBinding.viewPager.adapter = OnboardingPagerAdapter(this)
        activityBinding.viewPager.offscreenPageLimit = 2
        // With swiping off, pages change only through onNextClicked and handleBackPress, which is
        // where the subscription screen is inserted.
        activityBinding.viewPager.isUserInputEnabled = false
        activityBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
            }
        })

        // Swiping is unlocked only after a short delay
        val ab2 = FeatureConfig.instance.getAbNativeFullScreen()
        // Swiping is turned on only when getAbNativeFullScreen is nonzero. The coroutine runs in
        // lifecycleScope, so it is cancelled if the activity is destroyed before the 3 seconds
        // pass.
        if (ab2 != 0) {
            lifecycleScope.launch {
                delay(3.seconds)
                activityBinding.viewPager.isUserInputEnabled = true
            }
        }
    }

    /**
     * Pads the root by the system bar insets because enableEdgeToEdge lets content draw behind the
     * bars. The insets are returned unconsumed, so child views still receive them.
     */
    private fun applyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val b = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(b.left, b.top, b.right, b.bottom)
        return insets
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupViewPager()
        setupBinding()
        setupPlaceholder()
        // Registering this callback takes over the back button, so it no longer finishes the
        // activity by default.
        onBackPressedDispatcher.addCallback {
            handleBackPress()
        }
    }

    /**
     * Steps back one page, or finishes on page 0. Example: on page 2 with the flag at 0 and no
     * promo access, SubscriptionActivity opens with the onboarding slide animation, and 800 ms
     * later currentPage becomes 1 and the pager moves there.
     */
    private fun handleBackPress() {
        if (currentPage > 0) {
            if (currentPage == 2 && FeatureConfig.instance.getAbNativeFullScreen() == 0 && !SubscriptionGate.hasPromoAccess()) {
                lifecycleScope.launch {
                    // Navigate to subscription
                    startActivity(Intent(this@IntroActivity, SubscriptionActivity::class.java).apply {
                        putExtra("extra_tracking_source", this@IntroActivity.javaClass.simpleName)
                    })
                    overridePendingTransition(
                        R.anim.onboarding_slide_in,
                        R.anim.onboarding_slide_out
                    )
                    delay(800L)
                    currentPage -= 1
                    binding.viewPager.setCurrentItem(currentPage)
                }
            } else {
                binding.viewPager.setCurrentItem(--currentPage)
            }
        } else {
            finish()
        }
    }

    fun completeIntro() {
        val prefs = PrefManager
        // hasCompletedOnboarding guards the block, so the INTRO_COMPLETE event is sent only once
        // across runs.
        if (!prefs.hasCompletedOnboarding) {
            val bundle = Bundle()
            bundle.putString("event_name", "INTRO_COMPLETE")
            AnalyticsTracker.get(AdPlacement).track(
                bundleOf(
                    "firebase" to bundle,
                )
            )
            prefs.hasCompletedOnboarding = true
        }

        // The notification screen is shown only on Android 13 (TIRAMISU) or later when the
        // permission is missing. Every other case goes straight to the main screen.
        if (!SubscriptionGate.hasNotificationPermission(this)
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val intent = Intent(this, NotificationActivity::class.java)
            startActivity(intent)
        } else {
            launchMainActivity()
        }
    }

    fun launchMainActivity() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK clears the current task, so Back from the main screen does
            // not return to the intro.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    fun onNextClicked() {
        val activityBinding = binding
        val viewPager = activityBinding.viewPager
        // If there is no adapter the count is 0, the check below fails, and the intro completes.
        val totalItems = viewPager.adapter?.itemCount ?: 0
        // Example with three pages: presses on pages 0 and 1 advance. On page 2 the test 2 < 2
        // fails, so the completion branch runs.
        if (currentPage < totalItems - 1) {
            if (currentPage == 1 && FeatureConfig.instance.getAbNativeFullScreen() == 0
                && !SubscriptionGate.hasPromoAccess()
            ) {
                // Show the subscription screen between slides, then advance
                lifecycleScope.launch {
                    this@IntroActivity.startActivity(
                        Intent(
                            this@IntroActivity, SubscriptionActivity::class.java).apply {
                                // slide_extra is set only on this forward path. The back path
                                // passes just the tracking source.
                                putExtra("slide_extra", true)
                                putExtra(
                                    "extra_tracking_source",
                                    this@IntroActivity.javaClass.simpleName
                                )
                            }
                    )
                    delay(800L)
                    currentPage++
                    activityBinding.viewPager.setCurrentItem(currentPage)
                }
            } else {
                viewPager.setCurrentItem(++currentPage)
            }
        } else {
            // The ads manager is told the intro is finished before completeIntro starts the next
            // screen.
            AdPlacement.toAdsManager().setIntroCompleted(true)
            completeIntro()
        }
    }

    companion object
}
