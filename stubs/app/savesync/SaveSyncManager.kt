// Stands in for the cloud save sync service (its account and server cannot be had here): this
// device has no cloud account, so sync is neither supported nor enabled and a sync saves nothing.
package app.savesync

import android.content.Context

class SaveSyncManager(@Suppress("UNUSED_PARAMETER") context: Context) {
    val isSupported: Boolean get() = false

    val isEnabled: Boolean get() = false

    /** Uploads and downloads the save files; false when sync is not available. */
    fun sync(): Boolean = isSupported && isEnabled
}
