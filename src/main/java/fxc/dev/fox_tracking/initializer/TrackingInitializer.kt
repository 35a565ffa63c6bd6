/*
 * Registers TrackingManager with androidx.startup, which calls create after the listed
 * dependencies and hands on the existing TrackingManager.instance.
 */
package fxc.dev.fox_tracking.initializer

import android.content.Context
import androidx.startup.Initializer
import fxc.dev.common.utils.timber.TimberInitializer
import tracking.TrackingManager

/**
 * Start-up step that makes the ads layer's TrackingManager, the way into the app's analytics.
 */
class TrackingInitializer : Initializer<TrackingManager> {
    /**
     * Timber's initializer runs first, so logging is set up before tracking starts.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(TimberInitializer::class.java)

    override fun create(context: Context): TrackingManager = TrackingManager.instance
}
