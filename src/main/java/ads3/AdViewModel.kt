/*
 * Exposes the billing SDK's primary and secondary placement configs, each fetched once on first
 * access, and a premium flag queried on every call.
 */
package ads3

import androidx.lifecycle.ViewModel
import sdk.AppSdk
import sdk.billing

/**
 * ViewModel l config placement + trng thi premium.
 */
open class AdViewModel : ViewModel() {

    val primaryConfig by lazy {
        AppSdk.billing.getPrimaryConfig()
    }
    val secondaryConfig by lazy {
        AppSdk.billing.getSecondaryConfig()
    }

    fun isPremium(): Boolean =
        AppSdk.billing.isPremium()
}
