/*
 * Gates resuming by comparing the automatic state's timestamp with the save RAM file's timestamp.
 */
package app.savestates

import app.scan.Game
import com.pelreno.lemuroid.lib.saves.SaveFileStore

/**
 * Decides whether a game may resume from its automatic state. The state holds the save RAM of
 * its time, so loading it over a newer save RAM (written by another core or copied in) would
 * undo that save: the state is then skipped and the game starts from its save RAM.
 */
class SaveConsistencyChecker(
    private val saveStateStore: SaveStateStore,
    private val saveFileStore: SaveFileStore,
) {
    fun canResume(game: Game, coreName: String): Boolean {
        val stateTime = saveFileStore.getAutoSaveTime(game, coreName) ?: return false
        // No save RAM file means nothing newer can be lost, so resume.
        val saveRAMTime = saveStateStore.getSaveRAMTime(game) ?: return true
        // Equal times resume: state 1000 and save RAM 1000 gives true; save RAM 1001 gives false.
        return stateTime >= saveRAMTime
    }
}
