/*
 * Exercises the paywall from end to end. PremiumTestStore publishes store prices and names the
 * products the app requests, and open() reaches the paywall through the main screen's premium
 * button. The tests then read the product rows, the free-trial footer and the result the activity
 * finishes with. Rows are pairs of a product and a selected flag. Which products appear, their
 * order and which row starts selected follow from the offered products and the in-app
 * remote-config key. Only a purchase delivered through StandInBilling.setPurchase finishes the
 * screen with RESULT_OK.
 */
package premiumpurchase

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import app.billing.ui.ProductAdapter
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBilling
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity
import fxc.dev.fox_billing.model.IAPProduct
import fxc.dev.fox_billing.model.IAPProductType.InApp
import fxc.dev.fox_billing.model.IAPProductType.Subscription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import premiumpurchase.PremiumTestStore.oneTime
import premiumpurchase.PremiumTestStore.phase
import premiumpurchase.PremiumTestStore.subscription
import sdk.AdsStatus
import testsupport.AppFixture

@RunWith(RobolectricTestRunner::class)
class PremiumPaywallTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        PremiumTestStore.reset(app)
    }

    /** A purchase a test set must not reach the tests that run after it. */
    @After
    fun tearDown() = PremiumTestStore.reset(app)

    private fun idle() = AppFixture.idle(100)

    /** The paywall, opened by the main screen's premium button. */
    private fun open(): SubscriptionActivity {
        val main = AppFixture.start<MainActivity>(Intent(app, MainActivity::class.java))
        // Drains every intent the main screen queued on its first start, so the intent read after
        // the tap is the paywall's.
        while (AppFixture.next(main) != null) Unit // the screens the main screen opens on its own first start
        main.binding.ivPremium.performClick()
        return AppFixture.start<SubscriptionActivity>(AppFixture.next(main)!!).also { idle() }
    }

    /** The rows once the adapter's background diff has landed. */
    private fun SubscriptionActivity.rows(expected: List<Pair<String, Boolean>>): List<Pair<String, Boolean>> {
        val adapter = binding.recyclerView.adapter as ProductAdapter
        fun read() = adapter.currentList.map { (it.first as IAPProduct).productId to it.second as Boolean }
        // The adapter diffs off the main thread, so this polls up to 50 times, sleeping 20 ms and
        // idling the looper each time, which gives the list about a second to settle. The last
        // read is returned even when it does not match, so the assertion prints the actual rows.
        repeat(50) {
            if (read() == expected) return read()
            Thread.sleep(20)
            idle()
        }
        return read()
    }

    @Test
    fun listsOfferedProductsFooterFollowsSelectionAndOnlyASetPurchaseReturnsOk() {
        val monthly = app.getString(R.string.product_id_monthly)
        val yearly = app.getString(R.string.product_id_yearly)
        val weekly = app.getString(R.string.fiapidtestsubs)
        PremiumTestStore.offer(
            listOf(IAPProduct(Subscription, monthly), IAPProduct(Subscription, weekly), IAPProduct(Subscription, yearly)),
            subscription(monthly, phase(0, "P3D"), phase(4_990_000, "P1M")),
            subscription(yearly, phase(29_990_000, "P1Y")),
            subscription(weekly, phase(1_990_000, "P1W")),
        )
        // Weekly is offered but is not among the listed rows. Monthly's phases P3D at 0 and P1M at
        // 4_990_000 give the footer "3 days free, then $4.99 per Month".
        val activity = open()

        // Non-trial first; the in-app A/B rule (on by default) selects the monthly plan.
        val expected = listOf(yearly to false, monthly to true)
        assertEquals(expected, activity.rows(expected))
        assertEquals(View.VISIBLE, activity.binding.tvFreeDesc.visibility)
        assertEquals("3 days free, then $4.99 per Month", activity.binding.tvFreeDesc.text.toString())

        // Tapping the first row selects yearly, which has a single paid phase, so the footer hides
        // and its text reads 0 days free.
        activity.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.layout_container).performClick()
        idle()
        assertEquals(View.GONE, activity.binding.tvFreeDesc.visibility)
        assertEquals("0 days free, then $29.99 per Year", activity.binding.tvFreeDesc.text.toString())

        activity.binding.tvContinue.performClick()
        idle()
        assertEquals(listOf(yearly), StandInBilling.launchedProducts)
        assertFalse(activity.isFinishing)
        // Launching the flow grants nothing by itself: the screen stays open and the user is not
        // ads-free until a purchase arrives.
        assertFalse(AdsStatus.getPurchaseState(null).isAdsFree())

        StandInBilling.setPurchase(Purchase(listOf(yearly), "GPA.1", "token"))
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun withTheInAppRuleOffTheOneTimeProductIsDefaultAndCloseCancels() {
        // With the in-app rule off, the one-time lifetime product leads the list and starts
        // selected, ahead of both subscriptions.
        FirebaseRemoteConfig.getInstance().setRemoteValue("a298_ab_package_inapp", false)
        val lifetime = app.getString(R.string.product_id_one_time)
        val standard = app.getString(R.string.product_id_monthly_standard)
        val yearly = app.getString(R.string.product_id_yearly)
        PremiumTestStore.offer(
            listOf(IAPProduct(Subscription, standard), IAPProduct(InApp, lifetime), IAPProduct(Subscription, yearly)),
            subscription(standard, phase(4_990_000, "P1M")),
            subscription(yearly, phase(29_990_000, "P1Y")),
            oneTime(lifetime, 49_990_000),
        )
        val activity = open()

        val expected = listOf(lifetime to true, yearly to false, standard to false)
        assertEquals(expected, activity.rows(expected))
        assertFalse(activity.binding.llNoPayment.isShown)

        activity.binding.ivClose.performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("PAYWALL_CLOSE", PremiumTestStore.events(app).last().name)
    }

    @Test
    fun theDefaultMonthlyPlanTheAppRegistersIsListedWithTheStorePrice() {
        val monthly = app.getString(R.string.product_id_monthly)
        // Only the store price is published and offer is not called, so the monthly row comes from
        // the product list the app registers on its own.
        StandInBilling.publish(subscription(monthly, phase(0, "P3D"), phase(4_990_000, "P1M")))
        val activity = open()

        val expected = listOf(monthly to true)
        assertEquals(expected, activity.rows(expected))
        // Passes the on-screen texts as the failure message, so a miss shows what the screen
        // actually displayed.
        assertTrue(AppFixture.texts(activity).toString(), "$4.99" in AppFixture.texts(activity))
    }
}
