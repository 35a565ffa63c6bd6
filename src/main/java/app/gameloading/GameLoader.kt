/*
 * Runs entirely on the IO dispatcher. It checks that the core library and the game file exist,
 * throwing LoadException for either, and picks an autosave only when asked and allowed. It then
 * stamps the game's lastPlayedAt through the DAO and collects directories, save RAM and core
 * options into one GameData for the caller.
 */
package app.gameloading

import android.net.Uri
import app.bios.BiosManager
import app.core.model.CoreSettingsStore
import app.core.model.CoreVariable
import app.library.GameLibrary
import app.savestates.SaveConsistencyChecker
import app.savestates.SaveStateStore
import app.scan.Game
import app.storage.DirectoriesManager
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.saves.SaveFileStore
import com.pelreno.lemuroid.lib.saves.SaveState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gathers what the game screen needs to start a game on a core: the core and game files, the
 * save RAM, the state to resume from and the core options the player set, and marks the game as
 * played.
 */
class GameLoader(
    private val gameLibrary: GameLibrary,
    private val saveFileStore: SaveFileStore,
    private val saveStateStore: SaveStateStore,
    private val coreSettingsStore: CoreSettingsStore,
    private val database: RetrogradeDatabase,
    private val saveConsistencyChecker: SaveConsistencyChecker,
    private val directoriesManager: DirectoriesManager,
    private val biosManager: BiosManager,
) {
    /**
     * Everything a core start needs in one value; quickSaveState is null whenever no resume was
     * requested or allowed.
     */
    class GameData(
        val game: Game,
        val coreName: String,
        val coreFile: File,
        val gameFile: File,
        val systemDirectory: File,
        val savesDirectory: File,
        val saveRAM: ByteArray?,
        val quickSaveState: SaveState?,
        val variables: List<CoreVariable>,
    )

    class LoadException(message: String) : Exception(message)

    /** Loads [game] for [coreName]; with [loadSave] it resumes from the automatic state when allowed. */
    suspend fun load(game: Game, coreName: String, loadSave: Boolean): GameData = withContext(Dispatchers.IO) {
        /**
         * The library must sit directly in the cores directory under the name built by
         * coreFileName.
         */
        val coreFile = File(directoriesManager.getCoresDirectory(), coreFileName(coreName))
        if (!coreFile.isFile) throw LoadException("Core $coreName is not installed")
        val gameFile = Uri.parse(game.fileUri).path?.let(::File)?.takeIf { it.isFile }
            ?: throw LoadException("Game file ${game.fileName} is missing")
        /**
         * Because of &&, canResume is asked only when loadSave is true.
         */
        val quickSave = if (loadSave && saveConsistencyChecker.canResume(game, coreName)) {
            saveFileStore.getAutoSave(game, coreName)
        } else {
            null
        }
        /**
         * Comes after both file checks, so a game that fails for a missing core or file keeps its
         * old lastPlayedAt.
         */
        database.gameDao().updateGames(listOf(game.copy(lastPlayedAt = System.currentTimeMillis())))
        GameData(
            game,
            coreName,
            coreFile,
            gameFile,
            directoriesManager.getSystemDirectory(),
            directoriesManager.getSavesDirectory(),
            saveStateStore.getSaveRAM(game),
            quickSave,
            coreSettingsStore.getCoreOptions(coreName),
        )
    }

    /**
     * For example, coreFileName("mycore") gives "libmycore_libretro_android.so".
     */
    companion object {
        /** Name of a core's library file, as the core download writes it. */
        fun coreFileName(coreName: String) = "lib${coreName}_libretro_android.so"
    }
}
