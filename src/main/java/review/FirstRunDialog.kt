/*
 * Builds and shows an AlertDialog wired to a FirstRunListener. Rating first tries the store app's
 * market link for this package, then falls back to the web listing.
 */
package review

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.main.FirstRunListener

/**
 * The review prompt of the first runs: rate opens the app's store page ([FirstRunListener.onAccepted]),
 * later closes it ([FirstRunListener.onCancelled]); either way it ends with
 * [FirstRunListener.onDismissed], as does closing it with back.
 */
fun showFirstRunDialog(activity: Activity, listener: FirstRunListener) {
    // Button handlers run before the dialog's automatic dismissal, so onAccepted or onCancelled
    // always comes before onDismissed.
    AlertDialog.Builder(activity)
        .setTitle(R.string.home_review_title)
        .setMessage(R.string.home_review_message)
        .setPositiveButton(R.string.home_review_rate) { _, _ ->
            listener.onAccepted()
            // onAccepted has already run by this point, so it fires whether or not a store page
            // opens.
            openStorePage(activity)
        }
        .setNegativeButton(R.string.home_review_later) { _, _ -> listener.onCancelled() }
        .setOnDismissListener { listener.onDismissed() }
        .show()
}

/**
 * A market link needs an app that handles it. Without one, startActivity throws
 * ActivityNotFoundException and the https link is opened instead.
 */
private fun openStorePage(activity: Activity) {
    val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
    try {
        activity.startActivity(market)
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")),
        )
    }
}
