/*
 * Shows a list of home-screen games, one row per item, with a letter tile, a cover image, a status
 * line and a click handler. ListAdapter diffs each new list through diffCallback, creates rows in
 * onCreateViewHolder and fills them in bind. A row that cannot be acted on is dimmed, and its
 * clicks are ignored. onViewRecycled calls recycle, which detaches the cover load and the
 * listeners from a row before it is reused.
 */
package app.garvorix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShapedImageRowBinding
import com.pelreno.lemuroid.R
import app.covers.CoverLoader
import drawable.LetterDrawable
import palette.LetterColors
import java.util.Locale

class GameListAdapter2(
    private val coverLoader: CoverLoader,
    private val onClick: (GamuHomeGame) -> Unit,
) : ListAdapter<GamuHomeGame, GameListAdapter2.GameViewHolder>(diffCallback) {

    /**
     * Holds one inflated row and rebuilds every view in it on each bind, so no state from a
     * previous item remains.
     */
    inner class GameViewHolder(val binding: ShapedImageRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GamuHomeGame) {

            binding.subtitleText.text = item.title

            val game = item.game
            val scanned = item.scannedFile

            // A title of "zelda" gives "Z", and an empty title falls back to "?".
            val letter = item.title.firstOrNull()?.toString()?.uppercase() ?: "?"
            val color = LetterColors.colorFor(item.title)

            // The letter tile is set first, so it stays in place when none of the cover branches
            // below applies, for example a scanned file with no front cover URL.
            binding.shapedImage.setImageDrawable(
                LetterDrawable(
                    letter = letter,
                    backgroundColor = color
                )
            )

            // The bundled sample game shows a fixed drawable instead of a loaded cover
            if (game != null && game.fileUri.contains("gamu_sample_paper_psp")) {
                binding.shapedImage.setImageResource(R.drawable.symbol_epsxe_png)
            } else if (game != null) {
                coverLoader.load(game, binding.shapedImage)
            } else if (scanned != null && scanned.coverFrontUrl != null) {
                // A scanned file that has no Game yet is turned into game info so the same loader
                // can show its remote cover.
                coverLoader.load(GamuFileUtilsKt.toGameInfo(scanned, item.title), binding.shapedImage)
            }

            binding.titleText.text = when (scanned?.status) {
                ScannedFileStatus.INSTALL -> binding.root.context.getString(R.string.game_rom_list_tap_download)
                // The current install progress is passed into the string's format argument.
                ScannedFileStatus.INSTALLING -> binding.root.context.getString(R.string.game_rom_list_downloading_progress, scanned.installProgress)
                ScannedFileStatus.UNSUPPORTED -> GamuFileUtilsKt.getStatusMessage(scanned, binding.root.context)
                ScannedFileStatus.ERROR -> GamuFileUtilsKt.getErrorMessage(scanned, binding.root.context)
                else -> binding.root.context.getString(R.string.game_rom_list_load_game)
            }

            // An item with no scanned file is always interactive, and a scanned file is
            // interactive only when isActionable allows it.
            val allowsInteraction = scanned == null || GamuFileUtilsKt.isActionable(scanned)
            binding.titleText.isEnabled = allowsInteraction
            // Reads the enabled flag that was just set, so disabled rows are drawn at 60% opacity.
            binding.root.alpha = if (binding.titleText.isEnabled) 1.0f else 0.6f
            // Both listeners check isEnabled when the click happens, so a click on the row or on
            // its title does nothing while the row is disabled.
            binding.root.setOnClickListener {
                if (binding.titleText.isEnabled) {
                    onClick(item)
                }
            }
            binding.titleText.setOnClickListener {
                if (binding.titleText.isEnabled) {
                    onClick(item)
                }
            }
        }

        /**
         * Cancels or clears the cover request and drops the drawable and listeners, so a reused
         * row cannot show the old cover or call onClick with the old item.
         */
        fun recycle() {
            coverLoader.clear(binding.shapedImage)
            binding.shapedImage.setImageDrawable(null)
            binding.root.setOnClickListener(null)
            binding.titleText.setOnClickListener(null)
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<GamuHomeGame>() {
                override fun areItemsTheSame(
                    oldItem: GamuHomeGame,
                    newItem: GamuHomeGame,
                ): Boolean = oldItem.key == newItem.key

                override fun areContentsTheSame(
                    oldItem: GamuHomeGame,
                    newItem: GamuHomeGame,
                ): Boolean = oldItem == newItem
            }
    }

    override fun onViewRecycled(holder: GameViewHolder) {
        holder.recycle()
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val game = getItem(position)
        holder.bind(game)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ShapedImageRowBinding.inflate(inflater, parent, false)
        return GameViewHolder(binding)
    }


}
