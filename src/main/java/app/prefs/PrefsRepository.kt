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
    /**
     * PrefStore is only built on first use.
     */
    private val prefs by lazy { PrefStore(sharedPreferences) }

    /**
     * Rounds to the nearest whole unit, so precision is 1/scale; 0.64 with scale 10 becomes 6.
     */
    private fun scale(raw: Float, scale: Int) = (raw * scale).roundToInt()

    // Stored values are integers; callers get them back as a fraction of the factor.
    private fun Int.divide(scale: Int): Float = this.toFloat() / scale

    suspend fun putBoolean(@StringRes keyRes: Int, default: Boolean): Boolean =
        withContext(Dispatchers.IO) {
            // Reads the current value once, using the default if the key is absent. This runs on
            // IO because the first SharedPreferences access may load from disk.
            prefs.boolean(str(keyRes), default).asFlow().first()
        }

    suspend fun putString(@StringRes keyRes: Int, default: String?): String? =
        withContext(Dispatchers.IO) {
            prefs.string(str(keyRes), default).asFlow().first()
        }

    suspend fun putStringSet(@StringRes keyRes: Int, default: Set<String>?): Set<String> =
        withContext(Dispatchers.IO) {
            prefs.stringSet(str(keyRes), default).asFlow().first()
        }

    suspend fun putScaledValue(@StringRes keyRes: Int, factor: Int, default: Float): Float =
        withContext(Dispatchers.IO) {
            // The default goes into the same integer units as stored values. With factor 10, 0.6
            // is kept as 6 and read back as 0.6. Factor must be non-zero, or reads give NaN or
            // infinity.
            val defInt = scale(default, factor)
            val flow: Flow<Int> = prefs.int(str(keyRes), defInt).asFlow()
            flow.map { it.divide(factor) }.first()
        }

    /**
     * first() throws if the array resource is empty.
     */
    suspend fun putFirstArrayItem() =
        putString(R.string.pref_array_default, context.resources.getStringArray(R.array.pref_array_names).first())

    suspend fun putFlagA() = putBoolean(R.string.pref_key_a, true)

    suspend fun putScaledFloat() = putScaledValue(R.string.pref_key_as_float, 10, 0.6f)

    /**
     * The fallback is the current version string.
     */
    suspend fun putVersionString() = putString(R.string.pref_key_text, VersionProvider.version().toString())

    suspend fun putFlagB() = putBoolean(R.string.pref_key_b, true)

    suspend fun putFlagC() = putBoolean(R.string.pref_key_c, false)

    suspend fun putPressMode() = putString(R.string.pref_key_switch, "press")

    suspend fun putFlagD() = putBoolean(R.string.pref_key_d, false)

    suspend fun putFlagE() = putBoolean(R.string.pref_key_e, false)

    suspend fun putFlagF() = putBoolean(R.string.pref_key_f, false)

    suspend fun putFlagG() = putBoolean(R.string.pref_key_g, false)

    suspend fun putFlagH() = putBoolean(R.string.pref_key_h, false)

    suspend fun putFlagI() = putBoolean(R.string.pref_key_i, true)

    suspend fun saveDefaultSet() = putStringSet(R.string.default_set, emptySet())

    private fun str(@StringRes res: Int) = context.getString(res)
}
