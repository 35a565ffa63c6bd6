package ads.nativead

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import fxc.dev.common.premium.PremiumManager
import java.lang.ref.WeakReference

/**
 * What the user may use, from the premium state: a purchase or subscription, any premium
 * (in-app purchase and paid traffic too), or premium or an open time-access window.
 */
object SubscriptionGate {
    private var foreground: WeakReference<Activity>? = null

    private fun premium() = PremiumManager.INSTANCE.getInstance()

    /** A subscription or an unlock by code. */
    fun hasActiveSubscription(): Boolean = premium().`isPurchased$common_release`()

    fun isPremium(): Boolean = premium().hasAnyPremium()

    /** Premium, or the time-access window is open. */
    fun hasPromoAccess(): Boolean = premium().isPremiumOrTimeAccess()

    /** Whether the full program may be used rather than its demo. */
    fun useProgram(): Boolean = premium().isPremiumOrTimeAccess()

    /** Whether network ads can be had now: an active network with internet. */
    fun isFeatureEnabled(context: Context): Boolean {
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
                    foreground = WeakReference(activity)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    if (foreground?.get() === activity) foreground = null
                }
            },
        )
    }

    /** The activity in the foreground, when an attached one is. */
    fun foregroundActivity(): Activity? = foreground?.get()
}
