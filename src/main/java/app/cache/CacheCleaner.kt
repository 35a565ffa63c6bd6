package app.cache

import android.content.Context

/** Clears the app's cache folder. */
object CacheCleaner {
    fun clear(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
