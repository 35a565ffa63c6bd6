/*
 * Shows one list of the library games whose system is among the ids passed in the arguments.
 */
package com.pelreno.lemuroid.app.mobile.feature.games

import androidx.paging.PagingData
import app.home.GameListsFragment
import app.scan.Game
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The games of the systems named by the "system_ids" argument, read from the library. */
class GamesFragment : GameListsFragment() {
    @Inject
    lateinit var database: RetrogradeDatabase

    override fun lists(): List<Flow<PagingData<Game>>> {
        // A missing argument gives an empty set, so no game passes the filter.
        val systemIds = requireArguments().getStringArray(ARG_SYSTEM_IDS).orEmpty().toSet()
        // The filter runs in memory on every emission of the whole game table, and each result
        // becomes a fresh PagingData.
        return listOf(database.gameDao().observeAll().map { games -> PagingData.from(games.filter { it.systemId in systemIds }) })
    }

    companion object {
        const val ARG_SYSTEM_IDS = "system_ids"
    }
}
