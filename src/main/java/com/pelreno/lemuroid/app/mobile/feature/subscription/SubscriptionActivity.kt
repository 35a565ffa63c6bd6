/*
 * Shows a paywall that lists purchasable products, lets the user pick one, starts a purchase, and
 * finishes with a result saying whether ads are now off. Product ids chosen from remote config are
 * filtered against the billing manager's product flow and sorted. They are then combined with
 * selectedIndexState, so every emission re-renders the list with one item flagged as selected.
 * renderProductInfo stores that item in selectedProduct, which the continue button buys, and a
 * separate purchase-flow collector closes the screen once any purchase appears. Analytics events
 * fire on show, on plan selection, and once on close.
 */
package com.pelreno.lemuroid.app.mobile.feature.subscription

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.text.InputType
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import ads4.toAdsManager
import tracking.AnalyticsTracker
import ads3.AdHostActivity
import app.billing.ui.FileScanner
import app.billing.ui.InfoPage
import app.billing.ui.InfoPagerAdapter
import app.billing.ui.ProductAdapter
import app.binding.OnboardingBinding
import app.remoteconfig.FeatureConfig
import app.remoteconfig.RemoteAdConfig
import app.analytics.ext.AnalyticsExtensions.getAnalytics
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.utils.PrefManager
import fxc.dev.fox_billing.model.IAPProduct
import fxc.dev.fox_billing.model.IAPProductPeriods
import fxc.dev.fox_billing.model.IAPProductType
import fxc.dev.fox_billing.model.priceMicros
import fxc.dev.fox_billing.model.period
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger2
import offers.BillingOfferUtils
import placement.AdPlacement
import sdk.AdsStatus
import utils.DialogUtils
import extensions.showToast
import extensions.setOnSafeClick

class SubscriptionActivity :
    AdHostActivity<OnboardingBinding>() {
    override val viewModel: FileScanner by viewModels()

    /**
     * Written only by renderProductInfo; null until products load or while the filtered list is
     * empty, and then the continue button does nothing.
     */
    private var selectedProduct: IAPProduct? = null
    /**
     * Ensures only the first rendered selection sends PLAN_SELECT automatically; later selections
     * are reported by onProductClicked.
     */
    private var initialProductReported: Boolean = false
    /**
     * Keeps PAYWALL_CLOSE to at most one event, even if back is pressed again while an ad is
     * showing.
     */
    private var closeEventSent: Boolean = false


    /**
     * No locking is needed because the adapter is touched only by setupViews and by collectors in
     * lifecycleScope, which runs on the main thread.
     */
    private val productAdapter: ProductAdapter by lazy(LazyThreadSafetyMode.NONE) {
        createProductAdapter()
    }

    private val infoPagerAdapter by lazy {
        createInfoPagerAdapter()
    }

    /**
     * Holds an index into the sorted product list, not a product id. Both the sort step and
     * product clicks write it, and every new product emission resets it to the default.
     */
    private val selectedIndexState = MutableStateFlow(0)

    private val billingManager by lazy {
        createBillingManager()
    }


    private val slideEnabled: Boolean by lazy {
        readSlideExtra()
    }

    private val hideMiniPackage: Boolean by lazy {
        readHideMiniPackageExtra()
    }



    private val trackingSource: String by lazy {
        readTrackingSource()
    }

    /**
     * Taken from the monotonic clock when the activity is constructed, so the time-on-screen
     * figure is unaffected by wall-clock changes.
     */
    private val screenOpenTimeMs: Long = SystemClock.elapsedRealtime()

    override fun inflateBinding(inflater: LayoutInflater) =
        OnboardingBinding.inflate(inflater)

    private fun createBillingManager() =
        getAnalytics(AdPlacement)


    override fun initViews(savedInstanceState: Bundle?) {
        // Replaces default back handling, so the system back action and the close icon both route
        // through handleBackPress.
        onBackPressedDispatcher.addCallback { handleBackPress(this) }
        setupViews()
        setupClickListeners()
        setupProductObservers()
        sendPaywallShowEvent()
    }

    private fun setupProductObservers() {
        // Make sure the view model is created
        viewModel
        val standardMonthlyProductId = getString(R.string.product_id_monthly_standard)
        val monthlyProductId = getString(R.string.product_id_monthly)
        // The remote yearly id wins unless it is empty, in which case the bundled resource id is
        // used.
        val yearlyProduct = FeatureConfig.instance.getYearProductId().ifEmpty { getString(R.string.product_id_yearly) }
        val onetimeProduct = getString(R.string.product_id_one_time)
        val isAbPackageInApp = FeatureConfig.instance.getAbPackageInApp()
        // This default id must match the one given to ProductAdapter in createProductAdapter.
        val defaultIAPProductId = if (isAbPackageInApp) {
            monthlyProductId
        } else {
            onetimeProduct
        }

        // Only ids whose remote flags are on are offered. The in-app group uses the monthly id,
        // while the other group uses the one-time id and the standard monthly id. The order here
        // has no effect because the products are re-sorted below.
        val iapProductList = buildList {
            if (isAbPackageInApp) {
                if (RemoteAdConfig.instance.isShowMonth()) add(monthlyProductId)
                if (RemoteAdConfig.instance.isShowYear()) add(yearlyProduct)
            } else {
                if (RemoteAdConfig.instance.isShowOneTime()) add(onetimeProduct)
                if (RemoteAdConfig.instance.isShowYear()) add(yearlyProduct)
                if (RemoteAdConfig.instance.isShowMonth()) add(standardMonthlyProductId)
            }
        }

        val productsFlow = billingManager.getProductFlow()

        // Products without a details object or not in iapProductList are dropped. Non-trial items
        // come first because false sorts before true, then higher price first, with a missing
        // price counted as 0. Example: a trial yearly at 30, a monthly at 5 and a one-time at 20
        // sort as one-time, monthly, yearly.
        val sortedProductFlow = productsFlow
            .map { products ->
                val sortedProducts = products
                    .filter { product ->
                        product.productDetails != null && iapProductList.contains(product.productId)
                    }
                    .sortedWith(
                        compareBy<IAPProduct> { it.hasTrial }          // Non-trial first
                            .thenByDescending { priceMicros(it) ?: 0L } // Higher price first
                    )

                // Select default product
                selectedIndexState.value = sortedProducts
                    .indexOfFirst { it.productId == defaultIAPProductId }
                    .takeIf { it >= 0 }
                    ?: sortedProducts.lastIndex

                // An empty filtered list makes lastIndex -1, so no item is flagged and
                // selectedProduct becomes null.
                sortedProducts
            }


        // Re-emits when either the products or the index changes, so a click re-renders the list
        // without refetching.
        val dataFlow = combine(sortedProductFlow, selectedIndexState) { products, selectedIndex ->
            products.mapIndexed { index, item ->
                item to (selectedIndex == index)
            }
        }

        lifecycleScope.launch {
            // Collection stops when the activity leaves STARTED and restarts from a fresh
            // collection when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dataFlow
                    .collect { uiItems ->
                        renderProductInfo(uiItems)
                    }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any non-empty purchase list ends the screen. The result code comes from the
                // stored ad-free state rather than from the purchase, so RESULT_OK is returned
                // only if that state is set.
                billingManager.getPurchaseFlow()
                    .filter { it.isNotEmpty() }
                    .collect {
                        val isAdsFree = AdsStatus.getPurchaseState(AdPlacement).isAdsFree()
                        finishWithResult(isAdsFree)
                    }
            }
        }

    }

    private fun renderProductInfo(uiItems: List<Pair<IAPProduct, Boolean>>) {
        // Takes the first pair flagged true; with index -1 none is flagged and selected is null.
        val selected = uiItems.firstOrNull { it.second }?.first
        val isSubscriptionType =
            selected?.productType == IAPProductType.Subscription
        // The no-payment row shows only for subscription products and is hidden when nothing is
        // selected.
        binding.llNoPayment.isVisible = isSubscriptionType

        val productId = selected?.productId
        val hasTrial = selected?.hasTrial
        Logger2.log("adjust product info: $selected $productId, $hasTrial")

        selectedProduct = selected

        selectedProduct?.let { product ->
            if (!initialProductReported) {
                initialProductReported = true
                sendPlanSelectEvent(product)
            }

            binding.tvFreeDesc.visibility = if (product.freeTrialDays > 0) View.VISIBLE else View.GONE

            // Each step keeps a null, so a product without a subscription offer or pricing phase
            // ends with an empty price string.
            val billingOfferDetails = product.productDetails
                ?.let { offerDetails ->
                    BillingOfferUtils.findSubscriptionOffer(offerDetails)
                }

            val billingDetails = billingOfferDetails?.let { offerDetails ->
                BillingOfferUtils.getPricingPhase(offerDetails)
            }

            // Formatting with a lone "%s" returns the string unchanged.
            val formattedPrice = "%s".format(billingDetails?.formattedPrice.orEmpty())

            val durationLabel = buildPeriodLabel(product)

            // Fills the footer template with trial days, price and period, for example "3", the
            // formatted price and the month label.
            binding.tvFreeDesc.text = getString(
                R.string.billing_footer_label,
                product.freeTrialDays.toString(),
                formattedPrice,
                durationLabel
            )
        }

        // Gives the adapter new Pair instances that still hold the same product objects.
        productAdapter.submitList(uiItems.map { it.copy() })
        // The spinner and loading text stay up while the list is empty, including when filtering
        // removed every product.
        binding.progressBar.isVisible = uiItems.isEmpty()
        binding.tvLoading.isVisible = uiItems.isEmpty()
    }

    /**
     * The second argument mirrors defaultIAPProductId in setupProductObservers and depends on the
     * same remote flag.
     */
    private fun createProductAdapter() =
        ProductAdapter(
            this,
            if (FeatureConfig.instance.getAbPackageInApp()) {
                getString(R.string.product_id_monthly)
            } else {
                getString(R.string.product_id_one_time)
            },
            ::onProductClicked
        )

    private fun createInfoPagerAdapter() =
        InfoPagerAdapter(this)

    private fun setupViews() {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = productAdapter
        }

        // Four static slides, each built from one string resource.
        infoPagerAdapter.submitList(
            listOf(
                getString(R.string.subscription_slide_1).let(::InfoPage),
                getString(R.string.subscription_slide_2).let(::InfoPage),
                getString(R.string.subscription_slide_3).let(::InfoPage),
                getString(R.string.subscription_slide_4).let(::InfoPage),
            )
        )
        binding.vpInfo.apply {
            adapter = infoPagerAdapter
            // The dots indicator is attached after the adapter is set.
            binding.dotsIndicator.attachTo(this)
        }

        // Underline links at runtime
        binding.tvPrivacyPolicy.text = SpannableString(getString(R.string.privacy_terms)).apply {
            // Underlines the full text, from 0 to length.
            setSpan(UnderlineSpan(), 0, length, 0)
        }
        binding.tvTermOfUse.text = SpannableString(getString(R.string.g94_privacy_policy)).apply {
            setSpan(UnderlineSpan(), 0, length, 0)
        }
    }

    private fun setupClickListeners() {

        binding.tvContinue.setOnSafeClick {
            onContinueClicked(it)
        }
        binding.ivClose.setOnSafeClick {
            onCloseClicked(it)
        }

        binding.tvPrivacyPolicy.setOnSafeClick {
            onPrivacyClicked(it)
        }
        binding.tvTermOfUse.setOnSafeClick {
            onTermsClicked(it)
        }
        // Returning true consumes the long press, so no normal click follows it.
        binding.badge.setOnLongClickListener {
            onDebugLongClick()
        }
    }

    private fun onContinueClicked(view: View) {
        selectedProduct?.let {
            // The outcome does not come back here; a completed purchase reaches the
            // getPurchaseFlow collector, which finishes the screen.
            billingManager.launchPurchase(this, it)
        }
    }

    private fun onCloseClicked(view: View) {
        // Dispatching back runs the callback registered in initViews, so closing also sends
        // PAYWALL_CLOSE.
        onBackPressedDispatcher.onBackPressed()
    }



    private fun onProductClicked(
        product: IAPProduct,
        position: Int
    ) {
        sendPlanSelectEvent(product)
        // The adapter position becomes the selected index, and the combine in
        // setupProductObservers re-renders with the new selection.
        selectedIndexState.value = position
    }


    private fun onPrivacyClicked(view: View) {
        val privacyDetail = getString(R.string.giac_bao_mat)
        DialogUtils.showMessage(this, privacyDetail) {
            onPrivacyDismissed()
        }
    }

    private fun onPrivacyDismissed() {
        // No-op
    }

    private fun onTermsClicked(view: View) {
        val privacyDetail = getString(R.string.terms_text)
        DialogUtils.showMessage(this, privacyDetail) {
            onTermsDismissed()
        }
    }

    private fun onTermsDismissed() {
        // No-op
    }

    private fun onDebugLongClick(): Boolean {
        showDebugCodeDialog()
        return true
    }


    override fun finish() {
        super.finish()
        // The transition is applied after super.finish so that it overrides the default exit
        // animation.
        if (slideEnabled) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        } else {
            overridePendingTransition(R.anim.no_anim, R.anim.fade_out_anim)
        }
    }

    private fun readSlideExtra(): Boolean {
        return intent.getBooleanExtra(
            "slide_extra",
            false
        )
    }

    private fun readHideMiniPackageExtra(): Boolean {
        return intent.getBooleanExtra("extra_hide_mini_package", false)
    }

    private fun finishWithResult(success: Boolean) {
        setResult(if (success) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    private fun handleBackPress(callback: OnBackPressedCallback) {
        sendPaywallCloseEvent()
        // When the sale-off flag is on, the screen closes at once; otherwise an ad is shown first,
        // and either way the result is RESULT_CANCELED.
        if (FeatureConfig.instance.isShowDialogSaleOff()) {
            finishWithResult(false)
        } else {
            showAdThen { finishWithResult(false) }
        }
    }

    private fun readTrackingSource(): String {
        // Falls back to "unknown" when the extra is absent, so analytics always receives a source.
        return intent.getStringExtra("extra_tracking_source") ?: "unknown"
    }

    /**
     * Numeric-only input is compared against fixed codes when OK is pressed. Each matching code
     * runs its own action, and any other input just closes the dialog.
     */
    private fun showDebugCodeDialog() {
        val builder = AlertDialog.Builder(this)

        builder.setTitle("Input backdoor code:")

        // Set up the input
        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_NUMBER
        builder.setView(input)

        // Set up the buttons
        builder.setPositiveButton("OK") { _: DialogInterface, _: Int ->
            val text = input.text.toString()
            // Stores the ad-free state directly and finishes with RESULT_OK, without any billing
            // call.
            if (text == "132778") {
                val adsStatus = AdsStatus.getPurchaseState(AdPlacement)
                adsStatus.setAdsFree(true)
                finishWithResult(true)
            }
            // Sets a PrefManager flag and finishes with RESULT_CANCELED.
            if (text == "987698") {
                PrefManager.isCanEditTime = true
                finishWithResult(false)
            }
            // Turns on the PrefManager debug flag and then shows the native ad pool states.
            if (text == "787878") {
                PrefManager.debugToast2F = true
                showNativeAdStatus()
            }
            if (text == "989898") {
                showToast(PrefManager.attributionNetwork)
            }
            if (text == "199119") {
                // Enables test mode in the debug state and confirms with a toast.
                AdsStatus.getDebugState(AdPlacement).setTestMode(true)
                showToast("Đã đổi thành công")
            }

        }
        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }

        builder.show()
    }

    private fun showNativeAdStatus() {

        // Reads a snapshot of the native ad pool, keyed by ad id, with one load state per ad.
        val loadStatusMap = AdPlacement.toAdsManager().nativeAdPool().snapshotStates()

        // With no entries, a toast is shown instead of an empty dialog.
        if (loadStatusMap.isEmpty()) {
            Toast.makeText(this, "No native ad status found.", Toast.LENGTH_SHORT).show()
            return
        }

        // Each entry becomes one "id → status" line; trim removes the trailing newline before
        // display.
        val message = buildString {
            append("Native Ads Load Status:\n\n")
            loadStatusMap.forEach { (adId, status) ->
                append("$adId → $status\n")
            }
        }

        AlertDialog.Builder(this)
            .setTitle("2F Native Status")
            .setMessage(message.trim())
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun buildPeriodLabel(product: IAPProduct): String {
        // Any period other than weekly, monthly or yearly yields an empty label, which leaves that
        // part of the footer text blank.
        return when (product.period()) {
            IAPProductPeriods.Weekly -> getString(R.string.week)
            IAPProductPeriods.Monthly -> getString(R.string.month)
            IAPProductPeriods.Yearly -> getString(R.string.year)
            else -> ""
        }
    }

    private fun sendPaywallShowEvent() {
        AnalyticsTracker.get(AdPlacement).track(
            bundleOf(
                "firebase" to bundleOf(
                    "event_name" to "PAYWALL_SHOW",
                    "source" to trackingSource
                )
            )
        )
    }

    /**
     * Called both for the first rendered selection and for every click, so repeat clicks on the
     * same plan each send an event; is_trial is sent as a string.
     */
    private fun sendPlanSelectEvent(product: IAPProduct) {
        AnalyticsTracker.get(AdPlacement).track(
            bundleOf(
                "firebase" to bundleOf(
                    "event_name" to "PLAN_SELECT",
                    "plan_id" to product.productId,
                    "is_trial" to product.hasTrial.toString()
                )
            )
        )
    }

    private fun sendPaywallCloseEvent() {
        if (closeEventSent) return
        closeEventSent = true
        // Integer division truncates, so 12,900 ms on screen is reported as 12 seconds.
        val spentSeconds =
            ((SystemClock.elapsedRealtime() - screenOpenTimeMs) / DateUtils.SECOND_IN_MILLIS).toInt()
        AnalyticsTracker.get(AdPlacement).track(
            bundleOf(
                "firebase" to bundleOf(
                    "event_name" to "PAYWALL_CLOSE",
                    "source" to trackingSource,
                    "time_on_screen_sec" to spentSeconds
                )
            )
        )
    }

    companion object
}
