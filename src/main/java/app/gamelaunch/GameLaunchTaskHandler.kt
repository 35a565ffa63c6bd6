/*
 * Reads the game id from a game screen's returned intent. On success it writes the current time
 * into that game's lastPlayedAt through the game DAO on the IO dispatcher.
 */
package app.gamelaunch

import android.app.Activity
import android.content.Intent
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles what a game screen returns (request [REQUEST_PLAY_GAME]): a game that was played is
 * stamped with the time, which puts it at the top of the recent games. Result [RESULT_TRIAL_OVER]
 * is left to the calling screen, which offers the paywall.
 */
class GameLaunchTaskHandler(private val database: RetrogradeDatabase) {

    suspend fun handleResult(isMainApp: Boolean, activity: Activity, resultCode: Int, data: Intent?) {
        // Every other code, RESULT_TRIAL_OVER and a cancel included, ends here with nothing
        // written.
        if (resultCode != Activity.RESULT_OK) return
        // Null data and a missing extra both become -1 and return on the next line.
        val gameId = data?.getIntExtra(EXTRA_GAME_ID, -1) ?: -1
        if (gameId < 0) return
        withContext(Dispatchers.IO) {
            val dao = database.gameDao()
            val game = dao.getGameById(gameId) ?: return@withContext
            // The whole row is rewritten from the copy read just above; observeRecent orders by
            // lastPlayedAt DESC, so this game comes first.
            dao.updateGames(listOf(game.copy(lastPlayedAt = System.currentTimeMillis())))
        }
    }

    companion object {
        const val REQUEST_PLAY_GAME = 1001
        const val RESULT_TRIAL_OVER = 5
        const val EXTRA_GAME_ID = "game_id"
    }
}
