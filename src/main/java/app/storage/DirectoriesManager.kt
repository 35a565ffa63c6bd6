/*
 * Maps each kind of app data to a folder under the app's private files directory; every getter but
 * the copies one creates its folder on each call, so callers can write into the result at once.
 * The copies folder itself is never created here, only its roms parent.
 */
package app.storage

import android.content.Context
import java.io.File

/** Folders of the app's own storage. */
class DirectoriesManager(private val context: Context) {
    /**
     * Every other folder derives from this, so changing it relocates all app data; it is read
     * fresh from the context on each access.
     */
    val baseDirectory: File get() = context.filesDir

    /** Installed games, one folder per system. */
    fun getInternalRomsDirectory(): File = File(baseDirectory, "roms").also(File::mkdirs)

    /** Downloaded cores. */
    fun getCoresDirectory(): File = File(baseDirectory, "cores").also(File::mkdirs)

    /** BIOS files and other files the cores read. */
    fun getSystemDirectory(): File = File(baseDirectory, "system").also(File::mkdirs)

    /** Battery saves (save RAM), one file per game. */
    fun getSavesDirectory(): File = File(baseDirectory, "saves").also(File::mkdirs)

    /** Save states, one folder per core. */
    fun getStatesDirectory(): File = File(baseDirectory, "states").also(File::mkdirs)

    /** Previews of the save states, beside them by the same names. */
    fun getStatesPreviewDirectory(): File = File(baseDirectory, "state-previews").also(File::mkdirs)

    /** Where picked game files are copied when no folder was chosen; indexed with the installed games. */
    fun getCopiesDirectory(): File = File(getInternalRomsDirectory(), "copies")

    /** The copies folder as shown to the user. */
    fun getDisplayPath(): String = getCopiesDirectory().absolutePath
}
