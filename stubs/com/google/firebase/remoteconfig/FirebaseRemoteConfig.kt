// Stand-in for Firebase Remote Config (not served): one instance for the app. No server is reached:
// values live in memory, a key answers its remote value when one is set, else its default.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private val remote = HashMap<String, String>()
    var configSettings: FirebaseRemoteConfigSettings? = null
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    @Synchronized
    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        // Merges into earlier defaults; Firebase replaces the whole default set with each call's
        // map.
        values.forEach { (key, value) -> defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** Without a server nothing new is fetched, so no newer values are activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** The value a fetch would have activated for [key]; null removes it. */
    @Synchronized
    fun setRemoteValue(key: String, value: Any?) {
        if (value == null) remote.remove(key) else remote[key] = value.toString()
    }

    @Synchronized
    fun getValue(key: String): FirebaseRemoteConfigValue =
        remote[key]?.let { FirebaseRemoteConfigValue(it, VALUE_SOURCE_REMOTE) }
            ?: defaults[key]?.let { FirebaseRemoteConfigValue(it, VALUE_SOURCE_DEFAULT) }
            ?: FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    fun getString(key: String): String = getValue(key).asString()

    fun getLong(key: String): Long = getValue(key).asLong()

    fun getDouble(key: String): Double = getValue(key).asDouble()

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
