/*
 * Builds the GameLibrary on the database, the metadata provider and the folders of the app-storage
 * provider that it takes from the registry.
 */
package app.injection

import app.bios.BiosManager
import app.library.GameLibrary
import app.metadata.MetadataProvider
import app.storage.DirectoryStorageProvider
import app.storage.StorageProviderRegistry
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase

/** The game library over the app-storage provider the registry holds (AppInjector id 12). */
object GameLibraryFactory {
    @JvmStatic
    fun provide(
        database: RetrogradeDatabase,
        registry: StorageProviderRegistry,
        metadataProvider: MetadataProvider,
        biosManager: BiosManager,
    ): GameLibrary {
        // The other provider type is filtered out first. single() then throws unless exactly one
        // DirectoryStorageProvider remains, so a registry with none, or with two, fails here.
        val appStorage = registry.providers.filterIsInstance<DirectoryStorageProvider>().single()
        return GameLibrary(database, appStorage.directoriesManager, metadataProvider)
    }
}
