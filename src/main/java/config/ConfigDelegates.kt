/*
 * Turns remote config keys into typed read-only properties. Creating a delegate records its key
 * and default in a map per ConfigSource, which FolderAccess later pushes to remote config through
 * defaultsOf. Reading the property asks remote config for the key each time and uses the parsed
 * value only when it came from the server.
 */
package config

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import extensions.ConfigKt
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadOnlyProperty

/**
 * Typed remote settings. Each delegate registers its key and default under its source, then reads
 * the remote value on every call, the default while the key has no remote value.
 */
object ConfigDelegates {
    private val defaults = LinkedHashMap<ConfigSource, MutableMap<String, Any>>()

    /** The keys and defaults registered under [source]. */
    @Synchronized
    fun defaultsOf(source: ConfigSource): Map<String, Any> = defaults[source].orEmpty().toMap()

    @JvmStatic
    fun booleanConfig(source: ConfigSource, key: String, default: Boolean) =
        config(source, key, default) { it.asBoolean() }

    @JvmStatic
    fun stringConfig(source: ConfigSource, key: String, default: String) =
        config(source, key, default) { it.asString() }

    @JvmStatic
    fun intConfig(source: ConfigSource, key: String, default: Int) =
        config(source, key, default) { it.asLong().toInt() }

    @JvmStatic
    fun doubleConfig(source: ConfigSource, key: String, default: Double) =
        config(source, key, default) { it.asDouble() }

    private fun <T : Any> config(
        source: ConfigSource,
        key: String,
        default: T,
        read: (com.google.firebase.remoteconfig.FirebaseRemoteConfigValue) -> T,
    ): PropertyDelegateProvider<Any?, ReadOnlyProperty<Any?, T>> {
        // Registration happens when the delegate is built, that is when the holder's property
        // initializer runs, not when the property is first read.
        synchronized(this) { defaults.getOrPut(source) { LinkedHashMap() }[key] = default }
        return PropertyDelegateProvider { _, _ ->
            ReadOnlyProperty { _, _ ->
                val value = remoteConfig().getValue(key)
                // Values from defaults or the static fallback never pass through read, so the
                // Kotlin default wins over the defaults set in remote config.
                if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) read(value) else default
            }
        }
    }

    private fun remoteConfig(): FirebaseRemoteConfig = ConfigKt.getRemoteConfig(Firebase)
}
