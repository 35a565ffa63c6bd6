// Stand-in for the Adjust SDK (not served): no server is reached; it keeps its config and records
// the events it is given.
package com.adjust.sdk

import android.content.Context

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {
    companion object {
        const val ENVIRONMENT_SANDBOX = "sandbox"
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}

/**
 * The Adjust SDK checks an event's token and does not track an invalid one; here any string is
 * taken.
 */
class AdjustEvent(val eventToken: String)

object AdjustFactory {
    @JvmStatic
    var logger: ILogger = Logger()
        private set

    @JvmStatic
    fun setLogger(logger: ILogger) {
        this.logger = logger
    }
}

object Adjust {
    var config: AdjustConfig? = null
        private set

    /** The events tracked so far, oldest first. */
    val trackedEvents = mutableListOf<AdjustEvent>()

    @JvmStatic
    fun onCreate(config: AdjustConfig) {
        this.config = config
        AdjustFactory.logger.info("Adjust started for %s", config.appToken)
    }

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        trackedEvents += event
        AdjustFactory.logger.debug("Event tracked %s", event.eventToken)
    }
}
