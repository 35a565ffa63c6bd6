/*
 * Each step takes the intent the current screen recorded on its Robolectric shadow, checks it
 * names the expected activity, starts that activity, prints it, and taps what a user would tap to
 * move on. Long idle calls advance the main looper's fake clock past the screens' timers, so waits
 * of seconds cost no real time. The screens must appear in exactly this order: a change in the
 * flow fails at the first follow whose class does not match.
 */
package start

import android.app.Activity
import android.view.View
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.intro.IntroActivity
import com.pelreno.lemuroid.app.mobile.feature.language.LanguageActivity
import com.pelreno.lemuroid.app.mobile.feature.launcher.LauncherActivity
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity
import com.pelreno.lemuroid.app.mobile.feature.notification.NotificationActivity
import com.pelreno.lemuroid.app.mobile.feature.started.StartedActivity
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity
import com.pelreno.lemuroid.app.mobile.feature.time_zone.TimeZoneActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppFixture

/**
 * Starts the app as the home screen does (the real Application, the launcher's MAIN/LAUNCHER
 * intent) and takes it to the main screen the way a first-time free user does, printing each
 * screen it reaches and the texts it shows. Run: `mvn -B -ntp test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    /**
     * Prints the screen's class and visible texts, then hands the same screen back so calls can be
     * chained.
     */
    private fun <A : Activity> shown(screen: A): A = screen.also { println("${it.javaClass.simpleName}: ${AppFixture.texts(it)}") }

    private fun <A : Activity> follow(from: Activity, type: Class<A>): A = shown(AppFixture.follow(from, type))

    @Test
    fun aFirstTimeFreeUserGoesFromTheLauncherToTheMainScreen() {
        // Clears what earlier tests in the same JVM stored, since a premium or already-onboarded
        // user would take a different path.
        AppFixture.freshUser()
        // The second argument lets one second of looper time pass so the launcher's posted work
        // can ask for the next screen.
        val splash = shown(AppFixture.start<LauncherActivity>(AppFixture.launchIntent(), 1000))

        val started = follow(splash, StartedActivity::class.java)
        started.binding.btnGetStart.performClick()
        AppFixture.idle(12_000) // it waits up to 10 s for an ad before going on

        val language = follow(started, LanguageActivity::class.java)
        // The English row is found by its code rather than a fixed position, so reordering the
        // language list does not break the walk.
        AppFixture.tapRow(language.binding.rvLanguages, language.viewModel.languages.indexOfFirst { it.code == "en" })
        language.binding.btnDone.performClick()

        val timeZone = follow(language, TimeZoneActivity::class.java)
        AppFixture.tapRow(timeZone.binding.recyclerView, 1)
        timeZone.binding.image.performClick()

        val intro = follow(timeZone, IntroActivity::class.java)
        // FragmentStateAdapter tags each page's fragment f followed by its item id, which here is
        // the current position; the 1 s idle after each tap lets the page change settle.
        fun next() = intro.supportFragmentManager.findFragmentByTag("f${intro.binding.viewPager.currentItem}")!!
            .requireView().findViewById<View>(R.id.tv_next).performClick().also { AppFixture.idle(1000) }
        AppFixture.idle(3000) // Next unlocks on the first page after 3 s
        next()
        next()
        // Free users get the paywall between the intro's pages; they close it with its X.
        val paywall = follow(intro, SubscriptionActivity::class.java)
        paywall.binding.ivClose.performClick()
        AppFixture.idle(1000)
        next()

        val notifications = follow(intro, NotificationActivity::class.java)
        notifications.binding.tvContinue.performClick()

        val main = follow(notifications, MainActivity::class.java)
        // Only printed, not asserted: whether MainActivity asks for another screen right away does
        // not fail the walk.
        AppFixture.next(main)?.let { println("MainActivity opens ${it.component?.shortClassName}") }
    }
}
