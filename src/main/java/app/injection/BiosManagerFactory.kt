/*
 * Every call builds a fresh BiosManager on the DirectoriesManager passed in, and nothing is cached
 * here.
 */
package app.injection

import app.bios.BiosManager
import app.storage.DirectoriesManager

/** The known BIOS images (AppInjector id 18), installed ones kept under the app's storage. */
object BiosManagerFactory {
    @JvmStatic
    fun provide(directoriesManager: DirectoriesManager): BiosManager = BiosManager(directoriesManager)
}
