/*
 * Wraps the given DirectoriesManager in a DirectoryStorageProvider, returned as a StorageBackend
 * so the registry can hold it beside the other provider.
 */
package app.injection

import android.content.Context
import app.storage.DirectoriesManager
import app.storage.DirectoryStorageProvider
import app.storage.StorageBackend

/** The provider of the games in the app's own storage (AppInjector id 15). */
object DirectoryStorageProviderFactory {
    @JvmStatic
    fun provide(context: Context, directoriesManager: DirectoriesManager): StorageBackend =
        DirectoryStorageProvider(directoriesManager)
}
