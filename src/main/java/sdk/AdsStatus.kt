/*
 * Both lookups ignore placement and return the same object. The purchase state asks the premium
 * manager on every call, and the debug state holds a volatile flag.
 */
package sdk

import fxc.dev.common.premium.PremiumManager

/**
 * The ads state of the app, by placement: ads-free follows the premium state, which only a
 * purchase the billing service reports changes.
 */
object AdsStatus {
    @JvmStatic
    fun getPurchaseState(placement: Any?): PurchaseState = PurchaseState

    @JvmStatic
    fun getDebugState(placement: Any?): DebugState = DebugState

    object PurchaseState {
        /**
         * Asks the premium manager on every call, so the answer follows purchases without any
         * caching here.
         */
        fun isAdsFree(): Boolean = PremiumManager.INSTANCE.getInstance().hasAnyPremium()

        /** Ads-free comes from a purchase only: a request to set it changes nothing. */
        fun setAdsFree(adsFree: Boolean) = Unit
    }

    object DebugState {
        /** Whether ad requests are to be made as test requests. */
        @Volatile
        var testMode = false
            private set

        fun setTestMode(enabled: Boolean) {
            testMode = enabled
        }
    }
}
