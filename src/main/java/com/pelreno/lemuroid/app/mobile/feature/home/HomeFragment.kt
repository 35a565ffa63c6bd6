package com.pelreno.lemuroid.app.mobile.feature.home

import androidx.paging.PagingData
import app.home.GameListsFragment
import app.scan.Game
import app.sharedsettings.SettingsInteractor
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The home tab: the recently played games, then the favourites, read from the library. */
class HomeFragment : GameListsFragment() {
    @Inject
    lateinit var database: RetrogradeDatabase
    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    override fun lists(): List<Flow<PagingData<Game>>> {
        val dao = database.gameDao()
        return listOf(dao.observeRecent(RECENT_LIMIT), dao.observeFavorites()).map { games -> games.map { PagingData.from(it) } }
    }

    companion object {
        const val RECENT_LIMIT = 10
    }
}
