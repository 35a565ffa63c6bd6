// Stands in for the cloud save sync work (its service cannot be had here): one unique work that
// asks the SaveSyncManager stand-in to sync and fails when sync is not available.
package com.pelreno.lemuroid.app.shared.savesync

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.savesync.SaveSyncManager

class SaveSyncWork(
    context: Context,
    params: WorkerParameters,
    private val saveSyncManager: SaveSyncManager = SaveSyncManager(context),
    @Suppress("unused") private val prefsRepository: app.prefs.PrefsRepository? = null,
) : Worker(context, params) {

    override fun doWork(): Result =
        if (saveSyncManager.sync()) Result.success() else Result.failure()

    companion object {
        const val UNIQUE_WORK_ID = "save_sync_work"

        fun schedule(context: Context) {
            WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(
                UNIQUE_WORK_ID,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<SaveSyncWork>().build(),
            )
        }
    }
}
