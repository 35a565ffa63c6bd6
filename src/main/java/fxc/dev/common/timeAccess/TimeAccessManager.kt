/*
 * Grants timed access by storing an absolute end time in a private SharedPreferences file and
 * raising the shared TimePrefs.isUnlock flag. hasAccess checks the flag first, then compares the
 * provider's clock with the stored end, and lowers the flag once that end has passed. One manager
 * is held in the companion object. initialize or setInstance must run before getInstance, which
 * throws until then.
 */
package fxc.dev.common.timeAccess

import android.app.Application
import android.content.Context
import timeapi.TimeAccess
import timeapi.TimeProvider

/**
 * Access for a window of time, judged by [timeProvider]'s clock: [unlock] opens the window, which
 * closes by itself once the clock passes its end. [TimePrefs.isUnlock] tells whether a window is open.
 */
class TimeAccessManager private constructor(
    application: Application,
    private val timeProvider: TimeProvider,
) : TimeAccess {
    private val prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Opens the window from now for [durationMillis]. */
    fun unlock(durationMillis: Long) {
        // The end is stored as a point on the provider's clock. For example, a clock at 1,000,000
        // and a duration of 60,000 store 1,060,000. apply writes to disk asynchronously.
        prefs.edit().putLong(KEY_UNLOCK_END, timeProvider.trueTimeMillis() + durationMillis).apply()
        TimePrefs.isUnlock = true
    }

    override fun hasAccess(): Boolean {
        // While the flag is down, the stored end is not read at all, so access stays refused even
        // if that end is still ahead.
        if (!TimePrefs.isUnlock) return false
        // The comparison is strict, so at exactly the stored end access has already ended. A
        // missing end reads as 0 and is treated the same way.
        if (timeProvider.trueTimeMillis() < prefs.getLong(KEY_UNLOCK_END, 0L)) return true
        // Lowering the flag here lets later calls return at the flag check without reading the
        // preferences.
        TimePrefs.isUnlock = false
        return false
    }

    companion object INSTANCE {
        private const val PREFS_NAME = "time_access"
        private const val KEY_UNLOCK_END = "unlock_end_millis"

        @Volatile
        private var instance: TimeAccessManager? = null

        /**
         * Throws IllegalStateException with this message until initialize or setInstance has
         * stored a manager.
         */
        fun getInstance(): TimeAccessManager =
            checkNotNull(instance) { "TimeAccessManager is not initialized" }

        /** Installs a manager on [timeProvider]'s clock, replacing any earlier one. */
        fun setInstance(application: Application, timeProvider: TimeProvider): TimeAccessManager =
            TimeAccessManager(application, timeProvider).also { instance = it }

        /** Installs a manager on [timeProvider]'s clock unless one is installed already. */
        @Synchronized
        fun initialize(application: Application, timeProvider: TimeProvider): TimeAccessManager =
            instance ?: setInstance(application, timeProvider)
    }
}
