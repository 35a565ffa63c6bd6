/*
 * A TV grid of favourite games. It sets its title and supplies the view model's favorites flow to
 * TVGameGridFragment, which collects the flow and handles clicks.
 */
package com.pelreno.lemuroid.app.tv.favorites

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.tv.favorites.TVFavoritesViewModel
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.tv.shared.TVGameGridFragment

/** Every favourite game. */
class TVFavoritesFragment : TVGameGridFragment() {
    private val viewModel: TVFavoritesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.tv_home_favorites)
    }

    override fun games() = viewModel.favorites
}
