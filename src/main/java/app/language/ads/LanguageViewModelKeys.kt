/*
 * Both key objects carry the same class-name string for the language view model, and the module
 * always returns true.
 */
package app.language.ads

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object LanguageProvideKey {
    const val className = "app.language.ads.LanguageAdViewModel"
}

object LanguageBindsKey {
    const val className = LanguageProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object LanguageKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
