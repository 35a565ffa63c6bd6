/*
 * Checks that the exit-confirm dialog shows its message, runs the exit listener only once for two
 * quick taps and dismisses itself, then runs it again for a tap after a second of looper time.
 */
package screenfoundations

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.dialog.ExitConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FoundationsDialogTest {
    @Test
    fun exitDialogRunsItsExitOnceForADoubleTapAndAgainAfterThePause() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var exits = 0
        val dialog = ExitConfirmDialog(activity, "Exit?", "Leave the app", "Exit", "Stay")
        dialog.setOnExitAppListener { exits++ }
        dialog.show()
        assertEquals("Leave the app", dialog.binding.tvMessage.text.toString())

        dialog.binding.btnExit.performClick()
        dialog.binding.btnExit.performClick()
        assertEquals(1, exits)
        assertFalse(dialog.isShowing)

        // Advancing the main looper by a second clears the double-tap guard, so the next tap
        // counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.binding.btnExit.performClick()
        assertEquals(2, exits)
    }
}
