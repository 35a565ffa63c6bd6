package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelreno.lemuroid.R

/** Asks whether to apply the game folder of an earlier install; Apply runs the given action. */
class InfoDialog : DialogFragment() {
    private var onApply: (() -> Unit)? = null

    fun setOnApplyListener(listener: () -> Unit) {
        onApply = listener
    }

    fun show(fragmentManager: FragmentManager) {
        if (isAdded || fragmentManager.isStateSaved) return
        show(fragmentManager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.info_dialog_message)
            .setPositiveButton(R.string.info_dialog_apply) { _, _ -> onApply?.invoke() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    companion object {
        private const val TAG = "InfoDialog"
    }
}
