package fxc.dev.common.premium

import com.chibatching.kotpref.KotprefModel

/**
 * Flags persist through Kotpref, and each one reads false until it is set.
 */
object PremiumPrefs : KotprefModel() {
    var isSubscribed: Boolean by booleanPref()
    var isUnlockByCode: Boolean by booleanPref()
    var isInappPurchased: Boolean by booleanPref()

    /**
     * Has this user been acquired via paid traffic campaign?
     */
    var isFromPaidTraffic: Boolean by booleanPref(default = false)
}
