/*
 * Each call builds a new SlotPreviewStore over the DirectoriesManager passed in, like the two save
 * stores.
 */
package app.injection

import app.savestates.SlotPreviewStore
import app.storage.DirectoriesManager

/** Previews of the save states (AppInjector id 23). */
object SlotPreviewStoreFactory {
    @JvmStatic
    fun provide(directoriesManager: DirectoriesManager): SlotPreviewStore = SlotPreviewStore(directoriesManager)
}
