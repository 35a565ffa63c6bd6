/*
 * Replaces a TextView's paint shader with a two-colour linear gradient and redraws the view.
 */
package utils

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

object TextStyler {
    /** Paints [textView]'s text with a left-to-right gradient between two colours given as "#RRGGBB". */
    @JvmStatic
    fun applyGradient(textView: TextView, fromColor: String, toColor: String) {
        // The width is measured from the text at call time; CLAMP holds the end colours beyond the
        // gradient, and a string Color.parseColor rejects throws.
        val width = textView.paint.measureText(textView.text.toString())
        textView.paint.shader = LinearGradient(
            0f, 0f, width, textView.textSize,
            Color.parseColor(fromColor), Color.parseColor(toColor), Shader.TileMode.CLAMP,
        )
        textView.invalidate()
    }
}
