/*
 * Shows a titled alert whose only OK button just closes it; the dismiss listener runs onDismiss
 * whether OK, back or an outside tap closed it.
 */
package system.process

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** A plain error alert; [onDismiss] runs however it is closed. */
object ErrorDialog {
    fun show(activity: Activity, message: String, title: String, onDismiss: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }
}
