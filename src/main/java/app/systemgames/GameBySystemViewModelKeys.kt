package app.systemgames

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object GameBySystemProvideKey {
    const val className = "com.pelreno.lemuroid.app.mobile.feature.systems.games.GameBySystemViewModel"
}

object GameBySystemBindsKey {
    const val className = GameBySystemProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object GameBySystemKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
