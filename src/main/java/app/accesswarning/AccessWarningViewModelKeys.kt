/*
 * Holds the view model's class name as compile-time constants. The binds key copies the provide
 * key's value, so the two always match, and provide always answers true.
 */
package app.accesswarning

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object AccessWarningProvideKey {
    const val className = "app.accesswarning.AccessWarningViewModel"
}

object AccessWarningBindsKey {
    const val className = AccessWarningProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object AccessWarningKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
