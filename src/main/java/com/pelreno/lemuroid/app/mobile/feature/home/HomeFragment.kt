/*
 * Shows the home tab as two lists built from the view model, with recent games first and
 * favourites second.
 */
package com.pelreno.lemuroid.app.mobile.feature.home

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.PagingData
import app.home.GameListsFragment
import app.scan.Game
import app.sharedsettings.SettingsInteractor
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The home tab: the recently played games, then the favourites. */
class HomeFragment : GameListsFragment() {
    @Inject
    lateinit var database: RetrogradeDatabase
    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    /**
     * Built with the application context, which outlives this fragment just as the view model can.
     */
    val viewModel: HomeViewModel by viewModels {
        viewModelFactory { initializer { HomeViewModel(requireContext().applicationContext, database) } }
    }

    /**
     * Each emitted list becomes one PagingData that holds all of its games.
     */
    override fun lists(): List<Flow<PagingData<Game>>> =
        listOf(viewModel.recentGames, viewModel.favoriteGames).map { games -> games.map { PagingData.from(it) } }
}
