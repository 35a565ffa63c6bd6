/*
 * Holds the class-name keys of both search view models for the injector's maps; each binds key
 * copies its provide key's constant, so a rename needs one edit, and provide() is always true.
 */
package app.search

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object SearchProvideKey {
    const val className = "app.search.SearchViewModel"
}

object SearchBindsKey {
    const val className = SearchProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object SearchKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object SearchGameProvideKey {
    const val className = "app.search.SearchGameViewModel"
}

object SearchGameBindsKey {
    const val className = SearchGameProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object SearchGameKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
