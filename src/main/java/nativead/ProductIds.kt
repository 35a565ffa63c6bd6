/*
 * Hands out constant tags for sorting the store's products into short-term, yearly and lifetime
 * plans.
 */
package nativead

/** Tags that group the store's products by plan, and the Adjust token of the first-open event. */
object ProductIds {
    /** The app's Adjust tokens are not in the tree; an empty token is not sent. */
    fun adjustValue(): String = ""

    fun shortTermTag(): String = "short_term"

    fun yearlyTag(): String = "yearly"

    fun lifetimeTag(): String = "lifetime"
}
