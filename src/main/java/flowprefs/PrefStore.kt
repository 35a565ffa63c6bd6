package flowprefs

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/**
 * Preferences read as flows: each entry emits its value now and again whenever its key changes.
 */
class PrefStore(private val preferences: SharedPreferences) {
    fun boolean(key: String, default: Boolean) = entry(key) { it.getBoolean(key, default) }

    fun string(key: String, default: String?) = entry(key) { it.getString(key, default) }

    fun optionalString(key: String) = entry(key) { it.getString(key, null) }

    fun stringSet(key: String, default: Set<String>?) =
        entry(key) { it.getStringSet(key, default)?.toSet() ?: emptySet() }

    fun int(key: String, default: Int) = entry(key) { it.getInt(key, default) }

    /** The value under [key], or null while unset. */
    fun entry(key: String) = optionalString(key)

    fun booleanEntry(key: String, default: Boolean) = boolean(key, default)

    fun stringEntry(key: String, default: String) = entry(key) { it.getString(key, default) ?: default }

    private fun <T> entry(key: String, read: (SharedPreferences) -> T) = PrefEntry(preferences, key, read)
}

class PrefEntry<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val read: (SharedPreferences) -> T,
) {
    fun get(): T = read(preferences)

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
