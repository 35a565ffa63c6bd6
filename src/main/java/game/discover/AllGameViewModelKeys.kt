/*
 * Three holders share one view model key: the binds key copies the provide key, so both lookups
 * agree.
 */
package game.discover

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object AllGameProvideKey {
    const val className = "game.discover.GameViewModel"
}

object AllGameBindsKey {
    const val className = AllGameProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object AllGameKeyModule {
    /**
     * JvmStatic lets Java callers use it without going through INSTANCE.
     */
    @JvmStatic
    fun provide(): Boolean = true
}
