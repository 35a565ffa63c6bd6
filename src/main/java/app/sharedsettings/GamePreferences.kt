/*
 * Reads game-screen settings straight from SharedPreferences on each property access with nothing
 * cached, so a value changed elsewhere shows on the next read; a missing key falls back to the
 * default beside it.
 */
package app.sharedsettings

import android.content.SharedPreferences
import app.input.PressMode
import java.util.Locale

/** The player's settings for the game screen. */
class GamePreferences(private val preferences: SharedPreferences) {

    /** "auto" (the platform's default), "sharp", "crt", "lcd" or "smooth". */
    val screenFilter: String get() = preferences.getString(KEY_SCREEN_FILTER, "auto")!!

    val autoCutEnabled: Boolean get() = preferences.getBoolean(KEY_AUTO_CUT, false)

    val cut2Disabled: Boolean get() = preferences.getBoolean(KEY_CUT2_DISABLED, false)

    val tiltEnabled: Boolean get() = preferences.getBoolean(KEY_TILT, false)

    /** The advanced settings' seek bar, kept in tenths as PrefsRepository.getScaledFloat reads it. */
    val tiltSensitivity: Float get() = preferences.getInt(KEY_TILT_SENSITIVITY, 6) / 10f

    /** Which touch-pad events vibrate; the settings store the mode's name in any case, words apart. */
    val hapticMode: PressMode
        get() = PressMode.valueOf(
            preferences.getString(KEY_HAPTIC_MODE, PressMode.PRESS.name)!!.uppercase(Locale.US).replace(' ', '_'),
        )

    /** Whether leaving a game keeps its state to resume from. */
    val autoSaveEnabled: Boolean get() = preferences.getBoolean(KEY_AUTO_SAVE, true)

    companion object {
        // Without this key the filter reads as "auto".
        const val KEY_SCREEN_FILTER = "pref_key_shader_filter"
        const val KEY_AUTO_CUT = "pref_key_shader_auto_cut"
        const val KEY_CUT2_DISABLED = "pref_key_shader_cut2_disabled"
        const val KEY_TILT = "pref_key_tilt_enabled"
        // Stores an Int in tenths: 6, the default, reads as sensitivity 0.6.
        const val KEY_TILT_SENSITIVITY = "pref_key_as_float"
        // Stored as a mode name in any case with spaces for underscores: "press" reads as PRESS; a
        // name matching no PressMode makes valueOf throw.
        const val KEY_HAPTIC_MODE = "pref_key_haptic_feedback_mode"
        // Without this key auto-save is on.
        const val KEY_AUTO_SAVE = "pref_key_autosave"
    }
}
