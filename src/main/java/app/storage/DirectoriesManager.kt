package app.storage

import android.content.Context
import java.io.File

/** Folders of the app's own storage. */
class DirectoriesManager(private val context: Context) {
    val baseDirectory: File get() = context.filesDir

    /** Installed games, one folder per system. */
    fun getInternalRomsDirectory(): File = File(baseDirectory, "roms").also(File::mkdirs)
}
