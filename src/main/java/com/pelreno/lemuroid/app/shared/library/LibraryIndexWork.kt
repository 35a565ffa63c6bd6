package com.pelreno.lemuroid.app.shared.library

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.library.GameLibrary

/** Indexes the games in app storage into the library in the background. */
class LibraryIndexWork(
    context: Context,
    params: WorkerParameters,
    private val gameLibrary: GameLibrary,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        gameLibrary.indexLibrary()
        return Result.success()
    }
}
