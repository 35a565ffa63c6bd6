/*
 * Holds the state behind a language picker that shows a native ad. The loaded ad and its
 * visibility flag are plain mutable fields that callers set and read; nothing here loads or shows
 * the ad. It also passes the inherited primaryConfig flow through unchanged and supplies a fixed
 * list of languages.
 */
package app.language.ads

import ads3.AdViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.pelreno.lemuroid.R
import kotlinx.coroutines.flow.Flow

class LanguageAdViewModel : AdViewModel() {
    var nativeAd: NativeAd? = null
    var isAdVisible: Boolean = false

    /** True while the native ad is hidden (premium users). */
    val adVisibleFlow: Flow<Boolean>
        get() = primaryConfig

    /**
     * Fixed list of seventeen entries, kept in the order given. Each entry pairs a string resource
     * for the name, a two-letter language code and a flag drawable.
     */
    val languages: List<LanguageOption> = listOf(
        LanguageOption(R.string.hindi, "hi", R.drawable.flag_india),
        LanguageOption(R.string.chinese, "zh", R.drawable.flag_china),
        LanguageOption(R.string.spanish, "es", R.drawable.flag_spain),
        LanguageOption(R.string.arabic, "ar", R.drawable.flag_arabic),
        LanguageOption(R.string.french, "fr", R.drawable.flag_french),
        LanguageOption(R.string.bengali, "bn", R.drawable.flag_bangladesh),
        LanguageOption(R.string.portuguese, "pt", R.drawable.flag_portugal),
        LanguageOption(R.string.swahili, "sw", R.drawable.flag_tanzania),
        LanguageOption(R.string.english, "en", R.drawable.flag_in),
        LanguageOption(R.string.indonesian, "id", R.drawable.flag_indonesia),
        LanguageOption(R.string.japanese, "ja", R.drawable.flag_japan),
        LanguageOption(R.string.german, "de", R.drawable.flag_germany),
        LanguageOption(R.string.punjabi, "pa", R.drawable.flag_punjabi),
        LanguageOption(R.string.persian, "fa", R.drawable.flag_iran),
        LanguageOption(R.string.italian, "it", R.drawable.flag_italy),
        LanguageOption(R.string.russian, "ru", R.drawable.flag_russia),
        LanguageOption(R.string.turkish, "tr", R.drawable.flag_turkey)
    )
}
