/*
 * Each call builds a new SaveFileStore on the DirectoriesManager it is given, keeping nothing
 * here.
 */
package app.injection

import app.storage.DirectoriesManager
import com.pelreno.lemuroid.lib.saves.SaveFileStore

/** Battery saves (AppInjector id 22). */
object SaveFileStoreFactory {
    @JvmStatic
    fun provide(directoriesManager: DirectoriesManager): SaveFileStore = SaveFileStore(directoriesManager)
}
