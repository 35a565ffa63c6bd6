/*
 * Adds a billing extension to the AppSdk handle. It always returns one PremiumBilling, which
 * passes every query to the premium manager's current instance.
 */
package sdk

import fxc.dev.common.premium.PremiumManager
import kotlinx.coroutines.flow.StateFlow

/** Handle of the app's SDK services; its parts are reached through extensions. */
object AppSdk

/** The premium state as the screens read it. */
class PremiumBilling internal constructor() {
    /**
     * A getter, so the premium manager is looked up on each use, not when PremiumBilling is
     * created.
     */
    private val premium get() = PremiumManager.INSTANCE.getInstance()

    /** Any premium (purchase, in-app purchase, paid traffic), as it changes. */
    fun getPrimaryConfig(): StateFlow<Boolean> = premium.premiumState()

    /** A subscription or an unlock by code, as it changes. */
    fun getSecondaryConfig(): StateFlow<Boolean> = premium.`getSubscriptionFlow$common_release`()

    fun isPremium(): Boolean = premium.hasAnyPremium()
}

/**
 * Created once, when this file's class is initialized. billing returns this same object every
 * time.
 */
private val premiumBilling = PremiumBilling()

val AppSdk.billing: PremiumBilling get() = premiumBilling
