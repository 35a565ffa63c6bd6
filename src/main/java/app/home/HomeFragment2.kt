/*
 * A GameListsFragment subclass that supplies the lists for the home feed.
 */
package app.home

import androidx.paging.PagingData
import app.scan.Game
import kotlinx.coroutines.flow.Flow

/**
 * The home feed. The graph gives it no database, so only the app's view-model factory can build
 * its HomeFeedViewModel (recently played, recently added); until that factory is joined, it shows
 * no list.
 */
class HomeFragment2 : GameListsFragment() {
    /**
     * An empty list makes onCreateView build no RecyclerView and onViewCreated collect nothing, so
     * the column stays blank.
     */
    override fun lists(): List<Flow<PagingData<Game>>> = emptyList()
}
