/*
 * Provides the started view model's class-name key; the binds key mirrors it exactly and provide()
 * unconditionally returns true.
 */
package app.started

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object StartedProvideKey {
    const val className = "app.started.StartedViewModel"
}

object StartedBindsKey {
    const val className = StartedProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object StartedKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
