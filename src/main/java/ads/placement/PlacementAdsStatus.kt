/*
 * Process-wide flags the splash reads about pending ads and a jump to the main screen.
 */
package ads.placement

import placement.AdPlacement

/** The placement's pending-ads state, as the splash reads it. */
fun AdPlacement.adsStatus(): PlacementAdsStatus = PlacementAdsStatus

/**
 * A single object: every placement's adsStatus returns it, so all placements share these flags.
 * Volatile makes writes visible across threads.
 */
object PlacementAdsStatus {
    /** Whether ads may wait to show on the next screen. */
    @Volatile
    var pendingAdsEnabled = true
        private set

    /** Set when the flow asks to go straight to the main screen. */
    @Volatile
    var mainScreenPending = false

    fun setPendingAdsEnabled(enabled: Boolean) {
        pendingAdsEnabled = enabled
    }

    fun isMainScreenPending(): Boolean = mainScreenPending
}
