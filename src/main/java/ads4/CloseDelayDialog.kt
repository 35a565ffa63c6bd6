/*
 * Transparent, non-cancellable wait dialog that shows the ad-loading layout over the activity.
 */
package ads4

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.pelreno.lemuroid.R

/**
 * Non-cancellable "loading ad" dialog shown over the activity for the short delay before a
 * full-screen ad opens.
 */
class CloseDelayDialog(activity: Activity) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ad_loading)
        // A transparent window background leaves only the layout's own drawing visible over the
        // activity.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches cannot close it, so whoever shows it must call dismiss.
        setCancelable(false)
    }
}
