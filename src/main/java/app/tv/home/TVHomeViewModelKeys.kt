package app.tv.home

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object TVHomeProvideKey {
    const val className = "com.pelreno.lemuroid.app.tv.home.TVHomeViewModel"
}

object TVHomeBindsKey {
    const val className = TVHomeProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object TVHomeKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
