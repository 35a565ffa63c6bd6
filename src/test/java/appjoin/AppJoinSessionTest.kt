/*
 * Checks that the daily session count restarts on a new day: with a stored start two days old and
 * a stale count of 5, the first app start sets it to 1 and a second start that day to 2.
 */
package appjoin

import ads.nativead.SessionCounter
import com.pelreno.lemuroid.app.utils.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppJoinSessionTest {

    @Test
    fun foregroundSessionsCountFromOneOnANewDay() {
        val context = RuntimeEnvironment.getApplication()
        // Two days is 172,800,000 ms; the Long factor at the end makes the product a Long.
        PrefManager.sessionDateStartMillis = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L
        PrefManager.sessionNumberToday = 5

        SessionCounter.onAppStart(context)
        assertEquals(1, PrefManager.sessionNumberToday)
        SessionCounter.onAppStart(context)
        assertEquals(2, PrefManager.sessionNumberToday)
    }
}
