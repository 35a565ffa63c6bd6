/*
 * A screen that asks for the notification permission, shows a native ad view and then sends the
 * user on to MainActivity. A tap on the allow button launches the system permission prompt. A
 * grant switches the buttons to a single continue action. A denial with no rationale opens a
 * dialog whose confirm action opens the app's settings, and onResume re-checks the permission so
 * that returning from settings reaches the same continue-only state. On back,
 * SubscriptionGate.hasPromoAccess() decides between showing a cached dialog whose exit listener
 * closes the app and simply finishing.
 */
package com.pelreno.lemuroid.app.mobile.feature.notification

import ads.nativead.PremiumResourceMapper
import ads.nativead.SubscriptionGate
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseActivity
import app.notification.NotificationViewModel
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity
import app.binding.ButtonAdBinding
import app.dialog.ExitConfirmDialog
import app.dialog.NativeAdDialog
import kotlinx.coroutines.launch
import settings.openAppSettings
import extensions.exitApp
import extensions.hide
import extensions.setOnSafeClick
import extensions.show

class NotificationActivity : BaseActivity<ButtonAdBinding, NotificationViewModel>() {
    override val viewModel: NotificationViewModel by viewModels()
    override fun inflateBinding(inflater: LayoutInflater): ButtonAdBinding {
        return ButtonAdBinding.inflate(inflater)
    }

    /**
     * Both dialogs are built lazily on first use and then reused, so repeated back presses or
     * denials never stack new instances.
     */
    private var exitDialog: ExitConfirmDialog? = null
    private var permissionDialog: NativeAdDialog? = null

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * activity result API requires; every result is routed into handlePermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        handlePermissionResult(granted)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Padding the root by the system bar insets keeps content clear of the bars once
        // edge-to-edge drawing is on.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            applyWindowInsets(view, insets)
        }

        // Set native ad layout from PremiumResourceMapper
        binding.viewNativeAd.setNativeAdLayout(PremiumResourceMapper.getStatusIconRes())

        binding.btnAllowNoti.setOnSafeClick {
            requestNotificationPermission()
        }
        binding.tvContinue.setOnSafeClick { onContinueClicked() }
        binding.tvMaybeLater.setOnSafeClick { onMaybeLaterClicked() }

        // The promo check runs on every back press, so a change in access takes effect without
        // recreating the screen.
        onBackPressedDispatcher.addCallback {
            val hasPromoAccess = SubscriptionGate.hasPromoAccess()
            if (hasPromoAccess) {
                if (permissionDialog == null) {
                    permissionDialog = NativeAdDialog(this@NotificationActivity).apply {
                        setOnExitAppListener { closeApp() }
                    }
                }
                permissionDialog?.showThrottled()
            } else {
                finish()
            }
        }

        // Collection restarts each time the activity reaches STARTED and is cancelled below it, so
        // the ad view's visibility changes only while the screen is visible.
        val nativeAdHidden = viewModel.nativeAdHiddenState()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                nativeAdHidden.collect { shouldHide ->
                    binding.viewNativeAd.visibility = if (shouldHide) View.GONE else View.VISIBLE
                }
            }
        }
    }

    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            systemBars.left,
            systemBars.top,
            systemBars.right,
            systemBars.bottom,
        )
        return insets
    }

    private fun requestNotificationPermission() {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun onContinueClicked() {
        openMainActivity()
    }

    private fun onMaybeLaterClicked() {
        openMainActivity()
    }

    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK removes this activity and anything under it, so pressing
            // back from MainActivity cannot return here.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    private fun handlePermissionResult(granted: Boolean) {
        lifecycleScope.launch {
            if (granted) {
                onPermissionGranted()
            } else {
                // Check if this is permanent denial (don't show rationale)
                val permanentlyDenied =
                    !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)

                if (permanentlyDenied) {
                    onPermissionDenied()
                }
                // If rationale exists, user just denied once - button stays visible for retry
            }
        }
    }

    private fun onPermissionGranted() {
        showContinueOnly()
    }

    private fun onPermissionDenied() {
        showSettingsDialog()
    }

    private fun showSettingsDialog() {
        if (exitDialog == null) {
            // The four strings are passed in order to the dialog; its exit listener is attached
            // once, together with creation.
            exitDialog = ExitConfirmDialog(
                this,
                getString(2132083450),
                getString(2132083949),
                getString(2132083602),
                getString(2132082797),
            )
            exitDialog?.setOnExitAppListener {
                onExitConfirmed()
            }
        }
        exitDialog?.show()
    }

    private fun onExitConfirmed() {
        openAppSettings(this)
    }

    private fun closeApp() {
        exitApp(this)
    }

    private fun showContinueOnly() {
        // Notifications granted: hide request UI, show the continue action only
        binding.btnAllowNoti.hide()
        binding.tvMaybeLater.hide()
        binding.tvContinue.show()
    }

    override fun onResume() {
        super.onResume()
        // The ad is reloaded on every resume, including a return from the settings screen.
        loadNativeAd(binding.viewNativeAd)

        // Re-check permission when returning from Settings or anywhere
        if (SubscriptionGate.hasNotificationPermission(this)) {
            showContinueOnly()
        }
    }
}
