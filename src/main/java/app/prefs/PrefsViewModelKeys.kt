/*
 * Class-name key for the prefs view model entry; the binds key aliases the same constant, and
 * provide() is always true.
 */
package app.prefs

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object PrefsProvideKey {
    const val className = "app.prefs.SettingsViewModel"
}

object PrefsBindsKey {
    const val className = PrefsProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object PrefsKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
