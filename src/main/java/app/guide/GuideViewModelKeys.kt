/*
 * Keeps the view model's class name as a constant for two maps, plus a flag that it is offered.
 * BindsKey reuses the ProvideKey string, so changing one changes both.
 */
package app.guide

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object GuideProvideKey {
    const val className = "app.guide.GuideViewModel"
}

object GuideBindsKey {
    const val className = GuideProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object GuideKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
