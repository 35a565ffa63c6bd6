/*
 * Two stateless helpers. One empties the cache folder's contents but keeps the folder and skips it
 * when it cannot be listed; the other cancels work by tag.
 */
package app.cache

import android.content.Context
import androidx.work.WorkManager
import settings.SettingsStore

/** Clears the app's cache folder; stops the library scan. */
object CacheCleaner {
    fun clear(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Stops a queued or running library scan. */
    fun info(context: Context) {
        WorkManager.getInstance(context).cancelAllWorkByTag(SettingsStore.LIBRARY_INDEX_WORK)
    }
}
