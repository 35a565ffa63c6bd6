// Stand-in for Play Billing's ProductDetails (com.android.billingclient:billing, not served): a
// product's store listing as the store answered it, with its one-time offer or its subscription
// offers and their pricing phases.
package com.android.billingclient.api

/**
 * Built directly here, unlike Play Billing's, and has no title, name, description or offer tokens.
 */
class ProductDetails(
    val productId: String,
    val productType: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails? = null,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? = null,
) {
    class OneTimePurchaseOfferDetails(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
    )

    class SubscriptionOfferDetails(
        val basePlanId: String,
        val offerId: String?,
        val pricingPhases: PricingPhases,
    )

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    /** One phase of a subscription offer; [billingPeriod] is an ISO 8601 period such as "P1M". */
    class PricingPhase(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String,
    )
}
