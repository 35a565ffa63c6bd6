package utils

import kotlin.math.roundToInt

/** A seek bar position of [scale] steps as a fraction: 6 of 10 is 0.6. */
fun Int.progressToFloat(scale: Int): Float = toFloat() / scale

/** A fraction as the nearest seek bar position of [scale] steps. */
fun Float.floatToProgress(scale: Int): Int = (this * scale).roundToInt()
