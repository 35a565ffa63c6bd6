/*
 * Names AdvancedSettingViewModel by a constant string for lookup. AdvancedSettingBindsKey reuses
 * that constant, so renaming one key renames both, and provide always returns true.
 */
package app.advancedsetting

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object AdvancedSettingProvideKey {
    const val className = "app.advancedsetting.AdvancedSettingViewModel"
}

object AdvancedSettingBindsKey {
    const val className = AdvancedSettingProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object AdvancedSettingKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
