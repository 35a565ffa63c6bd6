package dialog

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows a screen's popups one at a time: a queued popup runs once no dialog fragment of the
 * attached fragment manager is on screen, the next one when that dialog goes away.
 */
class PopupQueue {
    private val pending = ArrayDeque<() -> Unit>()
    private var fragmentManager: FragmentManager? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var awaitingCommit = false

    private val dialogWatcher = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            if (f is DialogFragment) showNext()
        }
    }

    fun attach(fragmentManager: FragmentManager) {
        if (this.fragmentManager === fragmentManager) return
        this.fragmentManager?.unregisterFragmentLifecycleCallbacks(dialogWatcher)
        this.fragmentManager = fragmentManager
        fragmentManager.registerFragmentLifecycleCallbacks(dialogWatcher, false)
        showNext()
    }

    fun enqueue(popup: () -> Unit) {
        pending.addLast(popup)
        showNext()
    }

    private fun showNext() {
        val manager = fragmentManager ?: return
        if (awaitingCommit || manager.isStateSaved || manager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true }) return
        val popup = pending.removeFirstOrNull() ?: return
        popup()
        awaitingCommit = true
        mainHandler.post {
            awaitingCommit = false
            showNext()
        }
    }
}
