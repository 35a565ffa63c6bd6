/*
 * Keeps the last tracked name in a volatile field that any thread can read and only track can
 * write.
 */
package screens

import timber.log.Timber

/** Records the screen (activity or fragment) last shown and logs it. */
object ScreenTracker {
    @Volatile
    var currentScreen: String? = null
        private set

    fun track(screenName: String) {
        currentScreen = screenName
        Timber.tag("ScreenTracker").d("screen=%s", screenName)
    }
}
