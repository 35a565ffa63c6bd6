/*
 * Keeps a per-day session count in PrefManager. Each app start bumps the count, and the count
 * starts over when the day changes.
 */
package ads.nativead

import android.content.Context
import com.pelreno.lemuroid.app.utils.PrefManager
import java.util.Calendar

/** Counts the app's foreground sessions of the current day (reset on the first one of a new day). */
object SessionCounter {
    fun onAppStart(context: Context) {
        // Local midnight of today in the default time zone. If the stored start differs, for
        // example yesterday's midnight, the count drops to 0 and then becomes 1.
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        if (PrefManager.sessionDateStartMillis != today) {
            PrefManager.sessionDateStartMillis = today
            PrefManager.sessionNumberToday = 0
        }
        PrefManager.sessionNumberToday += 1
    }
}
