// Stand-in for Firebase Analytics (not served): no server is reached; events are recorded in
// [FirebaseAnalytics.loggedEvents].
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    class LoggedEvent(val name: String, val params: Bundle?)

    val loggedEvents = mutableListOf<LoggedEvent>()

    /**
     * Keeps any name; Firebase drops invalid or reserved event names.
     */
    fun logEvent(name: String, params: Bundle?) {
        loggedEvents += LoggedEvent(name, params)
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
