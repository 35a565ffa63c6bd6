package app.systems

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object MetaSystemsProvideKey {
    const val className = "app.systems.MetaSystemsViewModel"
}

object MetaSystemsBindsKey {
    const val className = MetaSystemsProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object MetaSystemsKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
