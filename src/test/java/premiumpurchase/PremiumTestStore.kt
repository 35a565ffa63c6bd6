/*
 * Shared setup for the premium tests. reset returns the app to a fresh unpaid user with an empty
 * billing store and an empty analytics log. The phase, subscription and oneTime helpers build
 * store product details, offer publishes them and names the products the app should request, and
 * events reads what analytics logged. Tests call reset both before and after each case, because
 * the premium, billing and analytics state it clears outlives a single test.
 */
package premiumpurchase

import analytics.AnalyticsInstance
import android.app.Application
import android.os.Looper
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.StandInBilling
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fxc.dev.common.premium.PremiumManager
import fxc.dev.common.premium.PremiumPrefs
import fxc.dev.common.timeAccess.TimeAccessManager
import fxc.dev.fox_billing.model.IAPProduct
import org.robolectric.Shadows.shadowOf
import timeapi.TimeProvider
import tracking.AnalyticsTracker

/** A fresh unpaid user, an empty store and the analytics sinks, for each premium test. */
object PremiumTestStore {
    fun reset(app: Application) {
        // The app registers its own products once remote config completes: let that land first.
        shadowOf(Looper.getMainLooper()).idle()
        PremiumPrefs.clear()
        PremiumManager.INSTANCE.getInstance().apply {
            isSubscribed(false)
            setInappPurchased(false)
        }
        TimeAccessManager.setInstance(app, TimeProvider { System.currentTimeMillis() })
        AnalyticsTracker.get(null).init(app, app.packageName, Unit, "adjust-app", "uid", Unit, "consent")
        FirebaseAnalytics.getInstance(app).loggedEvents.clear()
        // A null remote value leaves the in-app rule at its default.
        FirebaseRemoteConfig.getInstance().setRemoteValue("a298_ab_package_inapp", null)
        StandInBilling.reset()
    }

    /**
     * Builds the price text from micros: for example, 4_990_000 / 1e6 = 4.99 gives "$4.99". The
     * period is an ISO 8601 duration such as P1M.
     */
    fun phase(micros: Long, period: String) = PricingPhase("$%.2f".format(micros / 1e6), micros, "USD", period)

    /**
     * Builds a single base offer that keeps its phases in the order given, so a zero-price phase
     * passed first comes before the paid one.
     */
    fun subscription(id: String, vararg phases: PricingPhase) = ProductDetails(
        id, "subs",
        subscriptionOfferDetails = listOf(
            ProductDetails.SubscriptionOfferDetails("base", null, ProductDetails.PricingPhases(phases.toList())),
        ),
    )

    fun oneTime(id: String, micros: Long) =
        ProductDetails(id, "inapp", ProductDetails.OneTimePurchaseOfferDetails("$%.2f".format(micros / 1e6), micros, "USD"))

    /** Lists [details] in the store and has the app ask for [products]. */
    fun offer(products: List<IAPProduct>, vararg details: ProductDetails) {
        StandInBilling.publish(*details)
        // Passing the products to AnalyticsInstance is what makes the app request them, and the
        // store details above must already be published.
        AnalyticsInstance.get().setProducts(products, null)
    }

    fun events(app: Application) = FirebaseAnalytics.getInstance(app).loggedEvents
}
