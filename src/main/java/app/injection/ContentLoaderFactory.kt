/*
 * Builds a CoreDownloader over the folders and the core server's Retrofit client, returned under
 * the ContentLoader type so callers see only that type.
 */
package app.injection

import app.core.model.ContentLoader
import app.core.model.CoreDownloader
import app.storage.DirectoriesManager
import retrofit2.Retrofit

/** Downloads cores from the core server into the cores folder (AppInjector id 8). */
object ContentLoaderFactory {
    @JvmStatic
    fun provide(directoriesManager: DirectoriesManager, retrofit: Retrofit): ContentLoader =
        CoreDownloader(directoriesManager, retrofit)
}
