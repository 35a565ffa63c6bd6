/*
 * Puts text on the system clipboard, using the text as the clip's label too, then runs the
 * callback straight after on the same thread.
 */
package util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardHelper {
    /** Puts [text] on the clipboard, then runs [onCopied]. */
    fun copyToClipboard(context: Context, text: String, onCopied: () -> Unit) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        onCopied()
    }
}
