// Stand-in for the in-house billing SDK's billing manager (fox_billing, not served). It lists the
// products the app asks for with the details the store (StandInBilling) has for them, and answers
// unpaid: a purchase flow the app starts buys nothing, and a purchase exists only when a test sets
// one in the store.
package analytics

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBilling
import fxc.dev.common.premium.PremiumManager
import fxc.dev.fox_billing.model.IAPProduct
import fxc.dev.fox_billing.model.IAPProductType
import fxc.dev.fox_billing.model.PurchaseInfo
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import listeners.BillingListener
import listeners.PurchaseListener

class AnalyticsInstance private constructor() {
    private val requested = MutableStateFlow<List<IAPProduct>>(emptyList())
    private val billingListeners = CopyOnWriteArrayList<BillingListener>()
    private val purchaseListeners = CopyOnWriteArrayList<PurchaseListener>()

    @Volatile
    private var connected = false

    @Volatile
    var trackPurchaseSuccess = false
        private set

    init {
        StandInBilling.observePurchases(::onPurchase)
    }

    /** Asks the store for [products] and connects; listeners hear the connection and the list. */
    fun setProducts(products: List<IAPProduct>, strings: Any?) {
        requested.value = products
        connected = true
        billingListeners.forEach { it.onConnectionChanged(true, RESPONSE_OK) }
        val listed = productList()
        billingListeners.forEach { it.onProductsUpdated(listed) }
    }

    fun applySetting(trackPurchaseSuccess: Boolean) {
        this.trackPurchaseSuccess = trackPurchaseSuccess
    }

    /** Whether the billing connection is ready. */
    fun availability(): Boolean = connected

    fun productList(): List<IAPProduct> = withDetails(requested.value, StandInBilling.catalog.value)

    fun getProductFlow(): Flow<List<IAPProduct>> = combine(requested, StandInBilling.catalog, ::withDetails)

    fun getPurchaseFlow(): Flow<List<PurchaseInfo>> = StandInBilling.purchases.map { list -> list.map(::toInfo) }

    /** Starts the store's purchase flow for [product]; the stand-in store sells nothing. */
    fun launchPurchase(activity: Activity, product: IAPProduct) {
        StandInBilling.launchedProducts += product.productId
    }

    fun addBillingListener(listener: BillingListener) {
        billingListeners.addIfAbsent(listener)
    }

    fun removeBillingListener(listener: BillingListener) {
        billingListeners.remove(listener)
    }

    fun addPurchaseListener(listener: PurchaseListener) {
        purchaseListeners.addIfAbsent(listener)
    }

    fun removePurchaseListener(listener: PurchaseListener) {
        purchaseListeners.remove(listener)
    }

    private fun withDetails(products: List<IAPProduct>, catalog: Map<String, com.android.billingclient.api.ProductDetails>) =
        products.map { it.copy(productDetails = catalog[it.productId]) }

    /** A purchase the store reports grants premium for its type, then listeners hear it. */
    private fun onPurchase(purchase: Purchase) {
        val premium = PremiumManager.INSTANCE.getInstance()
        val types = requested.value.filter { it.productId in purchase.products }.map { it.productType }
        if (IAPProductType.Subscription in types) premium.isSubscribed(true)
        if (IAPProductType.InApp in types) premium.setInappPurchased(true)
        val info = toInfo(purchase)
        purchaseListeners.forEach { it.onPurchaseSuccess(info) }
    }

    private fun toInfo(purchase: Purchase) =
        PurchaseInfo(purchase.products.firstOrNull().orEmpty(), purchase.orderId, purchase.purchaseToken)

    companion object {
        private const val RESPONSE_OK = 0
        private val instance by lazy { AnalyticsInstance() }

        fun get(): AnalyticsInstance = instance
    }
}
