package app.started

import ads3.AdViewModel
import sdk.AppSdk
import sdk.billing

/** View model of the get-started screen. */
class StartedViewModel : AdViewModel() {
    /** Purchasers skip the launch ads. */
    fun isPurchased(): Boolean = AppSdk.billing.isPremium()
}
