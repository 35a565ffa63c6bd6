/*
 * Stores each core's options as string preferences keyed by a per-core prefix plus the option key.
 * Reading scans all preferences, keeps the string values under the prefix, strips the prefix and
 * sorts by key.
 */
package app.core.model

import android.content.SharedPreferences

/** Core options the player changed, kept per core; options never changed keep the core's default. */
class CoreSettingsStore(private val preferences: SharedPreferences) {

    fun getCoreOptions(coreName: String): List<CoreVariable> {
        val prefix = prefix(coreName)
        return preferences.all.entries
            .filter { it.key.startsWith(prefix) && it.value is String }
            .map { CoreVariable(it.key.removePrefix(prefix), it.value as String) }
            .sortedBy { it.key }
    }

    fun setCoreOptions(coreName: String, variables: List<CoreVariable>) {
        val editor = preferences.edit()
        // For example, core x with option y is stored under pref_key_core_option_x_y. All writes
        // in a call go through one editor and one apply.
        variables.forEach { editor.putString(prefix(coreName) + it.key, it.value) }
        editor.apply()
    }

    private fun prefix(coreName: String) = "pref_key_core_option_${coreName}_"
}
