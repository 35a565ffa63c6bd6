/*
 * Fills the core options page from its XML with one text row per core variable of the launch
 * extras and one switch per gamepad that the input manager reports. Text edits go to the
 * activity's setCoreVariable and so into the menu result, while switch changes go straight to the
 * input manager. No row writes to shared preferences.
 */
package com.pelreno.lemuroid.app.mobile.feature.gamemenu

import android.os.Bundle
import androidx.preference.EditTextPreference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreferenceCompat
import app.core.model.CoreVariable
import app.gamemenu.injection.GameMenuCoreOptionsFragmentBase
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager

/**
 * Core options of the running game, one entry per core variable, and a switch per connected
 * gamepad. A changed value goes into the menu's result for the game screen to apply and keep.
 */
class GameMenuCoreOptionsFragment : GameMenuCoreOptionsFragmentBase() {

    /**
     * Must be set before onCreatePreferences runs.
     */
    lateinit var inputDeviceManager: InputDeviceManager

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.game_menu_core_options, rootKey)
        val activity = requireActivity() as GameMenuActivity
        // Both categories must exist in the XML under these keys, or the !! throws.
        val options = findPreference<PreferenceCategory>(getString(R.string.game_menu_key_core_options))!!
        activity.coreVariables().forEach { variable ->
            options.addPreference(EditTextPreference(requireContext()).apply {
                key = variable.key
                title = variable.key
                // Not persisted: the shown value comes from the launch extras, and a change
                // travels only in the menu result.
                isPersistent = false
                text = variable.value
                summaryProvider = EditTextPreference.SimpleSummaryProvider.getInstance()
                // Returning true accepts the text, so the row and its summary show the new value.
                setOnPreferenceChangeListener { _, value ->
                    activity.setCoreVariable(CoreVariable(variable.key, value as String))
                    true
                }
            })
        }
        val pads = findPreference<PreferenceCategory>(getString(R.string.game_menu_key_gamepads))!!
        inputDeviceManager.getGamePads().forEach { device ->
            pads.addPreference(SwitchPreferenceCompat(requireContext()).apply {
                // The gamepad settings page uses the same key for this device.
                key = inputDeviceManager.enabledKey(device.descriptor)
                title = device.name
                isChecked = inputDeviceManager.isEnabled(device.descriptor)
                isPersistent = false
                setOnPreferenceChangeListener { _, value ->
                    inputDeviceManager.setEnabled(device.descriptor, value as Boolean)
                    true
                }
            })
        }
        // The gamepad category is hidden when no gamepad is connected.
        pads.isVisible = pads.preferenceCount > 0
    }
}
