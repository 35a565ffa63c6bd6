/*
 * Builds a TimeProvider and hands it, with the application, to TimeAccessManager, then returns the
 * result to androidx.startup. It declares no dependencies, so startup may run it in any order.
 */
package fxc.dev.common.timeAccess

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber
import timeapi.TimeAccess
import timeapi.TimeProvider

class TimeAccessInitializer : Initializer<TimeAccess> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    override fun create(context: Context): TimeAccess {
        val timeProvider = TimeProvider()
        // The cast throws if the context is not an Application.
        val timeAccessManager = TimeAccessManager.initialize(context as Application, timeProvider)
        Timber.tag(TAG).i("TimeAccessManager initialized successfully!")
        return timeAccessManager
    }

    companion object {
        private const val TAG = "Initializer"
    }
}
