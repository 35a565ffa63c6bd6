package utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog

object DialogUtils {
    /** Shows [message] with an OK button; [onDismiss] runs when the dialog goes away. */
    fun showMessage(activity: Activity, message: String, onDismiss: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }
}
