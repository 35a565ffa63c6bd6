@file:JvmName("ViewExtensions")

package extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Least time between two clicks that [setOnSafeClick] lets through. */
const val SAFE_CLICK_INTERVAL_MS = 600L

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun TextView.applyText(text: String) {
    this.text = text
}

/**
 * Click listener that drops a click coming sooner than [SAFE_CLICK_INTERVAL_MS] after the last one
 * it let through, so a double tap does not run the action twice.
 */
fun View.setOnSafeClick(onClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= SAFE_CLICK_INTERVAL_MS) {
            lastClickTime = now
            onClick(view)
        }
    }
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** Closes every activity of the app's task. */
fun exitApp(activity: Activity) {
    activity.finishAffinity()
}

/** Starts the app again from its launch activity, on a fresh task. */
fun restartApp(activity: Activity) {
    val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    activity.startActivity(intent)
    activity.finishAffinity()
}

/** Goes to the device's home screen and closes this activity. */
fun Activity.returnToHome() {
    startActivity(
        Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_HOME)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )
    finish()
}

/** Runs [block] each time the owner reaches [state], cancelling it when the owner drops below. */
fun LifecycleOwner.launchWhenState(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(state, block) }

/** A fragment runs [block] on its view's lifecycle. */
fun Fragment.launchWhenState(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.launchWhenState(state, block)
