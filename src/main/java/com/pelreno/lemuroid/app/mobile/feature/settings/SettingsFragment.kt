/*
 * Inflates the main settings screen from XML, then fills in the two entries that need code. The
 * storage folder row shows the internal ROMs directory path. The reset row wipes the settings and
 * rebuilds the screen.
 */
package com.pelreno.lemuroid.app.mobile.feature.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.savesync.SaveSyncManager
import app.sharedsettings.SettingsInteractor
import app.storage.DirectoriesManager
import com.pelreno.lemuroid.R

/** The settings as a preference screen: the tab's choices, the games folder, the other screens, reset. */
class SettingsFragment : PreferenceFragmentCompat() {
    lateinit var settingsInteractor: SettingsInteractor
    lateinit var directoriesManager: DirectoriesManager
    lateinit var saveSyncManager: SaveSyncManager

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_main, rootKey)
        // findPreference returns null if the XML lacks this key, and the safe call then skips
        // setting the summary.
        findPreference<Preference>(getString(R.string.pref_key_storage_folder))?.summary =
            directoriesManager.getInternalRomsDirectory().absolutePath
        findPreference<Preference>(getString(R.string.pref_key_reset))?.setOnPreferenceClickListener {
            settingsInteractor.resetSettings()
            // Running onCreatePreferences again re-inflates the XML, so every row shows the reset
            // values and these handlers are attached again. Returning true marks the click as
            // handled.
            onCreatePreferences(savedInstanceState, rootKey)
            true
        }
    }
}
