/*
 * Gives DiffUtil its identity and content checks for a list that mixes games and native ads, and
 * adds the subtitle that game rows show.
 */
package game.discover

import adlist.NativeAdResult
import androidx.recyclerview.widget.DiffUtil
import app.scan.Game

/** Rows of the games-with-ads list: game rows are the same row when their game ids match, ad rows when their ads do. */
object DiscoverDiffCallback {
    fun create(): DiffUtil.ItemCallback<NativeAdResult> = object : DiffUtil.ItemCallback<NativeAdResult>() {
        override fun areItemsTheSame(oldItem: NativeAdResult, newItem: NativeAdResult): Boolean {
            // Anything that is not an Item wrapping a Game becomes null here.
            val oldGame = (oldItem as? NativeAdResult.Item)?.item as? Game
            val newGame = (newItem as? NativeAdResult.Item)?.item as? Game
            // When both rows are games, only the ids count, so an edited game keeps its row. For
            // ads, or a game set against an ad, plain equality decides.
            return if (oldGame != null && newGame != null) oldGame.id == newGame.id else oldItem == newItem
        }

        // Full equality, so any changed field of a game or ad makes DiffUtil rebind that row.
        override fun areContentsTheSame(oldItem: NativeAdResult, newItem: NativeAdResult) = oldItem == newItem
    }
}

/** The second line of a game row: the developer when known, else the system. */
fun Game.subtitle(): String = developer?.takeIf { it.isNotBlank() } ?: systemId.uppercase()
