/*
 * Wraps ChannelHandler.update in a WorkManager job so the channel refresh runs in the background.
 * enqueue uses one unique name, so a burst of requests collapses into one.
 */
package com.pelreno.lemuroid.app.tv.channel

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

/** Publishes the recent games on the TV home-screen channel. */
class ChannelUpdateWork(
    context: Context,
    workerParams: WorkerParameters,
    private val channelHandler: ChannelHandler,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // The work reports success whenever update returns. An exception thrown from update fails
        // the work instead.
        channelHandler.update()
        return Result.success()
    }

    companion object {
        /**
         * With REPLACE, any unfinished update under this name is cancelled, so the newest request
         * is the one that runs.
         */
        private const val UNIQUE_WORK_ID = "ChannelUpdateWork"

        /** Queues one update; a pending one is replaced. */
        fun enqueue(context: Context) {
            WorkManager.getInstance(context).enqueueUniqueWork(
                UNIQUE_WORK_ID,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.from(ChannelUpdateWork::class.java),
            )
        }
    }
}
