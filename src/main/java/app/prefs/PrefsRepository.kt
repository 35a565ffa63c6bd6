/*
 * Reads typed settings from SharedPreferences, looking each key up from a string resource. Every
 * read switches to the IO dispatcher and takes the first value from PrefStore's flow for that key.
 * Fractional settings are stored as integers multiplied by a factor and divided back on read. The
 * named getters below each fix one key and its default.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.pelreno.lemuroid.R
import androidx.annotation.StringRes
import appinfo.VersionProvider
import flowprefs.PrefStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class PrefsRepository(
    private val context: Context,
    sharedPreferences: SharedPreferences
) {
    private val prefs by lazy { PrefStore(sharedPreferences) }

    /**
     * Rounds to the nearest integer, so 0.6f with a factor of 10 becomes 6.
     */
    private fun scale(raw: Float, scale: Int) = (raw * scale).roundToInt()

    // Stored values are integers; callers get them back as a fraction of the factor.
    private fun Int.divide(scale: Int): Float = this.toFloat() / scale

    suspend fun getBoolean(@StringRes keyRes: Int, default: Boolean): Boolean =
        withContext(Dispatchers.IO) {
            prefs.boolean(str(keyRes), default).asFlow().first()
        }

    suspend fun getString(@StringRes keyRes: Int, default: String?): String? =
        withContext(Dispatchers.IO) {
            prefs.string(str(keyRes), default).asFlow().first()
        }

    suspend fun getStringSet(@StringRes keyRes: Int, default: Set<String>?): Set<String> =
        withContext(Dispatchers.IO) {
            prefs.stringSet(str(keyRes), default).asFlow().first()
        }

    /**
     * The default is scaled before lookup and the result divided after, so getScaledFloat's
     * default 0.6f is stored as 6, and a stored 7 reads back as 0.7f.
     */
    suspend fun getScaledValue(@StringRes keyRes: Int, factor: Int, default: Float): Float =
        withContext(Dispatchers.IO) {
            val defInt = scale(default, factor)
            val flow: Flow<Int> = prefs.int(str(keyRes), defInt).asFlow()
            flow.map { it.divide(factor) }.first()
        }

    /**
     * The default is the first entry of the string array resource; first() throws
     * NoSuchElementException if that array is empty.
     */
    suspend fun getFirstArrayItem() =
        getString(R.string.pref_array_default, context.resources.getStringArray(R.array.pref_array_names).first())

    suspend fun getFlagA() = getBoolean(R.string.pref_key_a, true)

    suspend fun getScaledFloat() = getScaledValue(R.string.pref_key_as_float, 10, 0.6f)

    /**
     * The default is the text form of the current version.
     */
    suspend fun getVersionString() = getString(R.string.pref_key_text, VersionProvider.version().toString())

    suspend fun getFlagB() = getBoolean(R.string.pref_key_b, true)

    suspend fun getFlagC() = getBoolean(R.string.pref_key_c, false)

    suspend fun getPressMode() = getString(R.string.pref_key_switch, "press")

    suspend fun getFlagD() = getBoolean(R.string.pref_key_d, false)

    suspend fun getFlagE() = getBoolean(R.string.pref_key_e, false)

    suspend fun getFlagF() = getBoolean(R.string.pref_key_f, false)

    suspend fun getFlagG() = getBoolean(R.string.pref_key_g, false)

    suspend fun getFlagH() = getBoolean(R.string.pref_key_h, false)

    suspend fun getFlagI() = getBoolean(R.string.pref_key_i, true)

    suspend fun getDefaultSet() = getStringSet(R.string.default_set, emptySet())

    /**
     * Turns a resource id into the actual preference key string.
     */
    private fun str(@StringRes res: Int) = context.getString(res)
}
