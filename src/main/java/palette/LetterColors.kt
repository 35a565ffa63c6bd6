/*
 * Maps any title to one of ten fixed colours through its hash code, so the choice depends only on
 * the title string.
 */
package palette

import android.graphics.Color

/** Background colours of letter placeholders: dark enough for white text. */
object LetterColors {
    /**
     * floorMod keeps the index within 0..9 even for negative hash codes. For example, a hash of -3
     * gives index 7.
     */
    private val colors = intArrayOf(
        Color.rgb(0xC6, 0x28, 0x28),
        Color.rgb(0xAD, 0x14, 0x57),
        Color.rgb(0x6A, 0x1B, 0x9A),
        Color.rgb(0x28, 0x35, 0x93),
        Color.rgb(0x15, 0x65, 0xC0),
        Color.rgb(0x00, 0x69, 0x5C),
        Color.rgb(0x2E, 0x7D, 0x32),
        Color.rgb(0xBF, 0x36, 0x0C),
        Color.rgb(0x4E, 0x34, 0x2E),
        Color.rgb(0x37, 0x47, 0x4F),
    )

    /** The same title always gets the same colour. */
    fun colorFor(title: String): Int = colors[Math.floorMod(title.hashCode(), colors.size)]
}
