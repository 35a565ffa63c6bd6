/*
 * Gives a view the theme's selectable-item ripple as its foreground, and gives cards a shape
 * scaled by screen density.
 */
package views

import android.util.TypedValue
import android.view.View
import androidx.cardview.widget.CardView

/** Small view set-ups shared by the home tabs. */
object ViewUtils {
    /** Gives [view] the theme's pressed ripple. */
    fun setTouchFeedback(view: View) {
        val value = TypedValue()
        // If the attribute does not resolve, no ripple is set, but the view is still made
        // clickable.
        if (view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            view.foreground = view.context.getDrawable(value.resourceId)
        }
        view.isClickable = true
    }

    /** Rounds [card] and lifts it slightly off the page. */
    fun applyCardStyle(card: CardView) {
        // At density 2.0 the card gets a 24 px radius and 4 px of elevation.
        val density = card.resources.displayMetrics.density
        card.radius = 12 * density
        card.cardElevation = 2 * density
    }
}
