// Stand-in for the in-house billing SDK's product model (fox_billing, not served): a product the
// app offers, by type and id, with the store's details once they are known.
package fxc.dev.fox_billing.model

import com.android.billingclient.api.ProductDetails

enum class IAPProductType { Subscription, InApp }

enum class IAPProductPeriods { Weekly, Monthly, Yearly }

data class IAPProduct(
    val productType: IAPProductType,
    val productId: String,
    val tag: String = "",
    val productDetails: ProductDetails? = null,
) {
    /** In-app products are bought once and never consumed. */
    val isOneTimePurchase: Boolean get() = productType == IAPProductType.InApp

    val isLifetime: Boolean get() = isOneTimePurchase

    /** Days of the free phase of the subscription offer, 0 without one. */
    val freeTrialDays: Int
        get() = offerPhases().firstOrNull { it.priceAmountMicros == 0L }?.let { periodDays(it.billingPeriod) } ?: 0

    val hasTrial: Boolean get() = freeTrialDays > 0

    /** How much cheaper the discounted intro phase is than the full price, in percent. */
    val discountPercent: Int
        get() {
            val phases = offerPhases()
            val full = phases.lastOrNull()?.priceAmountMicros ?: return 0
            val intro = phases.dropLast(1).firstOrNull { it.priceAmountMicros > 0 }?.priceAmountMicros ?: return 0
            return if (full > 0) ((full - intro) * 100 / full).toInt() else 0
        }

    /** 2 for a subscription with a discounted intro phase, 1 for any other product. */
    val viewType: Int get() = if (productType == IAPProductType.Subscription && discountPercent > 0) 2 else 1

    private fun offerPhases(): List<ProductDetails.PricingPhase> =
        productDetails?.subscriptionOfferDetails
            ?.maxByOrNull { it.pricingPhases.pricingPhaseList.size }
            ?.pricingPhases?.pricingPhaseList.orEmpty()

    internal fun fullPricePhase(): ProductDetails.PricingPhase? = offerPhases().lastOrNull()
}

/** What a purchase reported: the product, its order and token. */
data class PurchaseInfo(val productId: String, val orderId: String?, val purchaseToken: String)

/** The renewal period of a subscription, null for in-app products and unlisted periods. */
@JvmName("getPeriod")
fun IAPProduct.period(): IAPProductPeriods? =
    when (fullPricePhase()?.billingPeriod) {
        "P1W" -> IAPProductPeriods.Weekly
        "P1M" -> IAPProductPeriods.Monthly
        "P1Y" -> IAPProductPeriods.Yearly
        else -> null
    }

/** The full price in micros: the renewal price of a subscription, the one-time price otherwise. */
fun priceMicros(product: IAPProduct): Long? =
    if (product.isOneTimePurchase) {
        product.productDetails?.oneTimePurchaseOfferDetails?.priceAmountMicros
    } else {
        product.fullPricePhase()?.priceAmountMicros
    }

private fun periodDays(period: String): Int {
    val match = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?").matchEntire(period) ?: return 0
    val (years, months, weeks, days) = match.destructured
    return (years.toIntOrNull() ?: 0) * 365 + (months.toIntOrNull() ?: 0) * 30 +
        (weeks.toIntOrNull() ?: 0) * 7 + (days.toIntOrNull() ?: 0)
}
