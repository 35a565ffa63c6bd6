// Stand-in for the in-house billing SDK's connection listener (fox_billing, not served).
package listeners

import fxc.dev.fox_billing.model.IAPProduct

interface BillingListener {
    fun onConnectionChanged(ready: Boolean, responseCode: Int)

    fun onProductsUpdated(products: List<IAPProduct>)
}
