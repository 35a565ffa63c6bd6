/*
 * Both key objects carry the same class-name string, and the module always returns true, so the
 * view model is always offered.
 */
package app.intro

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object IntroProvideKey {
    const val className = "app.intro.IntroViewModel"
}

object IntroBindsKey {
    const val className = IntroProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object IntroKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
