/*
 * Builds an empty screen in code and lets the cores selection helper add one row per system;
 * rootKey is not used.
 */
package com.pelreno.lemuroid.app.mobile.feature.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import app.sharedsettings.CoresSelectionPreferences

/** The core chosen for each system. */
class CoresSelectionFragment : PreferenceFragmentCompat() {
    /**
     * Must be set before onCreatePreferences runs.
     */
    lateinit var coresSelectionPreferences: CoresSelectionPreferences

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(requireContext()).also {
            coresSelectionPreferences.addCoresSelectionPreferences(it)
        }
    }
}
