/*
 * Lookup constants for the favourites view model: the same class-name string in two objects, and a
 * switch that always returns true.
 */
package app.favorites

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object FavoritesProvideKey {
    const val className = "app.favorites.FavoritesViewModel"
}

object FavoritesBindsKey {
    const val className = FavoritesProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object FavoritesKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
