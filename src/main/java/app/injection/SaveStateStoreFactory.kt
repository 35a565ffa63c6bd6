/*
 * Each call builds a new SaveStateStore over the DirectoriesManager passed in.
 */
package app.injection

import app.savestates.SaveStateStore
import app.storage.DirectoriesManager

/** Save states (AppInjector id 24). */
object SaveStateStoreFactory {
    @JvmStatic
    fun provide(directoriesManager: DirectoriesManager): SaveStateStore = SaveStateStore(directoriesManager)
}
