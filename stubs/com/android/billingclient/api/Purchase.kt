// Stand-in for Play Billing's Purchase: the products bought, the order id and the purchase token.
package com.android.billingclient.api

/**
 * Has no purchase state, time, signature or acknowledgement, unlike Play Billing's Purchase.
 */
class Purchase(val products: List<String>, val orderId: String?, val purchaseToken: String)
