/*
 * Builds a preference screen in code rather than from XML, holding one read-only row that shows
 * where files are kept. The row has no click handler. directoriesManager must be assigned before
 * onCreatePreferences runs, because the summary reads it then.
 */
package com.pelreno.lemuroid.app.mobile.feature.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.savesync.SaveSyncManager
import app.storage.DirectoriesManager
import com.pelreno.lemuroid.R

/** Save sync: the folder whose saves are kept in step. */
class SaveSyncFragment : PreferenceFragmentCompat() {
    lateinit var directoriesManager: DirectoriesManager
    lateinit var saveSyncManager: SaveSyncManager

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(requireContext()).also { screen ->
            screen.addPreference(
                Preference(requireContext()).apply {
                    setTitle(R.string.setting_storage_folder)
                    // The path is read once, when the screen is built, so a later change to the
                    // base directory appears only after a rebuild.
                    summary = directoriesManager.baseDirectory.absolutePath
                    // Without reserved icon space, the row's text starts at the left edge.
                    isIconSpaceReserved = false
                },
            )
        }
    }
}
