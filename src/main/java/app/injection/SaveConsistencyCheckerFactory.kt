/*
 * Gives a new checker both save stores per call, the save-state store first and the battery-save
 * store second, matching the constructor's order.
 */
package app.injection

import app.savestates.SaveConsistencyChecker
import app.savestates.SaveStateStore
import com.pelreno.lemuroid.lib.saves.SaveFileStore

/** Checks a game's saves before loading (AppInjector id 28). */
object SaveConsistencyCheckerFactory {
    @JvmStatic
    fun provide(saveStateStore: SaveStateStore, saveFileStore: SaveFileStore): SaveConsistencyChecker =
        SaveConsistencyChecker(saveStateStore, saveFileStore)
}
