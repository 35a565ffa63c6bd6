/*
 * Supplies the class-name key of the settings view model; the binds key reuses it and provide()
 * always answers true.
 */
package app.settings

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object SettingsProvideKey {
    const val className = "app.settings.AppSettings"
}

object SettingsBindsKey {
    const val className = SettingsProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object SettingsKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
