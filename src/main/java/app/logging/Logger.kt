/*
 * Writes debug-level messages to logcat under the fixed tag GamePlay.
 */
package app.logging

import android.util.Log

/** Debug log of the game-play classes. */
object Logger {
    private const val TAG = "GamePlay"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}
