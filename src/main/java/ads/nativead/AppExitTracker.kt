/*
 * Sends one APP_EXIT analytics event per session, tagged with the last screen passed to
 * setPlacement. All access is synchronized, so calls from different threads see one flag and
 * screen.
 */
package ads.nativead

import androidx.core.os.bundleOf
import placement.AdPlacement
import tracking.AnalyticsTracker

/**
 * Reports the user leaving the app (its task removed), at most once per foreground session, with
 * the screen last shown.
 */
object AppExitTracker {
    private var placement = ""
    private var tracked = false

    /** A new foreground session: its exit is reported again. */
    @Synchronized
    fun reset() {
        tracked = false
    }

    @Synchronized
    fun setPlacement(screen: String) {
        placement = screen
    }

    @Synchronized
    fun trackExit() {
        if (tracked) return
        // The flag is set before the event is sent, so repeat calls return early until reset runs.
        tracked = true
        AnalyticsTracker.get(AdPlacement).track(
            bundleOf("firebase" to bundleOf("event_name" to "APP_EXIT", "screen" to placement)),
        )
    }
}
