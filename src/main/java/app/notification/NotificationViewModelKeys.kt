/*
 * Both key objects carry the same class-name string for the notification view model, and the
 * module always returns true, so it is always offered.
 */
package app.notification

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object NotificationProvideKey {
    const val className = "app.notification.NotificationViewModel"
}

object NotificationBindsKey {
    const val className = NotificationProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object NotificationKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
