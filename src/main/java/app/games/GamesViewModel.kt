/*
 * Exposes one paged Flow of all games in title order, cached in the view model's scope.
 */
package app.games

import ads3.AdViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.scan.Game
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.flow.Flow

/** The games tab: every game of the library by title, page by page. */
class GamesViewModel(database: RetrogradeDatabase) : AdViewModel() {
    /**
     * The lambda builds a fresh PagingSource from pageAllGames each time Paging needs one. Pages
     * hold 20 games, and cachedIn keeps loaded pages for new collectors while the view model
     * lives.
     */
    val games: Flow<PagingData<Game>> =
        Pager(PagingConfig(pageSize = 20)) { database.gameDao().pageAllGames() }
            .flow
            .cachedIn(viewModelScope)
}
