/*
 * Returns BiosInstaller's nested SafStorage, built from the context, under the StorageBackend type
 * that the registry collects.
 */
package app.injection

import android.content.Context
import app.garvorix.BiosInstaller
import app.storage.StorageBackend

/** The provider of files picked through the storage framework (AppInjector id 14). */
object StorageProviderFactory {
    @JvmStatic
    fun provide(context: Context): StorageBackend = BiosInstaller.SafStorage(context)
}
