package app.tv.inject

import androidx.lifecycle.ViewModel
import androidx.paging.PagingSource
import app.scan.Game
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest

/** The TV search screen's state: the typed query and the games whose title matches it. */
@OptIn(ExperimentalCoroutinesApi::class)
class TVSearchViewModel(private val retrogradeDb: RetrogradeDatabase) : ViewModel() {
    val queryString = MutableStateFlow("")

    /** The first [MAX_RESULTS] matches of the current query; none while the query is blank. */
    val searchResults: Flow<List<Game>> = queryString.mapLatest { query ->
        if (query.isBlank()) {
            emptyList()
        } else {
            val params = PagingSource.LoadParams.Refresh<Int>(null, MAX_RESULTS, false)
            (retrogradeDb.gameSearchDao().searchGames(query).load(params) as? PagingSource.LoadResult.Page)?.data.orEmpty()
        }
    }

    companion object {
        const val MAX_RESULTS = 50
    }
}
