/*
 * Keeps tracking state in the "tracking_prefs" preferences file, including a pending Facebook ad
 * revenue float that starts at 0.
 */
package fxc.dev.fox_tracking

import android.content.Context
import prefs.PreferenceModel

class TrackingPrefs(context: Context) : PreferenceModel(context) {

    override fun preferencesFileName(): String =
        prefsName

    var facebookPendingAdRevenue by floatPref(0f)

    private companion object {
        const val prefsName: String =
            "tracking_prefs"
    }

}
