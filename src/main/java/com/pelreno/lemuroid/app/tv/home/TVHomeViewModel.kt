/*
 * Combines three database flows into one UIState, so any change to the recent, favourite or full
 * game lists emits the whole state again.
 */
package com.pelreno.lemuroid.app.tv.home

import android.content.Context
import androidx.lifecycle.ViewModel
import app.scan.Game
import app.system.SystemId
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** The TV home's rows: recently played games, favourites and the systems that have games. */
class TVHomeViewModel(retrogradeDb: RetrogradeDatabase, appContext: Context) : ViewModel() {
    data class SystemInfo(val systemId: String, val title: String, val count: Int)

    data class UIState(val recentGames: List<Game>, val favoriteGames: List<Game>, val systems: List<SystemInfo>)

    val state: Flow<UIState> = retrogradeDb.gameDao().let { dao ->
        combine(dao.observeRecent(RECENT_LIMIT), dao.observeFavorites(), dao.observeAll()) { recent, favorites, all ->
            val counts = all.groupingBy { it.systemId }.eachCount()
            // Systems are listed in SystemId's declared order, not by count, and only systems with
            // at least one game appear. Because of that filter, the getValue lookup always finds a
            // count.
            val systems = SystemId.entries.filter { it.dbName in counts }
                .map { SystemInfo(it.dbName, appContext.getString(it.nameResId), counts.getValue(it.dbName)) }
            // Favourites are capped here, while recent games are capped by the query itself.
            UIState(recent, favorites.take(FAVORITES_LIMIT), systems)
        }
    }

    companion object {
        const val RECENT_LIMIT = 10
        const val FAVORITES_LIMIT = 10
    }
}
