/*
 * Builds and fills the Leanback cards of the TV screens. onCreateViewHolder makes one focusable
 * ImageCardView sized from dimension resources. onBindViewHolder picks the texts, and for a game
 * the cover, by the item's runtime type. onUnbindViewHolder empties the cover before the card is
 * reused.
 */
package com.pelreno.lemuroid.app.tv.shared

import android.view.ViewGroup
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import app.covers.CoverLoader
import app.scan.Game
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.tv.home.TVHomeViewModel

/** A card that only names an action, such as the home's "All favourites". */
data class TVActionItem(val titleRes: Int)

/** Cards of the TV screens: a game with its cover, a system with its game count, or an action. */
class TVGamePresenter(private val coverLoader: CoverLoader) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val card = ImageCardView(parent.context).apply {
            // Both focus flags let the card be selected by key navigation as well as by touch.
            isFocusable = true
            isFocusableInTouchMode = true
            setMainImageDimensions(
                resources.getDimensionPixelSize(R.dimen.tv_card_width),
                resources.getDimensionPixelSize(R.dimen.tv_card_height),
            )
        }
        return ViewHolder(card)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val card = viewHolder.view as ImageCardView
        // Items of any other type leave the card's texts as they were; only games load a cover.
        when (item) {
            is Game -> {
                card.titleText = item.title
                card.contentText = item.developer
                coverLoader.load(item, card.mainImageView)
            }
            is TVHomeViewModel.SystemInfo -> {
                card.titleText = item.title
                // The count both selects the plural form by the locale's rules and fills its
                // placeholder, so 1 and 12 can read differently.
                card.contentText = card.resources.getQuantityString(R.plurals.tv_system_games, item.count, item.count)
            }
            is TVActionItem -> card.titleText = card.context.getString(item.titleRes)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val card = viewHolder.view as ImageCardView
        // The cover is cleared through coverLoader and from the view, so a recycled card bound to
        // a system or an action shows no cover from its last game, since those items load none.
        coverLoader.clear(card.mainImageView)
        card.mainImage = null
    }
}
