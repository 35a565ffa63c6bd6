/*
 * Builds the TV home's rows from TVHomeViewModel state and routes clicks by item type. Games go to
 * GameInteractor, a system opens TVGamesFragment, the action card opens TVFavoritesFragment and
 * the search orb opens TVSearchFragment. Each opened screen replaces this fragment and adds a
 * back-stack entry. The fragment owns a FragmentComponentManager, injects itself at the start of
 * onCreate and wraps the default ViewModel factory, so viewModels() returns Hilt-built view
 * models. On every resume it attaches the launcher host again and queues a channel refresh.
 */
package com.pelreno.lemuroid.app.tv.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.lifecycle.Lifecycle
import app.covers.CoverLoader
import app.injection.FragmentComponent
import app.interaction.GameInteractor
import app.savesync.SaveSyncManager
import app.scan.Game
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.tv.channel.ChannelUpdateWork
import com.pelreno.lemuroid.app.tv.favorites.TVFavoritesFragment
import com.pelreno.lemuroid.app.tv.games.TVGamesFragment
import com.pelreno.lemuroid.app.tv.search.TVSearchFragment
import com.pelreno.lemuroid.app.tv.shared.TVActionItem
import com.pelreno.lemuroid.app.tv.shared.TVGamePresenter
import com.pelreno.lemuroid.app.tv.shared.TVLauncherHost
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import extensions.launchWhenState

/**
 * The TV home: rows of recently played games, favourites and systems. A game starts, a system
 * opens its games, "All favourites" the favourites grid and the search orb the search screen.
 * Its leanback base cannot be EntryPointFragment, so it does that base's injection and factory itself.
 */
class TVHomeFragment : BrowseSupportFragment(), GeneratedComponentManager<Any> {
    lateinit var retrogradeDatabase: RetrogradeDatabase
    lateinit var gameInteractor: GameInteractor
    lateinit var coverLoader: CoverLoader
    lateinit var saveSyncManager: SaveSyncManager

    /**
     * Builds this fragment's Hilt component from the host activity's component on first request,
     * so it can only be used once the fragment is attached.
     */
    private val componentManager = FragmentComponentManager(this)
    private val viewModel: TVHomeViewModel by viewModels()

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wrapping the default factory lets Hilt create injected view models, while other view models
     * fall back to the normal factory.
     */
    override val defaultViewModelProviderFactory get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as FragmentComponent).injectScreen(this)
        super.onCreate(savedInstanceState)
        title = getString(R.string.app_name)
        setOnSearchClickedListener { open(TVSearchFragment()) }
        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
            when (item) {
                is Game -> gameInteractor.launch(item)
                is TVHomeViewModel.SystemInfo -> {
                    // The system id is passed in as a one-element array, and the action's
                    // arguments carry it on to TVGamesFragment.
                    val action = HomeNavigationActions.Companion.toNavigationAction(arrayOf(item.systemId))
                    open(TVGamesFragment().apply { arguments = action.arguments })
                }
                is TVActionItem -> open(TVFavoritesFragment())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenState(Lifecycle.State.STARTED) {
            viewModel.state.collect { showRows(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Screens opened from here attach their own hosts when they resume, so attaching on every
        // resume points launches back at this fragment after a return.
        gameInteractor.attach(TVLauncherHost(this))
        // Back from a game, the recent games may have changed.
        ChannelUpdateWork.enqueue(requireContext())
    }

    private fun showRows(state: TVHomeViewModel.UIState) {
        // The rows are rebuilt from scratch on every state emission, sharing one game presenter.
        // Assigning the adapter at the end replaces all the rows at once.
        val presenter = TVGamePresenter(coverLoader)
        val rows = ArrayObjectAdapter(ListRowPresenter())
        fun addRow(titleRes: Int, items: List<Any>) {
            if (items.isEmpty()) return
            val row = ArrayObjectAdapter(presenter).apply { addAll(0, items) }
            // A header's id is the number of rows already added, and skipped empty rows take no
            // id. For example, with no recent games the favourites row gets id 0.
            rows.add(ListRow(HeaderItem(rows.size().toLong(), getString(titleRes)), row))
        }
        addRow(R.string.tv_home_recent, state.recentGames)
        // The action card is appended only when there are favourites, so addRow still drops an
        // empty favourites row.
        val favorites = if (state.favoriteGames.isEmpty()) emptyList() else state.favoriteGames + TVActionItem(R.string.tv_home_all_favorites)
        addRow(R.string.tv_home_favorites, favorites)
        addRow(R.string.tv_home_systems, state.systems)
        adapter = rows
    }

    /** Shows [fragment] in this fragment's container; back returns here. */
    private fun open(fragment: Fragment) {
        // id is this fragment's container view id, so the new screen takes this one's place.
        // addToBackStack lets back restore the home.
        parentFragmentManager.beginTransaction().replace(id, fragment).addToBackStack(null).commit()
    }
}
