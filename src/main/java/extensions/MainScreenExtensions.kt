package extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * Sends the user to the store page of app [packageId], the app the remote config asks them to
 * reinstall; the web page when no store app is there.
 */
fun applySaveDirectory(activity: Activity, packageId: String) {
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageId")))
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageId")))
    }
}

/** Styles the text from the theme: [appearanceAttr] names a text appearance, [colorAttr] a text colour; an attribute the theme lacks is skipped. */
fun TextView.style(appearanceAttr: Int, colorAttr: Int) {
    val value = TypedValue()
    if (context.theme.resolveAttribute(appearanceAttr, value, true) && value.resourceId != 0) {
        TextViewCompat.setTextAppearance(this, value.resourceId)
    }
    if (context.theme.resolveAttribute(colorAttr, value, true)) {
        if (value.resourceId != 0) setTextColor(context.getColorStateList(value.resourceId)) else setTextColor(value.data)
    }
}
