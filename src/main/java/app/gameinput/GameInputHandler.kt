/*
 * Maps a key event to a core port and pad key. The event's device descriptor selects the pad, and
 * InputDeviceManager decides whether it counts, where it sits in the pad list and which key it is
 * bound to.
 */
package app.gameinput

import android.content.Context
import android.view.KeyEvent
import app.prefs.PrefsRepository
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager

/**
 * The game screen's gamepad input: the core's port and pad key for a key of a connected gamepad,
 * as the player bound it. Ports follow the order of the connected pads. The context and settings
 * come from AppInjector; none of the settings concerns gamepad keys.
 */
class GameInputHandler(
    context: Context,
    prefsRepository: PrefsRepository,
    private val inputDeviceManager: InputDeviceManager,
) {
    /** A key as the core gets it: the player's [port] and the pad [keyCode] bound there. */
    class CoreKey(val port: Int, val keyCode: Int)

    /** Where [event] goes in the core; null when it comes from no device or from a pad switched off. */
    fun toCore(event: KeyEvent): CoreKey? {
        val descriptor = event.device?.descriptor ?: return null
        if (!inputDeviceManager.isEnabled(descriptor)) return null
        /**
         * A descriptor missing from getGamePads gives -1, which is raised to 0, so such a pad
         * plays as the first port; the second listed pad gets port 1.
         */
        val port = inputDeviceManager.getGamePads().indexOfFirst { it.descriptor == descriptor }.coerceAtLeast(0)
        return CoreKey(port, inputDeviceManager.getRetroKey(descriptor, event.keyCode))
    }
}
