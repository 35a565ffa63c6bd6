/*
 * Configures and starts remote config once setup has filled a Builder. It sets the minimum fetch
 * interval first, then the defaults recorded by each added source's delegates, then calls
 * fetchAndActivate, whose task it returns.
 */
package config

import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import extensions.ConfigKt

/**
 * Starts remote config: applies the fetch interval, registers the defaults of the given sources
 * and fetches. The task answers whether newly fetched values were activated.
 */
object FolderAccess {
    class Builder {
        /**
         * 3600 seconds, one hour, unless setup sets another interval.
         */
        internal var minimumFetchInterval = 3600L
        internal val sources = ArrayList<ConfigSource>()

        fun setMinimumFetchInterval(seconds: Long) {
            minimumFetchInterval = seconds
        }

        fun addConfigs(vararg configs: ConfigSource) {
            // Sources are appended in call order and duplicates are kept, so each one pushes its
            // defaults once per occurrence.
            sources += configs
        }
    }

    fun initialize(setup: Builder.() -> Unit): Task<Boolean> {
        val builder = Builder().apply(setup)
        val remoteConfig = ConfigKt.getRemoteConfig(Firebase)
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(builder.minimumFetchInterval)
                .build(),
        )
        // A source's defaults exist only for delegates already built, so the source must be
        // initialized before this runs.
        builder.sources.forEach { remoteConfig.setDefaultsAsync(ConfigDelegates.defaultsOf(it)) }
        return remoteConfig.fetchAndActivate()
    }
}
