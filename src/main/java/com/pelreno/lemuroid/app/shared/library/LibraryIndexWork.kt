/*
 * Runs the library index, then queues a separate CoreUpdateWork so that the core downloads run as
 * their own job after indexing. schedule queues the index under one unique name, so at most one
 * index request is pending at a time.
 */
package com.pelreno.lemuroid.app.shared.library

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.library.GameLibrary

/** Indexes the games in app storage into the library in the background, then fetches the cores its systems need. */
class LibraryIndexWork(
    context: Context,
    params: WorkerParameters,
    private val gameLibrary: GameLibrary,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        gameLibrary.indexLibrary()
        // The core job is queued only after indexLibrary returns. If indexing throws, no core
        // download is queued.
        WorkManager.getInstance(applicationContext).enqueue(OneTimeWorkRequestBuilder<CoreUpdateWork>().build())
        return Result.success()
    }

    companion object {
        /**
         * Shared by every schedule call. With REPLACE, any unfinished request under this name is
         * cancelled and the new one is queued.
         */
        const val UNIQUE_WORK_ID = "library_index_work"

        /** Indexes after an import; a new request replaces one still queued, so the index runs once over all picked files. */
        fun schedule(context: Context) {
            WorkManager.getInstance(context).enqueueUniqueWork(
                UNIQUE_WORK_ID,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<LibraryIndexWork>().build(),
            )
        }
    }
}
