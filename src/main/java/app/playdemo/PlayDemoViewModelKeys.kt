/*
 * Gives the injector's maps this view model's class-name key; the binds key shares the constant,
 * and provide() always returns true.
 */
package app.playdemo

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object PlayDemoProvideKey {
    const val className = "app.playdemo.PlayDemoViewModel"
}

object PlayDemoBindsKey {
    const val className = PlayDemoProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object PlayDemoKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
