package app.tv.games

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object TVGamesProvideKey {
    const val className = "app.tv.games.TVGamesViewModel"
}

object TVGamesBindsKey {
    const val className = TVGamesProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object TVGamesKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
