/*
 * Passes its eight dependencies to GameLoader's constructor in the order declared and adds
 * nothing. It draws on the library, both save stores, the save consistency checker, core settings,
 * the database, the folders and the BIOS manager, so all of these must be bindable before a game
 * can load.
 */
package app.injection

import app.bios.BiosManager
import app.core.model.CoreSettingsStore
import app.gameloading.GameLoader
import app.library.GameLibrary
import app.savestates.SaveConsistencyChecker
import app.savestates.SaveStateStore
import app.storage.DirectoriesManager
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.saves.SaveFileStore

/** Prepares a game for the game screen (AppInjector id 27). */
object GameLoaderFactory {
    @JvmStatic
    fun provide(
        gameLibrary: GameLibrary,
        saveFileStore: SaveFileStore,
        saveStateStore: SaveStateStore,
        coreSettingsStore: CoreSettingsStore,
        database: RetrogradeDatabase,
        saveConsistencyChecker: SaveConsistencyChecker,
        directoriesManager: DirectoriesManager,
        biosManager: BiosManager,
    ): GameLoader = GameLoader(
        gameLibrary, saveFileStore, saveStateStore, coreSettingsStore, database,
        saveConsistencyChecker, directoriesManager, biosManager,
    )
}
