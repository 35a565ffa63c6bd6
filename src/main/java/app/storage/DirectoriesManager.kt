package app.storage

import android.content.Context
import java.io.File

/** Folders of the app's own storage. */
class DirectoriesManager(private val context: Context) {
    val baseDirectory: File get() = context.filesDir

    /** Installed games, one folder per system. */
    fun getInternalRomsDirectory(): File = File(baseDirectory, "roms").also(File::mkdirs)

    /** Where picked game files are copied when no folder was chosen; indexed with the installed games. */
    fun getCopiesDirectory(): File = File(getInternalRomsDirectory(), "copies")

    /** The copies folder as shown to the user. */
    fun getDisplayPath(): String = getCopiesDirectory().absolutePath
}
