/*
 * Builds a screen in code with one switch per connected gamepad. Each switch is stored in shared
 * preferences under the input manager's key for that device.
 */
package com.pelreno.lemuroid.app.mobile.feature.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager

/** The connected gamepads, each one switched on or off for the games. */
class GamepadSettingsFragment : PreferenceFragmentCompat() {
    /**
     * Must be set before onCreatePreferences runs.
     */
    lateinit var inputDeviceManager: InputDeviceManager

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        inputDeviceManager.getGamePads().forEach { device ->
            screen.addPreference(
                SwitchPreferenceCompat(requireContext()).apply {
                    key = inputDeviceManager.enabledKey(device.descriptor)
                    title = device.name
                    // A pad with no stored value counts as switched on.
                    setDefaultValue(true)
                    // No space is kept for icons, since these rows have none.
                    isIconSpaceReserved = false
                },
            )
        }
        // With no gamepad connected, the screen stays empty.
        preferenceScreen = screen
    }
}
