package app.tutorialvideo

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object TutorialVideoProvideKey {
    const val className = "app.tutorialvideo.TutorialVideoViewModel"
}

object TutorialVideoBindsKey {
    const val className = TutorialVideoProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object TutorialVideoKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
