/*
 * Binds recent_games to its nine child views under a NestedScrollView root, found by plain
 * findViewById in bind after inflate creates the tree.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelreno.lemuroid.R

/** The recent games page (layout recent_games): the built-in games row, the library row and the get-a-game card. */
class RecentGamesBinding(
    private val rootView: NestedScrollView,
    val rvGameList: RecyclerView,
    val tvTopTitle: TextView,
    val topGetGameSection: View,
    val rvGames: RecyclerView,
    val getGameCard: View,
    val tvEmpty: TextView,
    val btnGuide: View,
    val tvGuide: TextView,
) : ViewBinding {
    override fun getRoot(): NestedScrollView = rootView

    companion object {
        /**
         * A null parent with attachToParent true skips addView and returns a detached root.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecentGamesBinding {
            val root = inflater.inflate(R.layout.recent_games, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Three fields are typed View, so any widget at those ids fits, while the RecyclerView and
         * TextView fields need matching types. Arguments are positional, so swapping the two
         * RecyclerView ids would compile and bind the wrong lists.
         */
        fun bind(root: View) = RecentGamesBinding(
            root as NestedScrollView,
            root.findViewById(R.id.recent_built_in_games),
            root.findViewById(R.id.recent_top_title),
            root.findViewById(R.id.recent_top_section),
            root.findViewById(R.id.recent_library_games),
            root.findViewById(R.id.recent_get_game_card),
            root.findViewById(R.id.recent_empty),
            root.findViewById(R.id.recent_guide_button),
            root.findViewById(R.id.recent_guide_text),
        )
    }
}
