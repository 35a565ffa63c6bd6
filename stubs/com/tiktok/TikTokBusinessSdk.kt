// Stand-in for the TikTok Business SDK (not served): no server is reached; initialization succeeds
// at once and tracked events are recorded in [TikTokBusinessSdk.trackedEvents].
package com.tiktok

import android.app.Application
import com.tiktok.appevents.base.TTBaseEvent

object TikTokBusinessSdk {
    enum class LogLevel { NONE, INFO, WARN, DEBUG }

    interface TTInitCallback {
        fun success()

        fun fail(code: Int, msg: String)
    }

    class TTConfig(val application: Application, val accessToken: String) {
        var appId: String? = null
            private set
        var ttAppId: String? = null
            private set
        var debug = false
            private set
        var logLevel = LogLevel.INFO
            private set

        fun setAppId(appId: String): TTConfig = apply { this.appId = appId }

        fun setTTAppId(ttAppId: String): TTConfig = apply { this.ttAppId = ttAppId }

        fun openDebugMode(): TTConfig = apply { debug = true }

        fun setLogLevel(level: LogLevel): TTConfig = apply { logLevel = level }
    }

    var config: TTConfig? = null
        private set
    var isTracking = false
        private set

    /** The events tracked so far, oldest first. */
    val trackedEvents = mutableListOf<TTBaseEvent>()

    @JvmStatic
    fun initializeSdk(config: TTConfig, callback: TTInitCallback) {
        this.config = config
        callback.success()
    }

    @JvmStatic
    fun startTrack() {
        isTracking = true
    }

    @JvmStatic
    fun trackTTEvent(event: TTBaseEvent) {
        trackedEvents += event
    }
}
