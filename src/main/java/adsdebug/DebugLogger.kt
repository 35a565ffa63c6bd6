package adsdebug

import android.content.Context

/**
 * The ads debug kit's switches: [isEnabled] turns debug output on, [isVerbose] adds the analytics
 * steps to it. [start] readies the kit once per process.
 */
object DebugLogger {
    @Volatile
    var isEnabled = false

    @Volatile
    var isVerbose = false

    @Volatile
    private var initialized = false

    fun isInitialized(): Boolean = initialized

    fun start(context: Context) {
        initialized = true
    }
}
