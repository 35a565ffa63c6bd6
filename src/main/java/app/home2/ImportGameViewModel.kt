/*
 * Passes PremiumManager's premium state through unchanged as the flag for hiding the ad, fetched
 * once when the view model is made.
 */
package app.home2

import ads3.AdViewModel
import fxc.dev.common.premium.PremiumManager
import kotlinx.coroutines.flow.Flow

/** View model of the import screen: its native ad is hidden while the user is premium. */
class ImportGameViewModel : AdViewModel() {
    val hideNativeAd: Flow<Boolean> = PremiumManager.INSTANCE.getInstance().premiumState()
}
