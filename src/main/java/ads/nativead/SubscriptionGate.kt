/*
 * Central access checks built on PremiumManager. It also holds the paywall launch, the rebuild
 * after a purchase, connectivity and notification checks, and a weak handle on the resumed
 * activity. AdsManager reads that handle when it decides where to show the welcome-back ad.
 */
package ads.nativead

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import fxc.dev.common.premium.PremiumManager
import app.interaction.GameInteractor
import app.scan.Game
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What the user may use, from the premium state: a purchase or subscription, any premium
 * (in-app purchase and paid traffic too), or premium or an open time-access window.
 */
object SubscriptionGate {
    /**
     * A weak handle, so a finished activity can still be garbage collected while the object lives
     * for the whole process.
     */
    private var foreground: WeakReference<Activity>? = null

    private fun premium() = PremiumManager.INSTANCE.getInstance()

    /** A subscription or an unlock by code. */
    fun hasActiveSubscription(): Boolean = premium().`isPurchased$common_release`()

    fun isPremium(): Boolean = premium().hasAnyPremium()

    /** Premium, or the time-access window is open. */
    fun hasPromoAccess(): Boolean = premium().isPremiumOrTimeAccess()

    /** Whether the full program may be used rather than its demo. */
    fun useProgram(): Boolean = premium().isPremiumOrTimeAccess()

    /**
     * Starts [game] for a user with access (premium or an open time-access window); anyone else
     * hits the premium gate and gets the paywall through [launcher].
     */
    fun launchGame(activity: Activity, launcher: ActivityResultLauncher<Intent>, gameInteractor: GameInteractor, game: Game) {
        // Users with premium or an open time-access window start the game directly. Everyone else
        // is logged at the gate and sent to the paywall.
        if (hasPromoAccess()) {
            gameInteractor.launch(game)
            return
        }
        PremiumGateLogger.logFeatureGateHit(activity, "play_game")
        // The paywall is opened by class name through the caller's launcher, so the result returns
        // to the caller, which can pass it to handlePurchaseResult.
        launcher.launch(
            Intent().setClassName(activity, ads3.AdHostActivity.SUBSCRIPTION_ACTIVITY)
                .putExtra("extra_hide_mini_package", true)
                .putExtra("extra_tracking_source", activity.javaClass.simpleName),
        )
    }

    /** After the paywall: a screen whose user bought premium is rebuilt, so its ads and locks go. */
    suspend fun handlePurchaseResult(result: ActivityResult, activity: Activity) {
        // A cancelled paywall, or one closed without premium now active, leaves the screen as it
        // is.
        if (result.resultCode != Activity.RESULT_OK || !isPremium()) return
        // recreate must run on the main thread, and this suspend function may be called from
        // another dispatcher.
        withContext(Dispatchers.Main) { activity.recreate() }
    }

    /** Whether network ads can be had now: an active network with internet. */
    fun isFeatureEnabled(context: Context): Boolean {
        // Returns false when the connectivity service is missing or there is no active network,
        // because then the capabilities lookup returns null.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun hasNotificationPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

    /** Follows [activity] while it is in the foreground. */
    fun attach(activity: Activity, lifecycle: Lifecycle) {
        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    // Each resume makes this activity the foreground one, replacing whichever was
                    // stored before.
                    foreground = WeakReference(activity)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    // Cleared only if the stored activity is still this one, so the destroy of an
                    // older screen cannot wipe a newer screen that has since resumed.
                    if (foreground?.get() === activity) foreground = null
                }
            },
        )
    }

    /** The activity in the foreground, when an attached one is. */
    fun foregroundActivity(): Activity? = foreground?.get()
}
