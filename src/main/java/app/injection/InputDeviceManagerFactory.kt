/*
 * Builds an InputDeviceManager from the context and the SharedPreferences passed in;
 * GameInputHandlerFactory receives it as its third argument.
 */
package app.injection

import android.content.Context
import android.content.SharedPreferences
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager

/** Game pads and their bindings (AppInjector id 26). */
object InputDeviceManagerFactory {
    @JvmStatic
    fun provide(context: Context, preferences: SharedPreferences): InputDeviceManager =
        InputDeviceManager(context, preferences)
}
