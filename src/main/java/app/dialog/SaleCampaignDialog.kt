/*
 * A modal sale dialog that, as soon as it is built, inflates its layout, starts a 24-hour
 * on-screen countdown and subscribes to billing flows through the context's lifecycle. Product
 * updates pick the product whose id matches a fixed string resource and show its offer price next
 * to a higher pre-discount price from formatPrice. A purchase emission that leaves the placement
 * ads-free closes the dialog and runs onPurchased. showIfAllowed and dismiss share companion state
 * that refuses a second dialog while one is up, and they set and clear the ads overlap flag. The
 * view event is logged at most once, on dismiss.
 */
package app.dialog

import extensions.showToast
import extensions.setOnSafeClick
import ads.nativead.SubscriptionGate
import ads4.toAdsManager
import tracking.AnalyticsTracker
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import com.pelreno.lemuroid.R
import app.analytics.ext.AnalyticsExtensions.getAnalytics
import app.binding.DialogSaleCampaignBinding
import analytics.AnalyticsInstance
import placement.AdPlacement
import sdk.AdsStatus
import fxc.dev.fox_billing.model.IAPProduct
import fxc.dev.fox_billing.model.IAPProductPeriods
import fxc.dev.fox_billing.model.period
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import offers.BillingOfferUtils

class SaleCampaignDialog(
    private val context: Context,
    private val trackingSource: String
) : Dialog(context) {

    private lateinit var binding: DialogSaleCampaignBinding

    private var countDownTimer: CountDownTimer? = null

    // Billing
    private val billingManager: AnalyticsInstance by lazy {
        createBillingManager()
    }

    /**
     * Both flows are seeded from billing snapshots as the object is built, which also forces the
     * lazy billingManager before init runs.
     */
    private val priceState: MutableStateFlow<Boolean> = MutableStateFlow(billingManager.availability())
    private val periodState: MutableStateFlow<List<IAPProduct>> = MutableStateFlow(billingManager.productList())

    private var product: IAPProduct? = null
    /**
     * Marks this instance as the holder of the shared flag, so dismissing a dialog that
     * showIfAllowed refused does not clear another dialog's flag.
     */
    private var shownByThis = false

    companion object {
        /**
         * Shared by every instance; volatile so a read from any thread sees the latest value.
         */
        @Volatile
        private var sharedShowing = false

        fun isSharedShowing() = sharedShowing

        @Volatile
        private var lastShownAt = 0L
    }


    // Analytics
    private var shownAtRealtime = 0L
    private var viewEventSent = false

    // Callbacks
    private var onCancel: (() -> Unit)? = null
    private var onPurchased: (() -> Unit)? = null

    init {
        inflateLayout()
    }

    /**
     * Creates the billing manager instance
     */
    private fun createBillingManager() = getAnalytics(AdPlacement)

    override fun dismiss() {
        // Runs before super.dismiss. Its own guard means repeated dismiss calls log once, and a
        // dialog never shown through showIfAllowed logs nothing.
        sendCampaignViewEvent()

        if (shownByThis) {
            shownByThis = false
            sharedShowing = false
            AdPlacement.toAdsManager().setFullscreenOverlapFlag(false)
        }
        countDownTimer?.cancel()
        super.dismiss()
    }

    private fun observeFlows() {
        // Without a LifecycleOwner no observer is attached, so prices are never bound, the
        // progress bar stays visible and a purchase does not close the dialog.
        val owner = context as? LifecycleOwner ?: return

        // Yields null when the list is empty or has no matching id, and null hides the price views
        // and shows the progress bar.
        periodState.map { it.firstOrNull { p -> p.productId == context.getString(R.string.fiapidtestsubs) } }
            .asLiveData()
            .observe(owner) { iapProduct ->
                this.product = iapProduct

                if (iapProduct != null) {
                    bindProductPrices(iapProduct)
                } else {
                    context.showToast(context.getString(R.string.no_product))
                }

                binding.llPrice.visibility = if (iapProduct != null) View.VISIBLE else View.GONE
                binding.tvFake.visibility = if (iapProduct != null) View.VISIBLE else View.GONE
                binding.icVectorRed.visibility = if (iapProduct != null) View.VISIBLE else View.GONE
                binding.progressBar.visibility = if (iapProduct != null) View.GONE else View.VISIBLE
            }

        priceState.asLiveData().observe(owner) { available ->
            if (!available) context.showToast(context.getString(R.string.no_product))
        }

        // Empty lists are dropped and each emission becomes Unit, a bare trigger. Ownership is
        // read from AdsStatus, not from the emitted list.
        billingManager.getPurchaseFlow()
            .filter { it.isNotEmpty() }
            .map {}
            .asLiveData()
            .observe(owner) {
                val isPurchased = AdsStatus.getPurchaseState(AdPlacement).isAdsFree()

                if (isPurchased) {
                    // Dismissing first clears the shared and overlap flags before the caller's
                    // callback runs.
                    dismiss()
                    onPurchased?.invoke()
                }
            }
    }

    private fun bindProductPrices(product: IAPProduct) {
        // Without product details the price texts keep their layout defaults.
        val details = product.productDetails ?: return

        val firstPhase = BillingOfferUtils.findSubscriptionOffer(details)

        val offer = firstPhase?.let { BillingOfferUtils.getPricingPhase(it) }

        offer?.let { currentOffer ->
            binding.tvPrice.text = currentOffer.formattedPrice

            binding.tvUpgrade.text = context.getString(R.string.upgrade_to, getPeriodLabel(product)).uppercase()
            // The struck price is the offer price inflated by the default 50 percent discount,
            // followed by the lower-cased period label.
            binding.tvFake.text = formatPrice(currentOffer.priceCurrencyCode, currentOffer.priceAmountMicros.toDouble()) + " / " + getPeriodLabel(product).lowercase(
                Locale.getDefault()
            )
        }
    }

    private fun getPeriodLabel(product: IAPProduct): String {
        // Any other period gives an empty label, so the texts read with a blank period.
        return when (product.period()) {
            IAPProductPeriods.Weekly -> context.getString(R.string.week)
            IAPProductPeriods.Monthly -> context.getString(R.string.month)
            IAPProductPeriods.Yearly -> context.getString(R.string.year)
            else -> ""
        }
    }

    /**
     * Undoes a percentage discount and converts micros to units. For example, 4,990,000 micros at
     * a discount of 50 gives 4,990,000 × 100 / 50 / 1,000,000 = 9.98. The discount must stay below
     * 100.
     */
    fun formatPrice(
        currencyCode: String,
        value: Double,
        discount: Int = 50
    ): String {
        // Price before the discount, converted from micros
        val localizedPrice: Double = value * 100.0 / (100 - discount) / 1E06

        // Throws IllegalArgumentException for a code that is not ISO 4217.
        val currency = Currency.getInstance(currencyCode)

        return NumberFormat
            .getCurrencyInstance(Locale.getDefault())
            .apply {
                this.currency = currency
                // Pins decimals to the currency's own count, for example 2 for USD and 0 for JPY.
                minimumFractionDigits = currency.defaultFractionDigits
                maximumFractionDigits = currency.defaultFractionDigits
            }
            .format(localizedPrice)
    }

    private fun inflateLayout() {
        binding = DialogSaleCampaignBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width always fills the screen. The height wraps content when promo access is
            // granted and fills the screen otherwise.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (SubscriptionGate.hasPromoAccess()) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        setCanceledOnTouchOutside(false)
        // With back and outside taps ignored, only the cancel button or a completed purchase
        // closes the dialog.
        setCancelable(false)
        startCountdown()
        observeFlows()

    }

    private fun startCountdown() {
        // Counts down from construction, not from show, once per second. For example, 3,725,000 ms
        // gives 3725 s, shown as 1 h, 2 m, 5 s without zero padding.
        countDownTimer = object : CountDownTimer(24 * 60 * 60 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val totalSec = (millisUntilFinished / 1000).toInt()
                val h = totalSec / 3600
                val m = (totalSec % 3600) / 60
                val s = totalSec % 60
                binding.tvHours.text = "$h"
                binding.tvMinutes.text = "$m"
                binding.tvSeconds.text = "$s"
            }

            override fun onFinish() {}
        }.start()

        binding.tvCancel.setOnSafeClick { onCancelClick(it) }
        binding.cvDialog.setOnSafeClick { onPurchaseClick(it) }

    }

    private fun onCancelClick(view: View) {
        dismiss()
        onCancel?.invoke()
    }

    private fun onPurchaseClick(view: View) {
        val current = product
        if (current != null) {
            // The cast throws ClassCastException when the context is not an Activity.
            billingManager.launchPurchase(context as Activity, current)
        } else {
            context.showToast(context.getString(R.string.connect_getfailed))
        }

    }


    fun setCallbacks(
        onCancel: () -> Unit,
        onPurchased: () -> Unit
    ) {
        this.onCancel = onCancel
        this.onPurchased = onPurchased
    }

    fun showIfAllowed() {
        val now = System.currentTimeMillis()

        // global interval 1000ms + shared one dialog across app
        if (now - lastShownAt < 1000) return
        // Also refuses when this same instance is already showing.
        if (isShowing || sharedShowing) return

        lastShownAt = System.currentTimeMillis()
        shownByThis = true
        sharedShowing = true
        // Set before show so the overlap state is in place while the dialog is on screen. dismiss
        // clears it only when this instance set it.
        AdPlacement.toAdsManager().setFullscreenOverlapFlag(true)

        show()

        // Taken after show on the monotonic clock, so changes to wall-clock time do not skew the
        // time on screen.
        shownAtRealtime = SystemClock.elapsedRealtime()

    }


    /**
     * Logs SALE_CAMPAIGN_VIEW under the "firebase" key, with time_on_screen_sec.
     */
    private fun sendCampaignViewEvent() {
        // A zero start time means the dialog was never shown through showIfAllowed.
        if (viewEventSent || shownAtRealtime == 0L) return
        viewEventSent = true

        // Integer division truncates, so 2,999 ms on screen is reported as 2 seconds.
        val timeSec = ((SystemClock.elapsedRealtime() - shownAtRealtime) / 1000L).toInt()
        val analytics = AnalyticsTracker.get(AdPlacement)
        analytics.track(
            bundleOf(
                "firebase" to bundleOf(
                    "event_name" to "SALE_CAMPAIGN_VIEW",
                    "campaign_id" to context.getString(R.string.fiapidtestsubs),
                    "source" to trackingSource,
                    "time_on_screen_sec" to timeSec
                )
            )
        )
    }
}
