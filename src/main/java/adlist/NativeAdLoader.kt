/*
 * Keeps a mutable item list and a state flow of lists, both starting empty, and exposes the state
 * combined with premium status, so premium users always see an empty list. The constructor takes
 * the ad unit id, a default placement, a cache size, and the services it passes to AdsManagerBase.
 */
package adlist

import adbase.AdsManagerBase
import android.content.Context
import consent.ConsentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import premium.PremiumAccess
import tracking.TrackingManager

class NativeAdLoader(
    private val nativeAdId: String,
    private val placement: String = "ads_native_no_media_id",
    private val cacheSize: Int,
    private val context: Context,
    private val premiumManager: PremiumAccess,
    private val trackingManager: TrackingManager,
    private val googleMobileAdsConsentManager: ConsentManager
) : AdsManagerBase(premiumManager, trackingManager) {

    private val items = mutableListOf<Any>()
    private val _state = MutableStateFlow<List<Any>>(emptyList())

    // Premium users get an empty list instead of the loaded items.
    val state: Flow<List<Any>> = combine(_state, premiumManager.premiumState()) { items, isPremium ->
        if (isPremium) emptyList() else items
    }

    companion object
}
