package theme

/** The colours of an on-screen pad; a stroke colour of 0 draws no outline. */
class ThemeColors(
    val textColor: Int,
    val strokeBase: Float,
    val primaryFill: Int,
    val secondaryFill: Int,
    val tertiaryFill: Int,
    val quaternaryFill: Int,
    val quinaryFill: Int,
    val strokeColor: Int,
    val quaternaryStroke: Int,
    val quinaryStroke: Int,
)
