/*
 * Exposes the AdViewModel's primaryConfig as state, plus favorite and history game streams
 * observed from the game DAO.
 */
package game.discover

import ads3.AdViewModel
import android.content.Context
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase

class GameViewModel(appContext: Context, retrogradeDb: RetrogradeDatabase) : AdViewModel() {
    val state = primaryConfig

    val favorites = retrogradeDb.gameDao().observeFavorites()

    val recentGames = retrogradeDb.gameDao().observeHistory()
}
