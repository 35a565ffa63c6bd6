/*
 * Lookup constants for the BIOS view model: the same class-name string in two objects, and a
 * switch that always returns true.
 */
package app.bios

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object BiosProvideKey {
    const val className = "app.bios.BiosViewModel"
}

object BiosBindsKey {
    const val className = BiosProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object BiosKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
