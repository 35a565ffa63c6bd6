/*
 * Converts dp to pixels with the screen's density. For example, 8 dp at density 2.0 gives 16
 * pixels.
 */
package helpers

import android.content.Context
import android.util.TypedValue

object ThemeSizeCalculator {
    /** A size in dp, in pixels of this screen. */
    fun calculate(base: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, base, context.resources.displayMetrics)
}
