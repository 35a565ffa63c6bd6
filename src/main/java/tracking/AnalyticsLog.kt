/*
 * Writes analytics steps to logcat as single lines; every entry point writes at debug level except
 * logInfo, which writes at info level.
 */
package tracking

import android.util.Log

/**
 * The analytics debug log: the steps each sink takes, written to logcat under "Analytics".
 */
object AnalyticsLog {
    private const val TAG = "Analytics"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun logMessage(message: String) = log(message)

    @JvmStatic
    fun logDebug(message: String) = log(message)

    @JvmStatic
    @JvmOverloads
    fun logEvent(sink: String, step: String, status: String, detail: String? = null) =
        log(line(sink, step, status, detail))

    @JvmStatic
    fun logInfo(sink: String, step: String, status: String, detail: String?) {
        Log.i(TAG, line(sink, step, status, detail))
    }

    /**
     * line("adjust", "send", "ok", null) gives "adjust send ok"; a detail of "x" gives "adjust
     * send ok x", and an empty detail is dropped just like null.
     */
    private fun line(sink: String, step: String, status: String, detail: String?) =
        "$sink $step $status" + if (detail.isNullOrEmpty()) "" else " $detail"
}
