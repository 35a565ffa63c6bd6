package app.language.ads

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One language of the picker: its label, its BCP 47 code, its flag and whether it is chosen. */
data class LanguageOption(
    @StringRes val labelRes: Int,
    val code: String,
    @DrawableRes val flagRes: Int,
    val isSelected: Boolean = false,
)
