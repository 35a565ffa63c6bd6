/*
 * Stores controller choices in SharedPreferences under keys built from each device's descriptor,
 * so the same controller keeps its settings across reconnections. getGamePads lists only what is
 * attached now. The enabled flag and key bindings are looked up per descriptor. They default to
 * enabled and to each key mapping to itself.
 */
package com.pelreno.lemuroid.app.shared.input

import android.content.Context
import android.content.SharedPreferences
import android.view.InputDevice

/**
 * Game controllers: which are connected, which the player lets drive the game, and how each
 * one's keys map to the emulated pad. Choices are kept per device descriptor.
 */
class InputDeviceManager(private val context: Context, private val preferences: SharedPreferences) {

    /** Connected devices that are gamepads or joysticks. */
    fun getGamePads(): List<InputDevice> =
        InputDevice.getDeviceIds().toList().mapNotNull { InputDevice.getDevice(it) }.filter {
            // getDevice can return null for an id that vanished between the two calls, and
            // mapNotNull drops it.
            it.supportsSource(InputDevice.SOURCE_GAMEPAD) || it.supportsSource(InputDevice.SOURCE_JOYSTICK)
        }

    fun enabledKey(descriptor: String) = "pref_key_gamepad_enabled_$descriptor"

    /**
     * A controller that was never toggled counts as enabled.
     */
    fun isEnabled(descriptor: String): Boolean = preferences.getBoolean(enabledKey(descriptor), true)

    fun setEnabled(descriptor: String, enabled: Boolean) {
        preferences.edit().putBoolean(enabledKey(descriptor), enabled).apply()
    }

    /**
     * For example, descriptor "abc" and key 96 give the key pref_key_gamepad_binding_abc_96.
     */
    private fun bindingKey(descriptor: String, deviceKey: Int) = "pref_key_gamepad_binding_${descriptor}_$deviceKey"

    /** The pad key [deviceKey] of this device stands for; unbound keys stand for themselves. */
    fun getRetroKey(descriptor: String, deviceKey: Int): Int =
        preferences.getInt(bindingKey(descriptor, deviceKey), deviceKey)

    fun bind(descriptor: String, deviceKey: Int, retroKey: Int) {
        preferences.edit().putInt(bindingKey(descriptor, deviceKey), retroKey).apply()
    }

    fun resetBindings(descriptor: String) {
        val prefix = "pref_key_gamepad_binding_${descriptor}_"
        val editor = preferences.edit()
        // Every binding key of this device starts with the prefix, so removing those keys makes
        // each key map to itself again. All the removals go through one edit and are applied
        // together.
        preferences.all.keys.filter { it.startsWith(prefix) }.forEach { editor.remove(it) }
        editor.apply()
    }
}
