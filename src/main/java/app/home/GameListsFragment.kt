/*
 * Base fragment that builds a vertical column of RecyclerViews from the flows a subclass returns.
 * Each flow is paired with the adapter at the same index and feeds it paged data while the view is
 * started.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.covers.CoverLoader
import app.interaction.GameInteractor
import app.scan.Game
import extensions.launchWhenState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ui.GameAdapter

/** A column of game lists, one GameAdapter each; a tap starts the game through GameInteractor. */
abstract class GameListsFragment : Fragment() {
    /**
     * Must be set before onCreateView, which builds every adapter from both fields; an unset
     * lateinit throws there.
     */
    @Inject
    lateinit var gameInteractor: GameInteractor
    @Inject
    lateinit var coverLoader: CoverLoader

    /** The adapters of the lists, in the order of [lists]. */
    val adapters = mutableListOf<GameAdapter>()
    /**
     * Filled once per view, so onViewCreated collects exactly the flows the adapters were made
     * for, without calling lists() again.
     */
    private var shown = emptyList<Flow<PagingData<Game>>>()

    /** The lists to show, top to bottom, each kept up to date. */
    abstract fun lists(): List<Flow<PagingData<Game>>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // A recreated view starts from an empty list; otherwise the old adapters would stay in
        // front and the indices would point at them.
        adapters.clear()
        shown = lists()
        repeat(shown.size) {
            val adapter = GameAdapter(gameInteractor, coverLoader) { game -> gameInteractor.launch(game) }
            adapters += adapter
            // Height 0 with weight 1 splits the column evenly: with two lists, each gets half.
            column.addView(
                RecyclerView(inflater.context).apply {
                    layoutManager = LinearLayoutManager(inflater.context)
                    this.adapter = adapter
                },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f),
            )
        }
        return column
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shown.forEachIndexed { index, games ->
            launchWhenState(Lifecycle.State.STARTED) {
                // adapters[index] is the adapter built for this flow in onCreateView; submitData
                // gets the view's lifecycle, not the fragment's.
                games.collect { adapters[index].submitData(viewLifecycleOwner.lifecycle, it) }
            }
        }
    }
}
