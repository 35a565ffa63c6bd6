/*
 * Keeps the view model's class name as a constant for two maps, plus a flag that it is offered.
 * BindsKey reuses the ProvideKey string, so changing one changes both.
 */
package app.games

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object GamesProvideKey {
    const val className = "app.games.GamesViewModel"
}

object GamesBindsKey {
    const val className = GamesProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object GamesKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
