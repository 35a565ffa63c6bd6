/*
 * Shows the advanced settings from XML and gives the reset row a click handler.
 */
package com.pelreno.lemuroid.app.mobile.feature.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.sharedsettings.SettingsInteractor
import com.pelreno.lemuroid.R

/** The advanced settings as a preference screen, with the reset of every setting. */
class AdvancedSettingsFragment : PreferenceFragmentCompat() {
    lateinit var settingsInteractor: SettingsInteractor

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_advanced, rootKey)
        // If the XML has no reset row, nothing is attached.
        findPreference<Preference>(getString(R.string.pref_key_reset))?.setOnPreferenceClickListener {
            settingsInteractor.resetSettings()
            // Built again so the rows show the default values.
            setPreferencesFromResource(R.xml.settings_advanced, rootKey)
            // True marks the click as handled.
            true
        }
    }
}
