/*
 * Both key objects carry the same class-name string for the main view model, and the module always
 * returns true.
 */
package app.main

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object MainProvideKey {
    const val className = "app.main.MainViewModel"
}

object MainBindsKey {
    const val className = MainProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object MainKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
