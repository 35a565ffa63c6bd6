/*
 * Reads system database names from its arguments, pushes them into the view model and shows the
 * resulting game flow through TVGameGridFragment.
 */
package com.pelreno.lemuroid.app.tv.games

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.system.SystemId
import app.tv.games.TVGamesViewModel
import com.pelreno.lemuroid.app.tv.shared.TVGameGridFragment

/** The games of the systems named by the "system_ids" argument (HomeNavigationActions). */
class TVGamesFragment : TVGameGridFragment() {
    private val viewModel: TVGamesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty list of systems and an empty title.
        val systemIds = requireArguments().getStringArray(ARG_SYSTEM_IDS).orEmpty().toList()
        viewModel.systemIds.value = systemIds
        // Each id is mapped to its system's name resource, and the names are joined with a comma
        // and a space, e.g. two systems give two names separated by ", ".
        title = systemIds.joinToString { getString(SystemId.fromDbName(it).nameResId) }
    }

    override fun games() = viewModel.games

    companion object {
        const val ARG_SYSTEM_IDS = "system_ids"
    }
}
