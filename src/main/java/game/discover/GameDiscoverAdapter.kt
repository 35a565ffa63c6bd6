/*
 * Binds Game rows into toggle cards in a list adapter that also carries native ads, by overriding
 * its hooks for creating and binding rows. Each card's cover, texts, click, context menu and
 * favorite toggle are wired to the injected CoverLoader and GameInteractor.
 */
package game.discover

import ads3.BindingViewHolder
import ads3.NativeAdListAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ToggleCardBinding
import app.scan.Game
import app.covers.CoverLoader
import extensions.setOnSafeClick
import formatting.GameTextFormatter
import app.interaction.GameContextMenuListener
import app.interaction.GameInteractor

class GameDiscoverAdapter(
    val context: Context,
    val gameInteractor: GameInteractor,
    val coverLoader: CoverLoader,
    val onClickItem: (Game) -> Unit
) : NativeAdListAdapter(context, DiscoverDiffCallback.create(), 120) {


    override fun bindItem(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as ToggleCardBinding

        // Positions whose data is not a Game leave the recycled binding unchanged.
        val getItem: Game? = getItemData(position) as? Game

        getItem?.let { game ->
            coverLoader.load(game, binding.firstIcon)

            binding.subtitleText.setText(game.subtitle())
            binding.titleText.setText(GameTextFormatter.format(context, game))
            // Clearing the listener before setting isChecked stops the restored state of a
            // recycled toggle from calling setFavorite.
            binding.toggleButton.setOnCheckedChangeListener(null)
            binding.toggleButton.isChecked = game.isFavorite

            binding.root.setOnSafeClick { onClickItem.invoke(game) }

            binding.secondIcon.setOnCreateContextMenuListener(GameContextMenuListener(gameInteractor, game))

            // This is attached last, so only later user toggles update the favorite flag of this
            // row's game.
            binding.toggleButton.setOnCheckedChangeListener { _, isChecked ->
                gameInteractor.setFavorite(game, isChecked)
            }
        }
    }

    /**
     * Inflated with attachToRoot false because the list attaches row views itself.
     */
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder = BindingViewHolder(
        ToggleCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )
}
