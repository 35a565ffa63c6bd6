package app.injection

import app.bios.BiosManager
import app.storage.DirectoriesManager

/** The known BIOS images (AppInjector id 18); it reads them from the files it is given. */
object BiosManagerFactory {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun provide(directoriesManager: DirectoriesManager): BiosManager = BiosManager()
}
