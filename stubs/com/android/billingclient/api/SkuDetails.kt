// Stand-in for Play Billing's legacy SkuDetails: a SKU and its price in micros.
package com.android.billingclient.api

/**
 * Has no price text, type or title, unlike Play Billing's SkuDetails.
 */
class SkuDetails(val sku: String, val priceAmountMicros: Long)
