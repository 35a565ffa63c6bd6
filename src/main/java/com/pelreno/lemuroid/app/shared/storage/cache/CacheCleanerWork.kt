/*
 * Walks every file under the cache directory, sorts the files oldest first by modification time
 * and deletes from the front until the total size is at or below the limit read from preferences.
 */
package com.pelreno.lemuroid.app.shared.storage.cache

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.prefs.PrefsRepository
import cache.CacheSizeOptions
import com.pelreno.lemuroid.R
import java.io.File

/**
 * Keeps the app's cache folder within the size limit the player chose in the advanced settings:
 * deletes the least recently changed files first until the rest fits.
 */
class CacheCleanerWork(
    context: Context,
    params: WorkerParameters,
    private val prefsRepository: PrefsRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // The limit is stored as a string and parsed to a Long. When the key is unset, the default
        // comes from CacheSizeOptions.DEFAULT_SIZE.
        val limit = prefsRepository.getString(R.string.pref_key_cache_size_limit, CacheSizeOptions.DEFAULT_SIZE.toString())!!.toLong()
        val files = applicationContext.cacheDir.walkBottomUp().filter(File::isFile).sortedBy(File::lastModified).toList()
        var size = files.sumOf(File::length)
        for (file in files) {
            if (size <= limit) break
            // For example, files of 40, 30 and 50 with a limit of 60 total 120. Dropping the 40
            // leaves 80 and dropping the 30 leaves 50, so the loop stops and keeps the newest
            // file.
            size -= file.length()
            file.delete()
        }
        return Result.success()
    }
}
