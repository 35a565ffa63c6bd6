/*
 * Walks the guide, tutorial, access-warning, selection and play-demo screens in the order the app
 * chains them, following each started intent into the next activity. The guide's steps sit in a
 * pager nested inside the guide's first page, so they are reached through that page's child
 * fragment manager. Where the guide's last step leads depends on the view model's importUri. Where
 * play demo leads depends on whether the user holds a subscription.
 */
package onboarding

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.guide.GuideFragment
import app.remoteconfig.RemoteAdConfig
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.access_warning.AccessWarningActivity
import com.pelreno.lemuroid.app.mobile.feature.guide.GuideActivity
import com.pelreno.lemuroid.app.mobile.feature.importgame.ImportGameActivity
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity
import com.pelreno.lemuroid.app.mobile.feature.play_demo.PlayDemoActivity
import com.pelreno.lemuroid.app.mobile.feature.selection.SelectionActivity
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity
import com.pelreno.lemuroid.app.mobile.feature.tutorialvideo.TutorialVideoActivity
import fxc.dev.common.premium.PremiumManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppFixture

/** The guide, tutorial, access-warning, selection and play-demo screens, chained as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {
    private val app get() = AppFixture.app

    @Before
    @After
    fun freshUser() = AppFixture.freshUser()

    /** Taps Next on each of the guide's four steps. */
    private fun walkTheSteps(guide: GuideActivity) {
        // The outer pager's first page, tagged f0, holds the inner step pager, and its steps are
        // found by the same f-plus-position tags, f0 to f3, in the child manager.
        val steps = (guide.supportFragmentManager.findFragmentByTag("f0") as GuideFragment).childFragmentManager
        for (step in 0..3) {
            steps.findFragmentByTag("f$step")!!.requireView().findViewById<View>(R.id.tv_next).performClick()
            // A second of idling after each tap lets the pager move to the next step before that
            // step's fragment is looked up.
            AppFixture.idle(1000)
        }
    }

    @Test
    fun theGuideLeadsToTheTutorialWhoseLinkTheAccessWarningCopies() {
        val guide = AppFixture.start<GuideActivity>(Intent(app, GuideActivity::class.java))
        walkTheSteps(guide)
        val tutorial = AppFixture.follow(guide, TutorialVideoActivity::class.java)
        tutorial.binding.tvTutorialLink.performClick()
        val warning = AppFixture.follow(tutorial, AccessWarningActivity::class.java)
        warning.binding.tvContinue.performClick()
        AppFixture.idle()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Continue on the warning puts the remote-config tutorial URL on the clipboard as the
        // first clip item and then finishes the screen.
        assertEquals(RemoteAdConfig.instance.getVideoTutorialUrl(), clipboard.primaryClip?.getItemAt(0)?.text.toString())
        assertTrue(warning.isFinishing)

        // With a folder to import, the last step opens the import screen instead.
        val importing = AppFixture.start<GuideActivity>(Intent(app, GuideActivity::class.java))
        // Set before the walk, because the last step reads it when choosing the next screen.
        importing.viewModel.importUri = "content://games"
        walkTheSteps(importing)
        assertEquals(ImportGameActivity::class.java.name, AppFixture.nextScreen(importing))
    }

    @Test
    fun selectionListsRomsThenEmulatorsAndPlayDemoOpensMainOnlyWithAccess() {
        // With extra_type set to true the screen lists ROMs, and the selection screen it opens
        // next lists emulators.
        val roms = AppFixture.start<SelectionActivity>(Intent(app, SelectionActivity::class.java).putExtra("extra_type", true))
        assertTrue("N64 ROMs" in AppFixture.texts(roms))
        roms.binding.image.performClick()
        AppFixture.idle(1000)
        val emulators = AppFixture.follow(roms, SelectionActivity::class.java)
        assertTrue("N64 Emulators" in AppFixture.texts(emulators))
        emulators.binding.image.performClick()
        AppFixture.idle(1000)
        val demo = AppFixture.follow(emulators, PlayDemoActivity::class.java)

        // Without a subscription the demo tap opens the paywall; after subscribing, the same tap
        // opens main.
        demo.binding.root.performClick()
        assertEquals(SubscriptionActivity::class.java.name, AppFixture.nextScreen(demo))
        PremiumManager.INSTANCE.getInstance().isSubscribed(true) // useProgram counts a subscription, not a one-off purchase
        AppFixture.idle(1000)
        demo.binding.root.performClick()
        assertEquals(MainActivity::class.java.name, AppFixture.nextScreen(demo))
    }
}
