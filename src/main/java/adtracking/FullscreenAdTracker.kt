/*
 * Remembers the activity a full-screen ad last showed over, held weakly so the tracker does not
 * keep it alive. isShowing turns false once that activity is collected or closes the ad.
 */
package adtracking

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Knows over which activity a full-screen ad is showing, from its shown and closed events.
 */
object FullscreenAdTracker {
    private var host: WeakReference<Activity>? = null

    val isShowing: Boolean
        get() = host?.get() != null

    @JvmStatic
    fun onAdShown(activity: Activity) {
        host = WeakReference(activity)
    }

    @JvmStatic
    fun onAdClosed(activity: Activity) {
        // A close from any other activity is ignored, so a late event from an older screen cannot
        // clear the current one.
        if (host?.get() === activity) host = null
    }
}
