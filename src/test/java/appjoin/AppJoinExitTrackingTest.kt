package appjoin

import android.app.Activity
import android.content.Intent
import androidx.startup.InitializationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity
import com.pelreno.lemuroid.app.utils.AppExitTrackingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppFixture

@RunWith(RobolectricTestRunner::class)
class AppJoinExitTrackingTest {

    @Test
    fun appInTheForegroundStartsItsDeclaredExitServiceWhichCountsARemovedTaskOnce() {
        val app = AppFixture.app
        // The device creates the manifest's start-up provider (process lifecycle among its
        // initializers) as the process starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        AppFixture.start<Activity>(AppFixture.launchIntent())
        val started = shadowOf(app).nextStartedService
        assertEquals(AppExitTrackingService::class.java.name, started.component!!.className)
        assertNotNull("declared in the manifest", app.packageManager.resolveService(started, 0))

        val service = Robolectric.buildService(AppExitTrackingService::class.java, started).create().get()
        val exits = { FirebaseAnalytics.getInstance(app).loggedEvents.count { it.name == "APP_EXIT" } }
        // A task rooted at the game screen is not the app being closed.
        service.onTaskRemoved(Intent(app, GameActivity::class.java))
        assertEquals(0, exits())
        service.onTaskRemoved(AppFixture.launchIntent())
        service.onTaskRemoved(AppFixture.launchIntent())
        assertEquals(1, exits())
    }
}
