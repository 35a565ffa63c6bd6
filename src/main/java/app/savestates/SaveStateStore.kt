/*
 * Keeps each game's save RAM as one .srm file in the saves folder; reads and writes run on the IO
 * dispatcher, while the timestamp lookup blocks its caller.
 */
package app.savestates

import app.scan.Game
import app.storage.DirectoriesManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The games' battery saves (save RAM): one file per game, whichever core wrote it. */
class SaveStateStore(private val directoriesManager: DirectoriesManager) {

    /**
     * A missing or zero-length file reads as null.
     */
    suspend fun getSaveRAM(game: Game): ByteArray? = withContext(Dispatchers.IO) {
        file(game).takeIf { it.isFile && it.length() > 0 }?.readBytes()
    }

    /** Keeps [data]; an empty save RAM (a game without battery) writes nothing. */
    suspend fun setSaveRAM(game: Game, data: ByteArray) = withContext(Dispatchers.IO) {
        if (data.isNotEmpty()) file(game).writeBytes(data)
    }

    /** When the save RAM was last written, or null without one. */
    fun getSaveRAMTime(game: Game): Long? = file(game).takeIf { it.isFile }?.lastModified()

    /**
     * Only the last extension is swapped: "a.b.gba" gives "a.b.srm"; a name without a dot gains
     * ".srm" whole.
     */
    private fun file(game: Game) =
        File(directoriesManager.getSavesDirectory(), "${game.fileName.substringBeforeLast('.')}.srm")
}
