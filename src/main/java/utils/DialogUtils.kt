/*
 * Builds two kinds of alert: an untitled message whose OK button just closes it, and a
 * single-choice list that closes itself once a choice is reported.
 */
package utils

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog

object DialogUtils {
    /** Shows [message] with an OK button; [onDismiss] runs when the dialog goes away. */
    fun showMessage(activity: Activity, message: String, onDismiss: () -> Unit) {
        // onDismiss is run by the dismiss listener, not the OK button, so closing with back or an
        // outside tap calls it too.
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }

    /**
     * A list of [options] with at most one checked ([selectedIndex], -1 for none); a tap reports
     * the option's index to [onSelected] and closes the dialog.
     */
    fun showSingleChoice(
        context: Context,
        title: String,
        options: Array<String>,
        onSelected: (Int) -> Unit,
        selectedIndex: Int,
    ): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setSingleChoiceItems(options, selectedIndex) { dialog, which ->
                onSelected(which)
                // Dismissed after onSelected, so the callback runs while the dialog is still
                // showing; the returned dialog lets the caller close it without a choice.
                dialog.dismiss()
            }
            .show()
}
