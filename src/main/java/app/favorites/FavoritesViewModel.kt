/*
 * Serves the favourites in pages of 20, cached in the view model's scope so the pages survive
 * recollection. It also keeps the full favourites list hot, so isEmpty can answer synchronously.
 */
package app.favorites

import ads3.AdViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.scan.Game
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/** The favourites tab: the favourite games, page by page. */
class FavoritesViewModel(database: RetrogradeDatabase) : AdViewModel() {
    val pagingData: Flow<PagingData<Game>> =
        Pager(PagingConfig(pageSize = 20)) { database.gameDao().pageFavorites() }
            .flow
            .cachedIn(viewModelScope)

    val premiumStatus: Flow<Boolean> get() = primaryConfig

    private val favorites = database.gameDao().observeFavorites()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Returns true until the first database emission arrives, because the state starts as an empty
     * list.
     */
    fun isEmpty(): Boolean = favorites.value.isEmpty()
}
