/*
 * Each call builds a new SaveSyncManager from the Context passed in, returned as the graph's sync
 * binding.
 */
package app.injection

import android.content.Context
import app.savesync.SaveSyncManager
import app.storage.DirectoriesManager

/** Cloud sync of saves (AppInjector id 21). */
object SaveSyncManagerFactory {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun provide(context: Context, directoriesManager: DirectoriesManager): SaveSyncManager = SaveSyncManager(context)
}
