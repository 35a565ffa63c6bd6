/*
 * Serializable in-house tracking request holding an app identifier and a purchase string.
 */
package fxc.dev.fox_tracking.inHouse.model

import kotlinx.serialization.Serializable

@Serializable
data class InHouseTrackingRequest(
    val appID: String,
    val purchase: String
)
