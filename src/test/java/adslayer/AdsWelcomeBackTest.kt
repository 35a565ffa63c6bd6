/*
 * Tests the welcome-back screen that comes up when the app returns from the background. It must
 * appear over the main screen together with an app-open ad, and must not appear over the paywall
 * or for a premium user. Each test starts and ends as a fresh user with no ad shown on record, so
 * premium state set by one test does not reach the next.
 */
package adslayer

import ads4.AdsManager
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity
import fxc.dev.common.premium.PremiumManager
import fxc.dev.fox_ads.appOpenAd.WelcomeBackActivity
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.AppFixture

@RunWith(RobolectricTestRunner::class)
class AdsWelcomeBackTest {
    private val process get() = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    @Before
    fun setUp() {
        AppFixture.freshUser()
        AdsManager.getInstance().setLastShownTime(0)
        process.currentState = Lifecycle.State.RESUMED
    }

    @After
    fun tearDown() = AppFixture.freshUser()

    /** The main screen as the launcher opens it, past the prompts a first start shows. */
    private fun startMain(): MainActivity {
        val main = AppFixture.start<MainActivity>(Intent(AppFixture.app, MainActivity::class.java), 1000)
        // Steps past every screen the first start launches, so only the main screen is left.
        while (AppFixture.next(main) != null) Unit
        // A first-start prompt may still be open; dismissing it leaves the main screen in front.
        ShadowDialog.getLatestDialog()?.dismiss()
        return main
    }

    /** The app goes to the background and comes back over [screen]. */
    private fun backAndForth(screen: Activity): Activity {
        // Going from resumed to created and back sends the process stop and start events, just as
        // a trip to the background would.
        process.currentState = Lifecycle.State.CREATED
        process.currentState = Lifecycle.State.RESUMED
        AppFixture.idle()
        return screen
    }

    @Test
    fun overTheMainScreenTheWelcomeBackScreenAndTheAppOpenAdShowAndCloseTogether() {
        val welcome = AppFixture.follow(backAndForth(startMain()), WelcomeBackActivity::class.java)
        AppFixture.idle(2_000)
        // A nonzero last shown time shows that the app-open ad went up, and the welcome screen
        // closes along with it.
        assertNotEquals("the ad was shown and dismissed", 0L, AdsManager.getInstance().getLastShownTime())
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun notOverThePaywall() {
        val main = startMain()
        main.binding.ivPremium.performClick()
        val paywall = AppFixture.start<SubscriptionActivity>(AppFixture.next(main)!!, 100)
        assertNull(AppFixture.nextScreen(backAndForth(paywall)))
    }

    @Test
    fun notForAPremiumUser() {
        val main = startMain()
        PremiumManager.INSTANCE.getInstance().isSubscribed(true)
        // Premium is turned on after the main screen is up, so the check must read it at return
        // time rather than at start.
        assertNull(AppFixture.nextScreen(backAndForth(main)))
    }
}
