/*
 * Serializable in-house tracking response: the JSON "_id" key maps to id, alongside the IP,
 * country or region, and timestamp strings.
 */
package fxc.dev.fox_tracking.inHouse.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InHouseTrackingResponse(
    @SerialName("_id") val id: String,
    val appID: String,
    val purchase: String,
    val ip: String,
    val countryOrRegion: String,
    val createdAt: String,
    val updatedAt: String
)
