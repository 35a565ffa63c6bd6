/*
 * Records an app exit through AppExitTracker when the user removes the app's task, unless that
 * task's root activity is GameActivity or ExitExemptActivity. Starting the service does nothing,
 * and binding is refused.
 */
package com.pelreno.lemuroid.app.utils

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity
import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity as ExitExemptActivity
import ads.nativead.AppExitTracker

class AppExitTrackingService : Service() {

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        // The system will not recreate this service after killing it.
        return Service.START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        val className = rootIntent?.component?.className

        // A missing rootIntent or component gives a null name, which is not in the set, so the
        // exit is still tracked.
        if (className !in excludedClassNames) {
            AppExitTracker.trackExit()
            // Excluded tasks skip this, so the service keeps running.
            stopSelf()
        }
    }

    companion object {

        // Removing a task rooted at one of these activities is not counted as an app exit.
        private val excludedClassNames = setOf(
            GameActivity::class.java.name,
            ExitExemptActivity::class.java.name,
        )
    }
}
