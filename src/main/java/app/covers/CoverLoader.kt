/*
 * Shows a game's cover through one Coil loader built on the application context. A letter tile,
 * made fresh on each call, fills the blank, loading and failed cases.
 */
package app.covers

import android.content.Context
import android.widget.ImageView
import app.scan.Game
import coil.ImageLoader
import coil.dispose
import coil.load
import drawable.LetterDrawable
import palette.LetterColors

/** Loads a game's front cover into an image view; the game's letter tile stands in until and unless it loads. */
class CoverLoader(context: Context) {
    private val imageLoader = ImageLoader.Builder(context.applicationContext).build()

    fun load(game: Game, imageView: ImageView) {
        val placeholder = letterTile(game.title)
        val url = game.coverFrontUrl
        if (url.isNullOrBlank()) {
            // Disposing first cancels any earlier request for this view, such as one from a
            // recycled row, so a late cover cannot replace the tile.
            imageView.dispose()
            imageView.setImageDrawable(placeholder)
            return
        }
        imageView.load(url, imageLoader) {
            placeholder(placeholder)
            error(placeholder)
            fallback(placeholder)
        }
    }

    /** Cancels a pending load of this view. */
    fun clear(imageView: ImageView) {
        imageView.dispose()
    }

    private fun letterTile(title: String) = LetterDrawable(
        letter = title.firstOrNull()?.uppercase() ?: "?",
        backgroundColor = LetterColors.colorFor(title),
    )
}
