/*
 * Shows a holiday-themed discount screen for one subscription product and starts its purchase.
 * onCreate picks a layout from the holiday extra, then bindViews looks up the shared view ids, and
 * setupListeners wires the clicks, starts observing billing state and starts a repeating 24-hour
 * countdown. Billing callbacks write connection and product updates into two MutableStateFlows,
 * which are observed as LiveData to set the selected product and prices or to show an error toast.
 * A purchase success or restore shows a one-time dialog that finishes with RESULT_OK, and closing
 * logs analytics at most once.
 */
package com.pelreno.lemuroid.app.mobile.feature.saleoff

import extensions.setOnSafeClick
import ads4.toAdsManager
import app.analytics.ext.AnalyticsExtensions.getAnalytics
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.asLiveData
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.ProductDetails
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelreno.lemuroid.R
import databinding.SaleOffChristmasBinding
import databinding.SaleOffDefaultBinding
import databinding.SaleOffHalloweenBinding
import databinding.SaleOffNewYearBinding
import fxc.dev.fox_billing.model.IAPProduct
import fxc.dev.fox_billing.model.PurchaseInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import listeners.BillingListener
import listeners.PurchaseListener
import offers.BillingOfferUtils
import placement.AdPlacement
import sale.SaleOffType
import sale.SaleOffViewModel
import tracking.AnalyticsTracker
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Registers itself as billing and purchase listener in observeData and unregisters in onDestroy.
 */
class SaleOffHolidayActivity : AppCompatActivity(), BillingListener, PurchaseListener {
    private var countDownTimer: CountDownTimer? = null

    private val billingManager by lazy { getAnalytics(AdPlacement) }

    /**
     * The initializer reads billingManager during construction, so the lazy value is resolved when
     * the activity is created. Seeding with the current availability gives observers a value at
     * once, and because StateFlow drops equal values, a repeated state does not toast again.
     */
    private val successState = MutableStateFlow(billingManager.availability())
    /**
     * Seeded with the current list and replaced on each onProductsUpdated.
     */
    private val productsState = MutableStateFlow(billingManager.productList())

    /**
     * Null until a product matching product_id_2 is bound, and a buy click shows a toast while it
     * is null.
     */
    private var selectedProduct: IAPProduct? = null

    /**
     * Scoped to the ViewModel store, so exitDialogShown survives configuration changes and the
     * dialog is not shown twice after rotation.
     */
    val viewModel: SaleOffViewModel by viewModels()

    /**
     * Assigned in bindViews, which must run before any click or timer tick reaches these fields.
     */
    private lateinit var tvCloseDialog: TextView
    private lateinit var dialogSaleOff: View
    private lateinit var tvRealPrice: TextView
    private lateinit var tvFake: TextView
    private lateinit var tvHour: TextView
    private lateinit var tvMinus: TextView
    private lateinit var tvSecond: TextView

    private val trackingSource by lazy { readTrackingSource() }
    /**
     * Taken when this activity instance is constructed, so a recreated activity restarts the
     * time-on-screen count.
     */
    private val startTimeMillis = SystemClock.elapsedRealtime()
    /**
     * Guard so that close button and back press together send the close events only once.
     */
    private var paywallCloseTracked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here and cleared in onDestroy, so the flag stays true for the whole life of this
        // screen.
        AdPlacement.toAdsManager().setFullscreenOverlapFlag(true)
        enableEdgeToEdge()
        // A missing extra, or one that is not a SaleOffType, falls back to NEW_YEAR; any other
        // enum value gets the default layout.
        val type = intent.getSerializableExtra(EXTRA_HOLIDAY_TYPE) as? SaleOffType ?: SaleOffType.NEW_YEAR

        // Every layout must contain each id that bindViews looks up.
        val binding =
            when (type) {
                SaleOffType.NEW_YEAR -> SaleOffNewYearBinding.inflate(layoutInflater)
                SaleOffType.CHRISTMAS -> SaleOffChristmasBinding.inflate(layoutInflater)
                SaleOffType.HALLOWEEN -> SaleOffHalloweenBinding.inflate(layoutInflater)
                else -> SaleOffDefaultBinding.inflate(layoutInflater)
            }
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            applyWindowInsets(v, insets)
        }

        bindViews(binding)

        // Replaces the default back handling, so back goes through the same tracking as the close
        // button before finishing.
        onBackPressedDispatcher.addCallback(this) { handleBackPressed(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdPlacement.toAdsManager().setFullscreenOverlapFlag(false)
        // Cancelling stops further ticks from touching views and stops onFinish from restarting
        // the loop.
        countDownTimer?.cancel()
        countDownTimer = null
        billingManager.removeBillingListener(this)
        billingManager.removePurchaseListener(this)
    }

    /**
     * Maps the ISO 8601 billing period to a lowercase label; other periods such as "P3M" and a
     * null phase give an empty string. The label is appended directly after the price text.
     */
    fun formatSubscriptionPeriod(
        pricingPhase: ProductDetails.PricingPhase?,
        context: Context,
    ): String {
        val periodText =
            when (pricingPhase?.billingPeriod) {
                "P1W" -> context.getString(R.string.one_week).lowercase()
                "P1M" -> context.getString(R.string.one_month).lowercase()
                "P1Y" -> context.getString(R.string.one_year).lowercase()
                else -> ""
            }.lowercase()

        return periodText
    }

    /**
     * Views are found by id on the root rather than through typed binding fields, so one method
     * serves all four layouts. It ends by calling setupListeners, so a second call would register
     * observers and listeners again.
     */
    fun bindViews(binding: ViewBinding) {
        tvCloseDialog = binding.root.findViewById(R.id.closeDialog)
        dialogSaleOff = binding.root.findViewById(R.id.saleOffDialog)
        tvRealPrice = binding.root.findViewById(R.id.real_price)
        tvFake = binding.root.findViewById(R.id.fake_price)

        tvHour = binding.root.findViewById(R.id.hour)
        tvMinus = binding.root.findViewById(R.id.minus)
        tvSecond = binding.root.findViewById(R.id.second)
        setupListeners()
    }

    private fun setupListeners() {
        tvCloseDialog.setOnSafeClick { handleCloseClick(it) }
        dialogSaleOff.setOnSafeClick { handleBuyClick(it) }
        observeData()
        startCountdown()
    }

    private fun handleCloseClick(button: View) {
        trackPaywallClose()
        finish()
    }

    private fun handleBuyClick(button: View) {
        val product = selectedProduct
        if (product != null) {
            trackPlanSelect(product)
            // Result arrives later through onPurchaseSuccess or onPurchaseFailed.
            billingManager.launchPurchase(this, product)
        } else {
            Toast.makeText(this, getString(R.string.err_billing_client), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Listeners are added before observing, and both observers are tied to this activity's
     * lifecycle.
     */
    fun observeData() {
        val productId = getString(R.string.product_id_2)
        billingManager.addPurchaseListener(this)
        billingManager.addBillingListener(this)

        // The first product whose id equals product_id_2 is bound; if none matches, null is bound
        // and selectedProduct is cleared.
        productsState
            .map { list -> list.find { it.productId == productId } }
            .asLiveData()
            .observe(this) { bindProductPrices(it) }

        // An initial availability of false shows the error toast as soon as observation starts.
        successState
            .asLiveData()
            .observe(this) { showPurchaseError(it) }
    }

    private fun applyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Use padding so content inside dialog respects system bars
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Pads the root on all four sides and returns the insets unconsumed, so child views still
        // receive them.
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        trackPaywallClose()
        finish()
    }

    fun showExitDialog() {
        // Both success and restore call this, so the flag keeps a second callback from stacking
        // another dialog.
        if (!viewModel.exitDialogShown) {
            viewModel.exitDialogShown = true
            MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.title_ack_dialog))
                .setMessage(getString(R.string.desc_ack_dialog))
                .setPositiveButton(getString(R.string.btn_ok)) { dialog, which ->
                    onDialogDismissed(dialog, which)
                }.show()
        }
    }

    private fun onDialogDismissed(
        dialog: DialogInterface,
        which: Int,
    ) {
        // RESULT_OK lets the caller tell a finished purchase apart from a plain close, which
        // leaves the result unset.
        setResult(RESULT_OK)
        finish()
    }

    // Restarts a 24-hour countdown each time it finishes
    fun startCountdown() {
        // The previous timer is cancelled before a new one replaces it; since onFinish calls this
        // again, the countdown loops every 24 hours while the activity lives.
        countDownTimer?.cancel()
        countDownTimer =
            object : CountDownTimer(86400000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Example: 3,725,400 ms left gives 3725 s, so 1 hour, 2 minutes and 5 seconds,
                    // shown as "1", "2", "5" without zero padding.
                    val totalSeconds = (millisUntilFinished / 1000).toInt()
                    val hours = totalSeconds / 3600
                    val minutes = totalSeconds % 3600 / 60
                    val seconds = totalSeconds % 60
                    tvHour.text = hours.toString()
                    tvMinus.text = minutes.toString()
                    tvSecond.text = seconds.toString()
                }

                override fun onFinish() {
                    startCountdown()
                }
            }
        countDownTimer?.start()
    }

    override fun onPurchaseSuccess(purchaseInfo: PurchaseInfo) {
        showExitDialog()
    }

    override fun onPurchaseFailed(purchaseInfo: PurchaseInfo) {
    }

    override fun onConnectionChanged(
        ready: Boolean,
        responseCode: Int,
    ) {
        // A false value reaches showPurchaseError through successState and shows a toast.
        successState.value = ready
    }

    override fun onProductsUpdated(products: List<IAPProduct>) {
        productsState.value = products
    }

    override fun onAcknowledged(success: Boolean) {
        if (!success) {
            Toast.makeText(this, getString(R.string.acknowledge_failed), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPurchaseRestored(purchaseInfo: PurchaseInfo) {
        showExitDialog()
    }

    /**
     * selectedProduct is updated even when the offer or pricing phase lookup returns null; in that
     * case the price texts keep their previous content.
     */
    private fun bindProductPrices(product: IAPProduct?) {
        selectedProduct = product
        val productDetail = product?.productDetails
        val offer = productDetail?.let { BillingOfferUtils.findSubscriptionOffer(it) }
        val obj = offer?.let { BillingOfferUtils.getPricingPhase(it) }
        obj?.let { price ->
            val fakePriceString =
                try {
                    // Currency.getInstance throws for an unknown currency code, and then the
                    // crossed-out price falls back to an empty string.
                    formatPrice(price.priceCurrencyCode, price.priceAmountMicros.toDouble())
                } catch (_: Exception) {
                    ""
                }
            val period = formatSubscriptionPeriod(price, this)

            // The real price uses price_text with an empty second argument and then appends the
            // period, while the inflated price passes the period as that argument.
            tvRealPrice.text = getString(R.string.save) + " " + getString(R.string.price_text, price.formattedPrice, "") + period
            tvFake.text = getString(R.string.price_text, fakePriceString, period)
        }
    }

    private fun showPurchaseError(success: Boolean) {
        if (!success) {
            Toast.makeText(this, getString(R.string.billing_init_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A missing extra becomes "unknown".
     */
    private fun readTrackingSource(): String = intent.getStringExtra(EXTRA_TRACKING_SOURCE) ?: TRACKING_UNKNOWN

    /**
     * Inflates a price as if it were already discounted: price * 100 / (100 - discountPercent).
     * Example: 7,490,000 micros at 25% gives 7,490,000 * 100 / 75 ≈ 9,986,667 micros, so 9.99 in a
     * two-digit currency. discountPercent must stay below 100; at 100 the double division yields
     * Infinity.
     */
    fun formatPrice(
        currencyCode: String,
        priceMicros: Double,
        discountPercent: Int = 25,
    ): String {
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        format.currency = Currency.getInstance(currencyCode)
        // Fixes both the minimum and maximum decimals to the currency's own count, so a zero-digit
        // currency such as JPY prints no decimals.
        val digits = Currency.getInstance(currencyCode).defaultFractionDigits
        format.minimumFractionDigits = digits
        format.maximumFractionDigits = digits
        val margin = (100 - discountPercent)
        val fakePrice = priceMicros * 100 / margin
        return format.format(fakePrice / 1_000_000)
    }

    private fun trackPaywallClose() {
        if (paywallCloseTracked) {
            return
        }
        paywallCloseTracked = true
        // Whole seconds since creation, truncated toward zero.
        val durationSec = ((SystemClock.elapsedRealtime() - startTimeMillis) / 1000).toInt()
        AnalyticsTracker.get(AdPlacement).track(
            bundleOf(
                "firebase" to
                    bundleOf(
                        "event_name" to "PAYWALL_CLOSE",
                        "source" to trackingSource,
                        "time_on_screen_sec" to durationSec,
                    ),
            ),
        )
        // The campaign view is only logged here, so it is sent on a close or back press but not
        // when the purchase dialog finishes the activity.
        trackCampaignView(durationSec)
    }

    fun trackCampaignView(durationSec: Int) {
        AnalyticsTracker.get(AdPlacement).track(
            bundleOf(
                "firebase" to
                    bundleOf(
                        "event_name" to "SALE_CAMPAIGN_VIEW",
                        "campaign_id" to getString(R.string.product_id_2),
                        "source" to trackingSource,
                        "time_on_screen_sec" to durationSec,
                    ),
            ),
        )
    }

    private fun trackPlanSelect(product: IAPProduct) {
        AnalyticsTracker.get(AdPlacement).track(
            bundleOf(
                "firebase" to
                    bundleOf(
                        "event_name" to "PLAN_SELECT",
                        "plan_id" to product.productId,
                        "is_trial" to product.hasTrial.toString(),
                    ),
            ),
        )
    }

    companion object {
        /**
         * Intent extra keys that callers set to choose the holiday layout and the tracking source.
         */
        const val EXTRA_HOLIDAY_TYPE = "holiday_type"
        const val EXTRA_TRACKING_SOURCE = "extra_tracking_source"
        private const val TRACKING_UNKNOWN = "unknown"
    }
}
