/*
 * Stores save states as files under the states directory, one folder per core. Each file is named
 * by the game's file name plus a suffix: state for the automatic save, slot1 to slot4 for the
 * slots. A JSON metadata file with a further .metadata suffix sits beside each state. The suspend
 * getters and setters work on the IO dispatcher, while the time queries read file dates on the
 * caller's thread.
 */
package com.pelreno.lemuroid.lib.saves

import app.scan.Game
import app.storage.DirectoriesManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * The games' save states: the automatic one kept when a game is left, and the slots the player
 * fills from the game menu. Each state is stored per core (states of one core do not load in
 * another), its metadata in a file beside it.
 */
class SaveFileStore(private val directoriesManager: DirectoriesManager) {

    /** A slot as the menu lists it: its index and when it was saved, or null when empty. */
    data class SlotInfo(val index: Int, val savedAt: Long?)

    suspend fun getAutoSave(game: Game, coreName: String): SaveState? = read(file(game, coreName, AUTO))

    suspend fun setAutoSave(game: Game, coreName: String, saveState: SaveState) =
        write(file(game, coreName, AUTO), saveState)

    suspend fun getSlotSave(game: Game, coreName: String, index: Int): SaveState? =
        read(file(game, coreName, slot(index)))

    suspend fun setSlotSave(game: Game, coreName: String, index: Int, saveState: SaveState) =
        write(file(game, coreName, slot(index)), saveState)

    /** When the automatic state was saved, or null without one. */
    fun getAutoSaveTime(game: Game, coreName: String): Long? =
        file(game, coreName, AUTO).takeIf { it.isFile }?.lastModified()

    /**
     * Always returns SLOT_COUNT entries, indices 0 to 3 in order. An empty slot has a null
     * savedAt, and a filled one its file's last-modified time in milliseconds.
     */
    fun getSlotsInfo(game: Game, coreName: String): List<SlotInfo> = (0 until SLOT_COUNT).map { index ->
        SlotInfo(index, file(game, coreName, slot(index)).takeIf { it.isFile }?.lastModified())
    }

    private fun slot(index: Int): String {
        // Menu index 0 becomes suffix slot1 and 3 becomes slot4; any other index, such as 4 or -1,
        // throws IllegalArgumentException before a file is touched.
        require(index in 0 until SLOT_COUNT) { "No slot $index" }
        return "slot${index + 1}"
    }

    private fun file(game: Game, coreName: String, name: String) =
        File(File(directoriesManager.getStatesDirectory(), coreName), "${game.fileName}.$name")

    private fun metadataFile(file: File) = File(file.parentFile, "${file.name}.metadata")

    private suspend fun read(file: File): SaveState? = withContext(Dispatchers.IO) {
        if (!file.isFile) return@withContext null
        // A missing metadata file gives default metadata, so a state without one still loads; text
        // that is not valid JSON for SaveState.Metadata makes decodeFromString throw.
        val metadata = metadataFile(file).takeIf { it.isFile }
            ?.let { Json.decodeFromString<SaveState.Metadata>(it.readText()) }
            ?: SaveState.Metadata()
        SaveState(file.readBytes(), metadata)
    }

    private suspend fun write(file: File, saveState: SaveState) = withContext(Dispatchers.IO) {
        // Folders are made on the first save; the state bytes are written before the metadata,
        // each replacing any earlier file.
        file.parentFile?.mkdirs()
        file.writeBytes(saveState.state)
        metadataFile(file).writeText(Json.encodeToString(SaveState.Metadata.serializer(), saveState.metadata))
    }

    companion object {
        const val SLOT_COUNT = 4
        private const val AUTO = "state"
    }
}
