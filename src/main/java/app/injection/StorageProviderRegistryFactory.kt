/*
 * Wraps the given set of StorageBackend providers in a new registry. An empty set still builds
 * one, but GameLibraryFactory's single() would then fail.
 */
package app.injection

import android.content.Context
import app.storage.StorageBackend
import app.storage.StorageProviderRegistry

/** The registry of both storage providers, ids 14 and 15 (AppInjector id 13). */
object StorageProviderRegistryFactory {
    @JvmStatic
    fun provide(context: Context, providers: Set<StorageBackend>): StorageProviderRegistry =
        StorageProviderRegistry(providers)
}
