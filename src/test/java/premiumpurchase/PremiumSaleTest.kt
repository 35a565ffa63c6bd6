/*
 * Tests the two sale surfaces, the holiday sale screen and the campaign dialog, against prices
 * published through PremiumTestStore. Each surface takes its price from the store's pricing phase
 * and runs a countdown driven by the main looper's clock. Each starts a billing flow for its
 * single product on tap and reacts when StandInBilling delivers a purchase. The tests also check
 * the analytics events logged on close and on purchase, and that the campaign dialog shows only
 * the first time it is asked.
 */
package premiumpurchase

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.dialog.SaleCampaignDialog
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBilling
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.saleoff.SaleOffHolidayActivity
import fxc.dev.fox_billing.model.IAPProduct
import fxc.dev.fox_billing.model.IAPProductType.Subscription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import premiumpurchase.PremiumTestStore.phase
import premiumpurchase.PremiumTestStore.subscription
import sale.SaleOffType
import testsupport.AppFixture
import testsupport.AppFixture.idle

@RunWith(RobolectricTestRunner::class)
class PremiumSaleTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        PremiumTestStore.reset(app)
    }

    /** A purchase a test set must not reach the tests that run after it. */
    @After
    fun tearDown() = PremiumTestStore.reset(app)


    private fun openSale(): SaleOffHolidayActivity {
        val id = app.getString(R.string.product_id_2)
        // Offers one yearly plan at 7_490_000 micros, which phase formats as $7.49 for the sale
        // line.
        PremiumTestStore.offer(listOf(IAPProduct(Subscription, id)), subscription(id, phase(7_490_000, "P1Y")))
        // The intent the launcher builds in the Christmas sale.
        val intent = Intent(app, SaleOffHolidayActivity::class.java)
            .putExtra(SaleOffHolidayActivity.EXTRA_HOLIDAY_TYPE, SaleOffType.CHRISTMAS)
            .putExtra(SaleOffHolidayActivity.EXTRA_TRACKING_SOURCE, "LauncherActivity")
        // Idling after the start lets the store's product details reach the screen before its
        // texts are read.
        return AppFixture.start<SaleOffHolidayActivity>(intent).also { idle() }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun holidaySaleShowsItsThemeCountdownAndPricesAndClosesWithItsEvents() {
        val activity = openSale()

        // The title is the first child of the saleOffDialog container, and the holiday-type extra
        // picks the Christmas string.
        assertEquals(app.getString(R.string.sale_off_title_christmas), (activity.findViewById<android.view.ViewGroup>(R.id.saleOffDialog).getChildAt(0) as TextView).text)
        assertEquals("Save $7.49 / one year", activity.text(R.id.real_price))
        assertEquals("$9.99 / one year", activity.text(R.id.fake_price))
        assertEquals(listOf("23", "59", "59"), listOf(activity.text(R.id.hour), activity.text(R.id.minus), activity.text(R.id.second)))
        // 61 seconds of looper time takes the countdown from 23:59:59 to 23:58:58, one minute and
        // one second less.
        idle(61_000)
        assertEquals(listOf("23", "58", "58"), listOf(activity.text(R.id.hour), activity.text(R.id.minus), activity.text(R.id.second)))

        activity.findViewById<TextView>(R.id.closeDialog).performClick()
        assertTrue(activity.isFinishing)
        val events = PremiumTestStore.events(app).takeLast(2)
        // Closing logs PAYWALL_CLOSE and then SALE_CAMPAIGN_VIEW, and the second event carries the
        // tracking-source extra as its source parameter.
        assertEquals(listOf("PAYWALL_CLOSE", "SALE_CAMPAIGN_VIEW"), events.map { it.name })
        assertEquals("LauncherActivity", events[1].params!!.getString("source"))
    }

    @Test
    fun aPurchaseOnTheSaleScreenIsAcknowledgedOnceAndReturnsOk() {
        val activity = openSale()
        activity.findViewById<android.view.View>(R.id.saleOffDialog).performClick()
        assertEquals(listOf(app.getString(R.string.product_id_2)), StandInBilling.launchedProducts)
        assertFalse(activity.isFinishing)

        StandInBilling.setPurchase(Purchase(listOf(app.getString(R.string.product_id_2)), "GPA.2", "token"))
        idle()
        // The delivered purchase raises an alert, and the screen finishes with RESULT_OK only
        // after the alert's positive button is tapped.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun campaignDialogShowsOnceCountsDownAndRunsItsCallbacks() {
        val id = app.getString(R.string.fiapidtestsubs)
        PremiumTestStore.offer(listOf(IAPProduct(Subscription, id)), subscription(id, phase(1_990_000, "P1W")))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var cancelled = 0
        var purchased = 0
        val dialog = SaleCampaignDialog(host, "launcher").apply { setCallbacks(onCancel = { cancelled++ }, onPurchased = { purchased++ }) }
        dialog.showIfAllowed()
        idle()
        // A second dialog that asks after the first one has shown stays hidden.
        val second = SaleCampaignDialog(host, "main").apply { showIfAllowed() }
        assertTrue(dialog.isShowing)
        assertFalse(second.isShowing)

        assertEquals("$1.99", dialog.findViewById<TextView>(R.id.tv_price)!!.text.toString())
        assertEquals("UPGRADE TO WEEK", dialog.findViewById<TextView>(R.id.tv_upgrade)!!.text.toString())
        // One hour of looper time brings the hours field to 22.
        idle(3_600_000)
        assertEquals("22", dialog.findViewById<TextView>(R.id.tv_hours)!!.text.toString())

        // Tapping the card launches the billing flow but leaves the dialog open. Only the
        // delivered purchase dismisses it, calls onPurchased once and logs SALE_CAMPAIGN_VIEW.
        dialog.findViewById<android.view.View>(R.id.cv_dialog)!!.performClick()
        assertEquals(listOf(id), StandInBilling.launchedProducts)
        assertTrue(dialog.isShowing)
        StandInBilling.setPurchase(Purchase(listOf(id), "GPA.3", "token"))
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(1, purchased)
        assertEquals("SALE_CAMPAIGN_VIEW", PremiumTestStore.events(app).last().name)

        // Cancel on the second dialog, which has no callbacks set, leaves the count at 0; cancel
        // on the first dialog calls its onCancel.
        second.findViewById<android.view.View>(R.id.tv_cancel)!!.performClick()
        assertEquals(0, cancelled)
        dialog.findViewById<android.view.View>(R.id.tv_cancel)!!.performClick()
        assertEquals(1, cancelled)
    }
}
