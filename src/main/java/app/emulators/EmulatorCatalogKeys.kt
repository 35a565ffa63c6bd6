/*
 * Constants for a lookup: one class-name key shared by two objects, and a switch that always
 * returns true.
 */
package app.emulators

/** Key of RomEmulatorCatalog in AppInjector's maps: the class name Hilt's factory looks up. */
object CacheKeys {
    const val key = "app.emulators.RomEmulatorCatalog"
}

object SettingsKeys {
    const val key = CacheKeys.key
}

/** Whether RomEmulatorCatalog is offered through Hilt's factory. */
object FeatureFlags {
    @JvmStatic
    fun isEnabled(): Boolean = true
}
