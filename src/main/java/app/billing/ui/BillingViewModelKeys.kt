/*
 * Names BillingViewModel by a constant string for lookup. BillingBindsKey copies that string, and
 * BillingKeyModule.provide always answers true.
 */
package app.billing.ui

/** Key of the view model in AppInjector's maps: the class name Hilt's factory looks up. */
object BillingProvideKey {
    const val className = "app.billing.ui.BillingViewModel"
}

object BillingBindsKey {
    const val className = BillingProvideKey.className
}

/** Whether the view model is offered through Hilt's factory. */
object BillingKeyModule {
    @JvmStatic
    fun provide(): Boolean = true
}
