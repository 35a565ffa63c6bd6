package app.savesync

import android.content.Context
import app.storage.DirectoriesManager

/**
 * Sync of the saves folders with a cloud account. No cloud storage provider is part of this app,
 * so sync is not supported here, and never enabled.
 */
class SaveSyncManager(
    private val context: Context,
    private val directoriesManager: DirectoriesManager,
) {
    val isSupported: Boolean get() = false

    val isEnabled: Boolean get() = false
}
