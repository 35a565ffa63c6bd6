/*
 * Each call builds a new GameInputHandler from the context, the settings repository and the input
 * device manager, all received ready-made.
 */
package app.injection

import android.content.Context
import app.gameinput.GameInputHandler
import app.prefs.PrefsRepository
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager

/** The game screen's input handling (AppInjector id 30). */
object GameInputHandlerFactory {
    @JvmStatic
    fun provide(context: Context, prefsRepository: PrefsRepository, inputDeviceManager: InputDeviceManager): GameInputHandler =
        GameInputHandler(context, prefsRepository, inputDeviceManager)
}
