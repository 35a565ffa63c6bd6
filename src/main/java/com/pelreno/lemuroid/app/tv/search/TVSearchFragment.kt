/*
 * A leanback search screen that is its own result provider. Each query change or submit writes the
 * text into the view model's queryString. The searchResults flow is collected into a single
 * results row in rowsAdapter, which the base fragment shows through getResultsAdapter. A chosen
 * result goes to GameInteractor.
 */
package com.pelreno.lemuroid.app.tv.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.lifecycle.Lifecycle
import app.covers.CoverLoader
import app.interaction.GameInteractor
import app.scan.Game
import app.tv.inject.HiltTvSearchFragment
import app.tv.inject.TVSearchViewModel
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.tv.shared.TVGamePresenter
import com.pelreno.lemuroid.app.tv.shared.TVLauncherHost
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import extensions.launchWhenState

/** Searches the library by title; choosing a result starts the game. */
class TVSearchFragment : HiltTvSearchFragment(), SearchSupportFragment.SearchResultProvider {
    lateinit var retrogradeDatabase: RetrogradeDatabase
    lateinit var gameInteractor: GameInteractor
    lateinit var coverLoader: CoverLoader

    private val viewModel: TVSearchViewModel by viewModels()
    /**
     * One adapter lives as long as the fragment and is handed to the base as the results adapter.
     * Updates clear and refill this adapter rather than replacing it.
     */
    private val rowsAdapter = ArrayObjectAdapter(ListRowPresenter())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering this fragment as the provider makes the base call getResultsAdapter and the
        // query methods below.
        setSearchResultProvider(this)
        // Only Game items are placed in the results row, so the cast holds for every click.
        setOnItemViewClickedListener(OnItemViewClickedListener { _, item, _, _ -> gameInteractor.launch(item as Game) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenState(Lifecycle.State.STARTED) {
            viewModel.searchResults.collect { games ->
                rowsAdapter.clear()
                if (games.isNotEmpty()) {
                    val results = ArrayObjectAdapter(TVGamePresenter(coverLoader)).apply { addAll(0, games) }
                    rowsAdapter.add(ListRow(HeaderItem(getString(R.string.tv_search_results)), results))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Attached on each resume, so after a return from another screen, game launches go through
        // this screen again.
        gameInteractor.attach(TVLauncherHost(this))
    }

    override fun getResultsAdapter(): ObjectAdapter = rowsAdapter

    override fun onQueryTextChange(newQuery: String): Boolean {
        viewModel.queryString.value = newQuery
        // Returning true tells the base that the query was handled. Both callbacks set the same
        // value, so typing and submitting search the same way.
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        viewModel.queryString.value = query
        return true
    }
}
