/*
 * Filters the observed game table down to the systems in systemIds and emits again whenever the
 * ids or the table change.
 */
package app.tv.games

import androidx.lifecycle.ViewModel
import app.scan.Game
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** The TV games screen's state: the games of the chosen systems, by title. */
@OptIn(ExperimentalCoroutinesApi::class)
class TVGamesViewModel(retrogradeDb: RetrogradeDatabase) : ViewModel() {
    /**
     * Starts empty, so games emits empty lists until ids are set.
     */
    val systemIds = MutableStateFlow<List<String>>(emptyList())

    /**
     * flatMapLatest drops the previous table observation when new ids arrive; games keep the order
     * observeAll gives them.
     */
    val games: Flow<List<Game>> = systemIds.flatMapLatest { ids ->
        retrogradeDb.gameDao().observeAll().map { games -> games.filter { it.systemId in ids } }
    }
}
