package tracking

/** A completed purchase; the price is in millionths of the currency unit. */
data class PurchaseEvent(
    val productId: String,
    val orderId: String,
    val contentType: String,
    val priceMicros: Long,
    val currency: String,
)
