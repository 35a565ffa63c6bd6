/*
 * Sets up process-wide state when the app starts. onCreate picks a startup initializer for the
 * current process and initializes Firebase. In the main process only, it also wires analytics, the
 * ads manager, first-open tracking, a one-off cache cleanup job and exit tracking on each
 * foreground start. A remote config fetch runs through FolderAccess: on success it pushes ad
 * intervals and tracking settings into the ads and analytics layers, and on completion it
 * registers billing products and sets the initialized flow to true. A network clock is started in
 * the background and handed to TimeAccessManager, and WorkManager builds workers through the
 * injected Hilt factory.
 */
package com.pelreno.lemuroid.app

import ads3.AdHostActivity
import ads4.AdUnitResolver
import ads4.toAdsManager
import placement.AdPlacement
import adsdebug.DebugLogger
import app.analytics.ext.AnalyticsExtensions.getAnalytics
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.pelreno.lemuroid.app.mobile.feature.intro.IntroActivity
import com.pelreno.lemuroid.app.mobile.feature.launcher.LauncherActivity
import com.pelreno.lemuroid.app.mobile.feature.saleoff.SaleOffHolidayActivity
import com.pelreno.lemuroid.app.mobile.feature.started.StartedActivity
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity
import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher
import com.pelreno.lemuroid.app.shared.storage.cache.CacheCleanerWork
import com.pelreno.lemuroid.app.shared.startup.GameProcessInitializer
import com.pelreno.lemuroid.app.shared.startup.MainProcessInitializer
import com.pelreno.lemuroid.app.utils.AppExitTrackingService
import com.pelreno.lemuroid.app.utils.PrefManager
import config.FolderAccess
import app.util.context.ContextChecker
import fxc.dev.common.timeAccess.TimeAccessManager
import fxc.dev.fox_billing.model.IAPProduct
import fxc.dev.fox_billing.model.IAPProductType
import injection.InjectApplication
import java.util.Locale
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger2
import nativead.AdsSettings
import ads.nativead.AppExitTracker
import ads.nativead.InstallReferrerReader
import ads.nativead.LocalizedStrings
import nativead.ProductIds
import ads.nativead.ResourceStrings
import ads.nativead.SessionCounter
import ads.nativead.SubscriptionGate
import system.process.isMainProcess
import app.remoteconfig.FeatureConfig
import app.remoteconfig.RemoteAdConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import androidx.hilt.work.HiltWorkerFactory
import androidx.startup.AppInitializer
import androidx.appcompat.app.AppCompatActivity
import app.time.TrueTimeClock
import tracking.AnalyticsTracker
import com.instacart.library.truetime.TrueTime

class LemuroidApplication : InjectApplication(), Configuration.Provider {
    /**
     * Filled by Hilt injection and read only inside workManagerConfiguration, so that getter
     * throws UninitializedPropertyAccessException if WorkManager asks for its configuration before
     * injection.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory
    /**
     * Starts false and is set true once, in the remote config complete listener; nothing here sets
     * it back to false.
     */
    private val initializedState = MutableStateFlow(false)
    /**
     * Read-only view so other code can wait until remote config has finished and billing products
     * are registered.
     */
    val initialized: StateFlow<Boolean> = initializedState.asStateFlow()

    /**
     * Builds a new Configuration on every access, always with the injected worker factory so
     * workers can receive injected dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() =
            Configuration
                .Builder()
                .setWorkerFactory(workerFactory)
                .build()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super so the base context is already attached when it is checked.
        ContextChecker.INSTANCE.validateContext(base)
    }

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        // Assigned first so getInstance works for everything below; calling getInstance before
        // onCreate throws because the field is lateinit.
        instance = this
        val isMainProcess = this.isMainProcess
        // Must run before any WebView is created in this process, because Android only accepts a
        // data directory suffix before the first WebView use.
        configureWebViewDirectory(isMainProcess)
        val processInitializer =
            if (isMainProcess) {
                MainProcessInitializer::class.java
            } else {
                GameProcessInitializer::class.java
            }
        // Runs only the initializer chosen for this process, so the main and game processes get
        // different startup graphs.
        AppInitializer
            .getInstance(this)
            .initializeComponent(processInitializer)
        // Firebase must be initialized before the messaging topic subscription further down.
        FirebaseApp.initializeApp(this)
        setupServices()
        if (isMainProcess) {
            scheduleFirstOpenTracking()
            // Enqueued as a plain one-time request on every main-process start, so each launch
            // adds another cleanup run.
            WorkManager.getInstance(this).enqueue(OneTimeWorkRequestBuilder<CacheCleanerWork>().build())
            ProcessLifecycleOwner.get().lifecycle.addObserver(
                object : DefaultLifecycleObserver {
                    override fun onCreate(owner: LifecycleOwner) {
                        super.onCreate(owner)
                    }

                    // ProcessLifecycleOwner dispatches onStart when the app's first activity
                    // starts, so each return to the foreground resets the exit tracker, counts a
                    // session and restarts the exit tracking service.
                    override fun onStart(owner: LifecycleOwner) {
                        AppExitTracker.reset()
                        SessionCounter.onAppStart(this@LemuroidApplication)
                        startExitTracking(this@LemuroidApplication)
                    }

                    override fun onResume(owner: LifecycleOwner) {
                        super.onResume(owner)
                    }

                    override fun onPause(owner: LifecycleOwner) {
                        super.onPause(owner)
                    }

                    override fun onStop(owner: LifecycleOwner) {
                        super.onStop(owner)
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                    }
                },
            )
        }

        // The topic is the fixed prefix followed by the lowercase country code, for example
        // "a298-fr" on a French network, or "a298-us" when the code cannot be read.
        Firebase.messaging.subscribeToTopic("a298-" + getCountryCode(this))
        FolderAccess.initialize {
            setMinimumFetchInterval(3600L)
            addConfigs(
                RemoteAdConfig.instance,
                FeatureConfig.instance,
            )
        }
            .addOnSuccessListener { enabled: Boolean? ->
                configureAnalytics(isMainProcess, enabled)
            }
            .addOnCompleteListener{
                // Runs from the complete listener, not the success listener, so products are
                // registered and the flag is set even when the fetch does not succeed; products
                // come first so observers of initialized find them in place.
                setupBillingProducts()
                initializedState.value = true
            }

        // TrueTime needs network access, so it is started on the IO dispatcher and skipped when a
        // previous start already succeeded; a failure is only logged and leaves TrueTime
        // uninitialized.
        if (!TrueTime.isInitialized()) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    TrueTime.build().initialize()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Log.d("tpt", "error "+e)
                }
            }
        }
        // Subscription gating applies in every process, but screen placement tracking is enabled
        // only in the main process.
        registerActivityTracking(isMainProcess)

        val trueTimeClock = TrueTimeClock()
        // The clock is installed at once, even though the TrueTime start above may still be
        // running in the background.
        TimeAccessManager.setInstance(this, trueTimeClock)

    }

    /**
     * Registers one callback object for all activities; only the created and resumed events do any
     * work.
     */
    private fun registerActivityTracking(trackScreen: Boolean) {
        this.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(
                    activity: Activity,
                    savedInstanceState: Bundle?,
                ) {
                    if (activity is AppCompatActivity) {
                        // Every AppCompatActivity, in any process, gets the subscription gate
                        // bound to its own lifecycle.
                        SubscriptionGate.attach(activity, activity.lifecycle)
                    }
                }

                override fun onActivityDestroyed(activity: Activity) = Unit

                override fun onActivityResumed(activity: Activity) {
                    if (!trackScreen) {
                        return
                    }
                    // Records the resumed screen by its simple class name, for example
                    // "LauncherActivity", as the current exit placement.
                    AppExitTracker.setPlacement(activity.javaClass.simpleName)
                }

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle,
                ) = Unit

                override fun onActivityStarted(activity: Activity) = Unit

                override fun onActivityPaused(activity: Activity) = Unit

                override fun onActivityStopped(activity: Activity) = Unit
            },
        )
    }

    private fun startExitTracking(context: Application) {
        // startService can throw, for example IllegalStateException when Android does not allow
        // starting a service from the background, so a failure is logged instead of crashing.
        runCatching {
            context.startService(Intent(context, AppExitTrackingService::class.java))
        }.onFailure {
            Logger2.error(it, "Unable to start app exit tracking service")
        }
    }

    /**
     * Pushes remote config values into the ads and analytics layers; it is called only after a
     * successful fetch and does nothing outside the main process.
     */
    private fun configureAnalytics(isMainProcess: Boolean, enabled: Boolean?) {
        if (!isMainProcess) {
            return
        }
        AdPlacement.apply {
            // Remote values are taken as milliseconds and converted to Duration, so 30000 becomes
            // 30 seconds.
            toAdsManager().setFirstInterval(RemoteAdConfig.instance.getDelayShowInternalInterstitial().milliseconds)
            toAdsManager().setSecondInterval(RemoteAdConfig.instance.getDelayShowInternalInterstitialAfterOpen().milliseconds)
            getAnalytics(this).applySetting(RemoteAdConfig.instance.isTrackPurchaseSuccess())
            AnalyticsTracker.get(this)
                .configure(
                    RemoteAdConfig.instance.getFacebookAdRevenueThreshold(),
                    RemoteAdConfig.instance.getFacebookAdRevenueBidMultiplier(),
                )
        }
    }

    /**
     * Sends the first-open event at most once per install, with install source, because the flag
     * is checked first and saved only after tracking.
     */
    private fun trackFirstOpenApp(installSource: String) {
        if (PrefManager.hadTrackFirstTimeOpen) return
        val params =
            bundleOf(
                "adjust" to ProductIds.adjustValue(),
                "firebase" to
                    bundleOf(
                        "event_name" to "APP_FIRST_OPEN",
                        "install_source" to installSource,
                    ),
            )
        AnalyticsTracker.get(AdPlacement).track(params)
        PrefManager.hadTrackFirstTimeOpen = true
    }

    /**
     * isFirstContainAdClick is set true on every main-process launch, before the first-open guard,
     * so it is reset even after first-open tracking has happened.
     */
    private fun scheduleFirstOpenTracking() {
        PrefManager.isFirstContainAdClick = true
        if (PrefManager.hadTrackFirstTimeOpen) return
        // The install source arrives through the callback, and trackFirstOpenApp checks the flag
        // again in case it was set meanwhile.
        InstallReferrerReader.readInstallReferrer(this) { installSource ->
            trackFirstOpenApp(installSource)
        }
    }

    /**
     * Registers seven products: five subscriptions and two one-time purchases, grouped by the tags
     * from ProductIds plus one fixed tag.
     */
    private fun setupBillingProducts() {
        val products =
            listOf(
                IAPProduct(
                    IAPProductType.Subscription,
                    getString(R.string.weekly_package_price),
                    tag = ProductIds.shortTermTag(),
                ),
                IAPProduct(
                    IAPProductType.Subscription,
                    getString(R.string.monthly_package_price),
                    tag = ProductIds.shortTermTag(),
                ),
                // The paywall's monthly plan without a trial, offered when the in-app A/B value is off.
                IAPProduct(
                    IAPProductType.Subscription,
                    getString(R.string.product_id_monthly_standard),
                    tag = ProductIds.shortTermTag(),
                ),
                IAPProduct(
                    IAPProductType.Subscription,
                    FeatureConfig.instance.getYearProductId().ifEmpty { getString(R.string.yearly_discounted_package_price) },
                    tag = ProductIds.yearlyTag(),
                ),
                IAPProduct(
                    IAPProductType.Subscription,
                    getString(R.string.yearly_package_price),
                    tag = ProductIds.yearlyTag(),
                ),
                IAPProduct(
                    IAPProductType.InApp,
                    getString(R.string.life_time_product_price),
                    tag = ProductIds.lifetimeTag(),
                ),
                IAPProduct(
                    IAPProductType.InApp,
                    FeatureConfig.instance.getMiniPackageId().ifEmpty { getString(R.string.holiday_life_time_product_price) },
                    tag = "a2mw1f",
                ),
            )
        // Hands the list to the analytics layer together with the string resources it needs.
        getAnalytics(AdPlacement).setProducts(products, ResourceStrings)
    }

    /**
     * Starts the ads debug logger at most once, and only while the runtime preference is on.
     */
    private fun initAdsDebugKit() {
        val runtimeEnabled = PrefManager.adsDebugRuntimeEnabled
        // The enabled check is installed every time, even when the debug logger is not started.
        AdUnitResolver.INSTANCE.setEnabledCheck { isAdsReady() }
        if (runtimeEnabled && !DebugLogger.isInitialized()) {
            runCatching {
                DebugLogger.start(this)
                Logger2.tag("AdsInitDebugFlow")
                    .debug("event=ads_debug_kit_initialized runtimeEnabled=$runtimeEnabled")
            }.onFailure { throwable ->
                Logger2.tag("AdsInitDebugFlow")
                    .error(throwable, "event=ads_debug_kit_init_failed")
            }.onSuccess {
                // Copies the preference only after a successful start; a failed start leaves
                // DebugLogger.isEnabled unchanged.
                DebugLogger.isEnabled = PrefManager.adsDebugRuntimeEnabled
            }
        }
    }

    /**
     * All ad and analytics setup happens only in the main process; other processes skip it
     * entirely.
     */
    private fun setupServices() {
        if (this.isMainProcess) {
            initAdsDebugKit()
            AnalyticsTracker.get(AdPlacement).init(
                this,
                "com.game.console.emulator",
                ProductIds,
                getString(R.string.adjust_token),
                getString(R.string.adjust_custom_uid),
                LocalizedStrings,
                getString(R.string.applovin_conset_flow_api_key),
            )
            // The ads manager receives the shared settings and a fixed list of six activity
            // classes.
            AdPlacement.toAdsManager().setup(
                AdsSettings,
                listOf(
                    LauncherActivity::class.java,
                    SubscriptionActivity::class.java,
                    StorageFrameworkPickerLauncher::class.java,
                    StartedActivity::class.java,
                    IntroActivity::class.java,
                    SaleOffHolidayActivity::class.java,
                ),
            )

            // Whenever the ads manager needs an activity to be ready, it goes through
            // whenActivityReady.
            AdPlacement.toAdsManager().activityReadyHandler =
                { activity, onCompleted ->
                    whenActivityReady(activity, onCompleted)
                }
        }
    }

    // Lets an ad host activity defer the callback until it is ready; other activities continue at once.
    private fun whenActivityReady(activity: AppCompatActivity, onCompleted: () -> Unit) {
        if (activity is AdHostActivity<*>) {
            activity.runWhenReady(onCompleted)
        } else {
            onCompleted()
        }
    }

    /**
     * True when the runtime preference is on, or when the debug logger was started and is enabled.
     */
    private fun isAdsReady(): Boolean {
        return PrefManager.adsDebugRuntimeEnabled || (DebugLogger.isInitialized() && DebugLogger.isEnabled)
    }

    // Secondary processes need their own WebView data directory.
    private fun configureWebViewDirectory(isMainProcess: Boolean) {
        // The suffix API exists only from Android P on, and the main process keeps the default
        // directory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || isMainProcess) {
            return
        }
        val processName = Application.getProcessName()
        // For a process named "<package>:game.v2" the prefix is removed and the dot replaced,
        // giving the suffix "game_v2".
        val packagePrefix = "$packageName:"
        val suffix =
            processName
                .removePrefix(packagePrefix)
                .replace(Regex("[^A-Za-z0-9_]"), "_")
        // A process name with nothing after the prefix gives an empty suffix and leaves the
        // directory unchanged.
        if (suffix.isNotEmpty()) {
            WebView.setDataDirectorySuffix(suffix)
        }
    }

    @SuppressLint("MissingPermission")
    private fun getCountryCode(context: Context): String {
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Lowercased with the root locale so "DE" always becomes "de", whatever the device
            // language.
            tm.networkCountryIso?.lowercase(Locale.ROOT) ?: "us"
        } catch (e: Exception) {
            Logger2.debug(e.message.toString())
            "us"
        }
    }

    companion object {
        /**
         * Set in onCreate; holds the single Application object for the whole process.
         */
        private lateinit var instance: LemuroidApplication

        fun getInstance(): LemuroidApplication = instance
    }
}
