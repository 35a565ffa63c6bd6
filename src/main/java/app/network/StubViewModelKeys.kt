/*
 * Both key objects carry the same class-name string for the stub view model, and the module always
 * returns true.
 */
package app.network

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object StubProvideKey {
    const val className = "app.network.StubViewModel"
}

object StubBindsKey {
    const val className = StubProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object StubKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
