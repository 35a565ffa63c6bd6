/*
 * Exposes each advanced preference as an entry of one PrefStore over the given SharedPreferences.
 * Every key comes from a string resource read once at construction, and each entry carries the
 * default passed beside its key.
 */
package app.advancedsetting

import android.content.Context
import android.content.SharedPreferences
import ads3.AdViewModel
import cache.CacheSizeOptions
import com.pelreno.lemuroid.R
import flowprefs.PrefStore
import kotlinx.coroutines.flow.Flow

/** The advanced settings, each kept in [sharedPreferences]. */
class AdvancedSettingViewModel(context: Context, sharedPreferences: SharedPreferences) : AdViewModel() {
    /**
     * All entries share this one store, so they read and write the same SharedPreferences.
     */
    private val store = PrefStore(sharedPreferences)

    /**
     * Rumble and autosave are given true as their default; the other switches are given false.
     */
    val rumbleEnabled = store.booleanEntry(context.getString(R.string.pref_key_rumble), true)
    val rumbleDeviceEnabled = store.booleanEntry(context.getString(R.string.pref_key_rumble_device), false)
    val cheatsEnabled = store.booleanEntry(context.getString(R.string.pref_key_cheats), false)
    val autoSaveEnabled = store.booleanEntry(context.getString(R.string.pref_key_autosave), true)
    val fastForwardEnabled = store.booleanEntry(context.getString(R.string.pref_key_fast_forward), false)

    /** The seek bar's position in tenths, stored as PrefsRepository reads its scaled value. */
    val cacheSizeProgress = store.int(context.getString(R.string.pref_key_as_float), 6)

    /** The cache size limit, the string of a byte count. */
    val cacheSizeLimit = store.stringEntry(context.getString(R.string.pref_key_cache_size_limit), CacheSizeOptions.DEFAULT_SIZE.toString())

    /**
     * This is declared with a getter, so every access reads the inherited primaryConfig again
     * instead of storing it at construction.
     */
    val adsRemoved: Flow<Boolean> get() = primaryConfig
}
