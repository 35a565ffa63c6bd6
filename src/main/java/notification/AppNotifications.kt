/*
 * Defines the app's single notification channel and registers it through
 * NotificationManagerCompat, with a name taken from string resources so it follows the device
 * language.
 */
package notification

import android.app.Activity
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.pelreno.lemuroid.R

/** The channel the app's notifications are posted on. */
const val APP_NOTIFICATION_CHANNEL = "app_notifications"

/** Registers the app's notification channel (again on each start: unchanged settings stay). */
fun initAppNotifications(activity: Activity) {
    // Uses default importance. Once the channel exists, the system keeps the user's importance
    // choice, and repeated calls update only fields such as the name.
    val channel = NotificationChannelCompat.Builder(APP_NOTIFICATION_CHANNEL, NotificationManagerCompat.IMPORTANCE_DEFAULT)
        .setName(activity.getString(R.string.home_notification_channel))
        .build()
    // On API levels below 26 this does nothing, since channels do not exist there.
    NotificationManagerCompat.from(activity).createNotificationChannel(channel)
}
