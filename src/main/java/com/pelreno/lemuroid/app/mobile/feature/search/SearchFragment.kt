/*
 * Shows one list of search results from the view model and puts a query field above it. Each edit
 * of the field sets the view model's query.
 */
package com.pelreno.lemuroid.app.mobile.feature.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.PagingData
import app.home.GameListsFragment
import app.scan.Game
import app.search.SearchViewModel
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** Search: a query field over the games whose title matches it. */
class SearchFragment : GameListsFragment() {
    @Inject
    lateinit var database: RetrogradeDatabase

    /**
     * Built with the application context, which outlives this fragment just as the view model can.
     */
    val viewModel: SearchViewModel by viewModels {
        viewModelFactory { initializer { SearchViewModel(requireContext().applicationContext, database) } }
    }

    override fun lists(): List<Flow<PagingData<Game>>> = listOf(viewModel.searchResults)

    /**
     * The base view's root must be a LinearLayout, or the cast throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (super.onCreateView(inflater, container, savedInstanceState) as LinearLayout).apply {
            // A null text is sent as an empty query.
            val query = EditText(context).apply { doAfterTextChanged { viewModel.query.value = it?.toString().orEmpty() } }
            // Index 0 puts the field above the list, at full width and at its own height.
            addView(query, 0, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
}
