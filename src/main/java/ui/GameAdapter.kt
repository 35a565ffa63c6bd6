/*
 * Binds paged games into toggle cards with a cover, a formatted title and a subtitle. Each card
 * also gets a favourite switch that writes back through the interactor, a click handler and a
 * context menu on the second icon. Rows are matched by game id, so when a game's data changes its
 * row is rebound in place rather than removed and inserted again.
 */
package ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ToggleCardBinding
import app.covers.CoverLoader
import app.interaction.GameContextMenuListener
import app.interaction.GameInteractor
import app.scan.Game
import extensions.setOnSafeClick
import formatting.GameTextFormatter
import game.discover.subtitle

/** A paged list of games (favourites, search results): cover, title, favourite toggle; a tap hands the game on. */
class GameAdapter(
    private val gameInteractor: GameInteractor,
    private val coverLoader: CoverLoader,
    private val onClick: (Game) -> Unit,
) : PagingDataAdapter<Game, GameAdapter.GameViewHolder>(DIFF) {

    class GameViewHolder(val binding: ToggleCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GameViewHolder(ToggleCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val binding = holder.binding
        /**
         * A null item is a paging placeholder; the row keeps whatever it was bound to before until
         * the game loads.
         */
        val game = getItem(position) ?: return
        coverLoader.load(game, binding.firstIcon)
        binding.titleText.text = GameTextFormatter.format(binding.root.context, game)
        binding.subtitleText.text = game.subtitle()
        // The old row's listener goes before the checked state is set, so it cannot write this game.
        binding.toggleButton.setOnCheckedChangeListener(null)
        binding.toggleButton.isChecked = game.isFavorite
        /**
         * The listener captures this row's game, so a toggle writes the favourite for the game
         * currently shown.
         */
        binding.toggleButton.setOnCheckedChangeListener { _, isChecked -> gameInteractor.setFavorite(game, isChecked) }
        binding.root.setOnSafeClick { onClick(game) }
        binding.secondIcon.setOnCreateContextMenuListener(GameContextMenuListener(gameInteractor, game))
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Game>() {
            override fun areItemsTheSame(oldItem: Game, newItem: Game) = oldItem.id == newItem.id

            // Contents are compared with equals: a difference rebinds the row, and an equal item
            // skips the rebind.
            override fun areContentsTheSame(oldItem: Game, newItem: Game) = oldItem == newItem
        }
    }
}
