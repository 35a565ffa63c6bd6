/*
 * Drives the search screen from one mutable query: each change swaps the paged results, which are
 * cached in the view model scope so a new collector reuses loaded pages. loading is true while any
 * work info under the index work's unique id is unfinished, and false when there is none.
 */
package app.search

import ads3.AdViewModel
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.work.WorkManager
import app.scan.Game
import com.pelreno.lemuroid.app.shared.library.LibraryIndexWork
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/** Search: the games whose title matches the query; a blank query finds nothing. */
class SearchViewModel(appContext: Context, database: RetrogradeDatabase) : AdViewModel() {
    /**
     * Each new value restarts the search through flatMapLatest, cancelling the older pager.
     */
    val query = MutableStateFlow("")

    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResults: Flow<PagingData<Game>> =
        query.flatMapLatest { text ->
            if (text.isBlank()) {
                // Text of only spaces counts as blank and never reaches the database.
                flowOf(PagingData.empty())
            } else {
                // Text reaching the DAO is trimmed: "  cave " searches for "cave".
                Pager(PagingConfig(pageSize = 20)) { database.gameSearchDao().searchGames(text.trim()) }.flow
            }
        }.cachedIn(viewModelScope)

    /** True while the library is being indexed. */
    val loading: LiveData<Boolean> =
        WorkManager.getInstance(appContext)
            .getWorkInfosForUniqueWorkLiveData(LibraryIndexWork.UNIQUE_WORK_ID)
            .map { infos -> infos.any { !it.state.isFinished } }

    /**
     * Re-exposes the inherited primaryConfig flow unchanged.
     */
    val hideNativeAd: Flow<Boolean> get() = primaryConfig
}
