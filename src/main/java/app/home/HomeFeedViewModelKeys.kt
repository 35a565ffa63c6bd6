/*
 * Keeps the view model's class name as a constant for two maps, plus a flag that it is offered.
 * BindsKey reuses the ProvideKey string, so the two always match.
 */
package app.home

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object HomeFeedProvideKey {
    const val className = "app.home.HomeFeedViewModel"
}

object HomeFeedBindsKey {
    const val className = HomeFeedProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object HomeFeedKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
