// Stand-in for TrueTime (an NTP client, not served): no time server is asked; once initialized it
// answers the device clock.
package com.instacart.library.truetime

import java.util.Date

class TrueTime private constructor() {
    /**
     * Never fails; TrueTime's initialize throws IOException when no NTP answer comes.
     */
    fun initialize() {
        initialized = true
    }

    companion object {
        @Volatile
        private var initialized = false

        @JvmStatic
        fun build(): TrueTime = TrueTime()

        @JvmStatic
        fun isInitialized(): Boolean = initialized

        @JvmStatic
        fun now(): Date {
            check(initialized) { "TrueTime was not initialized" }
            return Date(System.currentTimeMillis())
        }
    }
}
