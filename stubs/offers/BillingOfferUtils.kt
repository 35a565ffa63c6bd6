// Stand-in for the in-house billing SDK's offer helper (fox_billing, not served): picks the
// subscription offer a product is sold with and the phase that carries its full price.
package offers

import com.android.billingclient.api.ProductDetails

object BillingOfferUtils {
    /** The offer with the most phases (a trial or intro offer over the base plan), null for in-app products. */
    @JvmStatic
    fun findSubscriptionOffer(details: ProductDetails): ProductDetails.SubscriptionOfferDetails? =
        details.subscriptionOfferDetails?.maxByOrNull { it.pricingPhases.pricingPhaseList.size }

    /** The paid renewal phase: the offer's last one, after any free or discounted phase. */
    @JvmStatic
    fun getPricingPhase(offer: ProductDetails.SubscriptionOfferDetails): ProductDetails.PricingPhase? =
        offer.pricingPhases.pricingPhaseList.lastOrNull()
}
