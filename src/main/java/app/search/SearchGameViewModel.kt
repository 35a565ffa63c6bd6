/*
 * Maps each query text to a fresh pager over the DAO's search, twenty games per page, cached in
 * the view model scope.
 */
package app.search

import ads3.AdViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.scan.Game
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

/** Game search: the games whose title contains the query, page by page. */
class SearchGameViewModel(database: RetrogradeDatabase) : AdViewModel() {
    /**
     * Setting the same text again emits nothing, as StateFlow skips equal values.
     */
    val query = MutableStateFlow("")

    /**
     * A new query cancels the previous pager; surrounding spaces are trimmed first.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val results: Flow<PagingData<Game>> =
        query.flatMapLatest { text ->
            Pager(PagingConfig(pageSize = 20)) { database.gameDao().observeSearch(text.trim()) }.flow
        }.cachedIn(viewModelScope)
}
