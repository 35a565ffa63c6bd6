package app.home

import androidx.paging.PagingData
import app.scan.Game
import kotlinx.coroutines.flow.Flow

/**
 * The home feed: recent and favourite games. The graph gives it no database; its lists come from
 * HomeFeedViewModel, which the tree does not hold yet, so until then both lists stay empty.
 */
class HomeFragment2 : GameListsFragment() {
    override fun lists(): List<Flow<PagingData<Game>>> = emptyList()
}
