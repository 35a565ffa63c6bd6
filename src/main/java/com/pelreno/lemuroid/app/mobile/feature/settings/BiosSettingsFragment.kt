/*
 * Builds an empty screen in code and lets the BIOS preferences helper add its rows; rootKey is not
 * used.
 */
package com.pelreno.lemuroid.app.mobile.feature.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import app.sharedsettings.BiosPreferences

/** The BIOS files and whether each is installed. */
class BiosSettingsFragment : PreferenceFragmentCompat() {
    /**
     * Must be set before onCreatePreferences runs.
     */
    lateinit var biosPreferences: BiosPreferences

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(requireContext()).also {
            biosPreferences.addBiosPreferences(it)
        }
    }
}
