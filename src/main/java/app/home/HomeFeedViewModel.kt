/*
 * Holds two game Flows from the DAO for the home feed, created once with the view model.
 */
package app.home

import ads3.AdViewModel
import android.content.Context
import app.scan.Game
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.flow.Flow

/** The home feed: the games played last and the games added last. */
class HomeFeedViewModel(appContext: Context, database: RetrogradeDatabase) : AdViewModel() {
    /**
     * At most RECENT_LIMIT, so 10 games, latest play first; never-played games are left out.
     */
    val recentlyPlayed: Flow<List<Game>> = database.gameDao().observeRecent(RECENT_LIMIT)

    /**
     * No limit; ordered by lastIndexedAt, newest first.
     */
    val recentlyAdded: Flow<List<Game>> = database.gameDao().observeRecentlyAdded()

    companion object {
        const val RECENT_LIMIT = 10
    }
}
