package app.util

object MathUtils {
    /** Linear interpolation: [ratio] 0 gives [start], 1 gives [end]. */
    @JvmStatic
    fun lerp(ratio: Float, start: Float, end: Float): Float = start + (end - start) * ratio
}
