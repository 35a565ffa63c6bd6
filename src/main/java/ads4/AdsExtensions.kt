/*
 * Kotlin entry points to AdsManager from the placement handle.
 */
package ads4

import ads.nativead.SubscriptionGate
import android.app.Activity
import placement.AdPlacement

/** The ads facade, reached from the placement handle. */
fun AdPlacement.toAdsManager(): AdsManager = AdsManager.getInstance()

/** Runs [onFree] for a free user (who then sees an ad first), else [onPremium] with [activity]. */
fun AdsManager.checkPremiumThen(activity: Activity, onFree: () -> Unit, onPremium: (Activity) -> Unit) {
    // Premium is read at call time, and exactly one of the two callbacks runs.
    if (SubscriptionGate.isPremium()) onPremium(activity) else onFree()
}
