/*
 * Builds one (system id, core name) pair per system from the games in the database and hands the
 * whole list to ContentLoader in one call. WorkManager reruns the worker later if that load fails.
 */
package com.pelreno.lemuroid.app.shared.library

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.model.ContentLoader
import app.core.model.CoreSelector
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase

/**
 * Downloads the cores the library needs: for each system that has games, the core the player
 * selected for it (or its first core). Fails, to be retried, when a download fails.
 */
class CoreUpdateWork(
    context: Context,
    params: WorkerParameters,
    private val database: RetrogradeDatabase,
    private val contentLoader: ContentLoader,
    private val coreSelector: CoreSelector,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val cores = database.gameDao().getAllGames()
            .distinctBy { it.systemId }
            .filter { it.cores.isNotEmpty() }
            .map { it.systemId to coreSelector.loadSelectedCore(it)!!.name }
        // With an empty library, the work finishes at once without calling the loader.
        if (cores.isEmpty()) return Result.success()
        return if (contentLoader.load(applicationContext, cores).isSuccess) Result.success() else Result.retry()
    }
}
