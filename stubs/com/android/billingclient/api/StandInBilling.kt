// Not part of Play Billing: the store behind this build's billing stand-in. It answers with the
// product details a test publishes and holds no purchase unless a test sets one; a purchase flow
// started by the app is recorded and buys nothing.
package com.android.billingclient.api

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object StandInBilling {
    private val catalogState = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())
    private val purchaseState = MutableStateFlow<List<Purchase>>(emptyList())
    private val purchaseObservers = CopyOnWriteArrayList<(Purchase) -> Unit>()

    /** Product ids of the purchase flows the app started, in order. */
    val launchedProducts: MutableList<String> = CopyOnWriteArrayList()

    /** The store's listings by product id. */
    val catalog: StateFlow<Map<String, ProductDetails>> get() = catalogState

    /** The purchases the store reports. */
    val purchases: StateFlow<List<Purchase>> get() = purchaseState

    /** Lists [details] in the store, replacing earlier listings of the same products. */
    fun publish(vararg details: ProductDetails) {
        catalogState.value = catalogState.value + details.associateBy { it.productId }
    }

    /** A purchase made outside the app's flow; only a test calls this. Observers hear it first. */
    fun setPurchase(purchase: Purchase) {
        purchaseObservers.forEach { it(purchase) }
        purchaseState.value = purchaseState.value + purchase
    }

    fun observePurchases(observer: (Purchase) -> Unit) {
        purchaseObservers += observer
    }

    fun reset() {
        catalogState.value = emptyMap()
        purchaseState.value = emptyList()
        launchedProducts.clear()
    }
}
