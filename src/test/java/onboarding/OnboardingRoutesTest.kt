/*
 * Drives the start and onboarding screens one tap at a time and asserts which activity each one
 * opens next. AppFixture starts each screen from a real intent, taps list rows and reads the
 * intent the screen starts. The launcher routes by premium state and by attribution, and the
 * language screen applies an app-wide locale. The intro pages hold back Next and then hand off to
 * the paywall, the notification screen or main, while the notification screen offers the app
 * settings after a denial. Every test begins and ends as a fresh user, because the premium flags,
 * the prefs and the app locale outlive a single test.
 */
package onboarding

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.dialog.ExitConfirmDialog
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.intro.IntroActivity
import com.pelreno.lemuroid.app.mobile.feature.language.LanguageActivity
import com.pelreno.lemuroid.app.mobile.feature.launcher.LauncherActivity
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity
import com.pelreno.lemuroid.app.mobile.feature.notification.NotificationActivity
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity
import com.pelreno.lemuroid.app.mobile.feature.time_zone.TimeZoneActivity
import com.pelreno.lemuroid.app.utils.PrefManager
import fxc.dev.common.premium.PremiumManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppFixture

/** The start and onboarding screens' routes, each screen started from the intent the app builds. */
@RunWith(RobolectricTestRunner::class)
class OnboardingRoutesTest {
    private val app get() = AppFixture.app

    @Before
    fun freshUser() = AppFixture.freshUser()

    @After
    fun leaveNoState() {
        AppFixture.freshUser()
        // Application locales stay set for the whole process, so the French or Spanish picked by
        // the language test would otherwise remain in force in later tests. The empty list
        // restores the system default.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    @Test
    fun theSplashSendsPremiumUsersToMainAndPaidTrafficToThePaywallFirst() {
        PremiumManager.INSTANCE.getInstance().setInappPurchased(true)
        assertEquals(MainActivity::class.java.name, AppFixture.nextScreen(AppFixture.start<LauncherActivity>(AppFixture.launchIntent(), 1000)))

        // Drops the purchase set above, so only the attribution network decides the second route.
        AppFixture.freshUser()
        PrefManager.attributionNetwork = "tiktok"
        assertEquals(SubscriptionActivity::class.java.name, AppFixture.nextScreen(AppFixture.start<LauncherActivity>(AppFixture.launchIntent(), 1000)))
    }

    @Test
    fun languageDoneAppliesThePickedLocaleThenGoesOnOrFromSettingsOnlyCloses() {
        val language = AppFixture.start<LanguageActivity>(Intent(app, LanguageActivity::class.java))
        assertEquals(17, language.binding.rvLanguages.adapter!!.itemCount)
        // Finds the row by language code rather than by a fixed position among the 17 languages.
        AppFixture.tapRow(language.binding.rvLanguages, language.viewModel.languages.indexOfFirst { it.code == "fr" })
        language.binding.btnDone.performClick()
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        AppFixture.follow(language, TimeZoneActivity::class.java)

        // Settings opens it with isFromSetting.
        val fromSettings = AppFixture.start<LanguageActivity>(Intent(app, LanguageActivity::class.java).putExtra("isFromSetting", true))
        AppFixture.tapRow(fromSettings.binding.rvLanguages, fromSettings.viewModel.languages.indexOfFirst { it.code == "es" })
        fromSettings.binding.btnDone.performClick()
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertTrue(fromSettings.isFinishing)
        assertNull(AppFixture.next(fromSettings))
    }

    @Test
    fun theIntroLocksNextAtFirstThenMarksOnboardingDoneAndOpensNotificationsOrMain() {
        val timeZone = AppFixture.start<TimeZoneActivity>(Intent(app, TimeZoneActivity::class.java))
        timeZone.binding.image.performClick()
        val intro = AppFixture.follow(timeZone, IntroActivity::class.java)
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which here
        // equals the position, so this finds the Next button on the visible page. Each tap is
        // followed by a second of idling so that posted work runs.
        fun next() = intro.supportFragmentManager.findFragmentByTag("f${intro.binding.viewPager.currentItem}")!!
            .requireView().findViewById<View>(R.id.tv_next).performClick().also { AppFixture.idle(1000) }

        // The first Next is ignored because the page is still locked: the pager stays on 0 until
        // two more seconds pass.
        next()
        assertEquals(0, intro.binding.viewPager.currentItem)
        AppFixture.idle(2000)
        next()
        next()
        // Once the lock opens, two taps reach page 2 and start the paywall, but onboarding is
        // marked complete only by the following Next.
        assertEquals(SubscriptionActivity::class.java.name, AppFixture.nextScreen(intro))
        assertEquals(2, intro.binding.viewPager.currentItem)
        assertFalse(PrefManager.hasCompletedOnboarding)
        next()
        assertTrue(PrefManager.hasCompletedOnboarding)
        assertEquals(NotificationActivity::class.java.name, AppFixture.nextScreen(intro))

        // Without the notification permission the last Next opens the notification screen; once
        // the permission is granted, the same tap goes straight to main.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        next()
        assertEquals(MainActivity::class.java.name, AppFixture.nextScreen(intro))
    }

    @Test
    fun notificationsLaterOpensMainAndAPermanentDenialOffersTheAppSettings() {
        val notifications = AppFixture.start<NotificationActivity>(Intent(app, NotificationActivity::class.java))
        notifications.binding.tvMaybeLater.performClick()
        val main = AppFixture.next(notifications)!!
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // Together the two flags make main the root of a fresh task, so Back cannot return to
        // onboarding.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags)

        notifications.binding.btnAllowNoti.performClick()
        val request = shadowOf(notifications).lastRequestedPermission
        // Feeds a denial back through the activity's own result callback, using the request code
        // it asked with. This makes the screen show the exit-confirm dialog, whose exit button
        // opens this app's details page in system settings.
        notifications.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        AppFixture.idle()
        (ShadowDialog.getLatestDialog() as ExitConfirmDialog).binding.btnExit.performClick()
        val settings = AppFixture.next(notifications)!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.data?.schemeSpecificPart)
    }
}
