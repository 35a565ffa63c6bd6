package app.tv.favorites

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object TVFavoritesProvideKey {
    const val className = "app.tv.favorites.TVFavoritesViewModel"
}

object TVFavoritesBindsKey {
    const val className = TVFavoritesProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object TVFavoritesKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
