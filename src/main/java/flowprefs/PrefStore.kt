package flowprefs

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/**
 * Preferences read as flows: each entry emits its value now and again whenever its key changes.
 */
class PrefStore(private val preferences: SharedPreferences) {
    fun boolean(key: String, default: Boolean) =
        entry(key, { it.getBoolean(key, default) }) { editor, value -> editor.putBoolean(key, value) }

    fun string(key: String, default: String?) =
        entry(key, { it.getString(key, default) }) { editor, value -> editor.putString(key, value) }

    fun optionalString(key: String) = string(key, null)

    fun stringSet(key: String, default: Set<String>?) =
        entry(key, { it.getStringSet(key, default)?.toSet() ?: emptySet() }) { editor, value -> editor.putStringSet(key, value) }

    fun int(key: String, default: Int) =
        entry(key, { it.getInt(key, default) }) { editor, value -> editor.putInt(key, value) }

    /** The value under [key], or null while unset. */
    fun entry(key: String) = optionalString(key)

    fun booleanEntry(key: String, default: Boolean) = boolean(key, default)

    fun stringEntry(key: String, default: String) =
        entry(key, { it.getString(key, default) ?: default }) { editor, value -> editor.putString(key, value) }

    private fun <T> entry(key: String, read: (SharedPreferences) -> T, write: (SharedPreferences.Editor, T) -> Unit) =
        PrefEntry(preferences, key, read, write)
}

class PrefEntry<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val read: (SharedPreferences) -> T,
    private val write: (SharedPreferences.Editor, T) -> Unit,
) {
    fun get(): T = read(preferences)

    fun set(value: T) {
        preferences.edit().also { write(it, value) }.apply()
    }

    /** Emits the value now and on each change of its key. */
    val flow: Flow<T> get() = asFlow()

    // Held here: the preferences keep their listeners only weakly.
    private var stateListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    private val state: MutableStateFlow<T> by lazy {
        MutableStateFlow(get()).also { state ->
            stateListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
                if (changed == key) state.value = read(prefs)
            }
            preferences.registerOnSharedPreferenceChangeListener(stateListener)
        }
    }

    /** The value, kept current while this entry lives. */
    fun asStateFlow(): StateFlow<T> = state.asStateFlow()

    fun asFlow(): Flow<T> =
        callbackFlow {
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
                if (changed == key) trySend(read(prefs))
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            send(read(preferences))
            awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }.conflate()
}
