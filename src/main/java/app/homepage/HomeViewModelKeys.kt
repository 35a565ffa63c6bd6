/*
 * Keys for the home view model. Its class name points at HomeViewModel in the mobile feature.home
 * package, not at a class of this package, and BindsKey copies ProvideKey so the two stay equal.
 */
package app.homepage

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object HomeProvideKey {
    const val className = "com.pelreno.lemuroid.app.mobile.feature.home.HomeViewModel"
}

object HomeBindsKey {
    const val className = HomeProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object HomeKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
