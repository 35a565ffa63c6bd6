// Stand-in for the in-house billing SDK's purchase listener (fox_billing, not served).
package listeners

import fxc.dev.fox_billing.model.PurchaseInfo

interface PurchaseListener {
    fun onPurchaseSuccess(purchaseInfo: PurchaseInfo)

    fun onPurchaseFailed(purchaseInfo: PurchaseInfo)

    fun onPurchaseRestored(purchaseInfo: PurchaseInfo)

    fun onAcknowledged(success: Boolean)
}
