/*
 * Base class for TV game grids. A subclass supplies a flow of games through games(). This class
 * injects itself, builds a four-column grid adapter in onCreate, refills the adapter from the flow
 * from the STARTED state and starts a chosen game. It owns a FragmentComponentManager and wraps
 * the ViewModel factory, so the subclasses' viewModels() delegates get Hilt view models.
 */
package com.pelreno.lemuroid.app.tv.shared

import android.os.Bundle
import android.view.View
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.Lifecycle
import app.covers.CoverLoader
import app.injection.FragmentComponent
import app.interaction.GameInteractor
import app.scan.Game
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import extensions.launchWhenState
import kotlinx.coroutines.flow.Flow

/**
 * A TV grid of game cards; choosing one starts the game. Its leanback base cannot be
 * EntryPointFragment, so it does that base's injection and factory itself.
 */
abstract class TVGameGridFragment : VerticalGridSupportFragment(), GeneratedComponentManager<Any> {
    lateinit var retrogradeDatabase: RetrogradeDatabase
    lateinit var gameInteractor: GameInteractor
    lateinit var coverLoader: CoverLoader

    private val componentManager = FragmentComponentManager(this)
    /**
     * Kept as a separate reference from adapter, so the collector can clear and refill this same
     * instance.
     */
    private lateinit var gamesAdapter: ArrayObjectAdapter

    /** The games to show, kept up to date. */
    abstract fun games(): Flow<List<Game>>

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as FragmentComponent).injectScreen(this)
        super.onCreate(savedInstanceState)
        gridPresenter = VerticalGridPresenter().apply { numberOfColumns = COLUMNS }
        gamesAdapter = ArrayObjectAdapter(TVGamePresenter(coverLoader))
        adapter = gamesAdapter
        // Every item in the grid comes from games(), so each clicked item is a Game.
        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ -> gameInteractor.launch(item as Game) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenState(Lifecycle.State.STARTED) {
            // Each emission clears the grid and refills it with the full list. For example, 9
            // games fill two rows of four and a last row of one.
            games().collect { games ->
                gamesAdapter.clear()
                gamesAdapter.addAll(0, games)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Attaching on resume points launches at this screen again after a return from another
        // one.
        gameInteractor.attach(TVLauncherHost(this))
    }

    companion object {
        const val COLUMNS = 4
    }
}
