/*
 * Hands the input device manager to the gamepad settings fragment by writing its field directly;
 * only the static method is ever called.
 */
package app.prefs;

import com.pelreno.lemuroid.app.mobile.feature.settings.GamepadSettingsFragment;
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;

/**
 * Writes the fields of GamepadSettingsFragment that the app graph provides.
 */
public final class GamepadSettingsFragmentInjector {
  private GamepadSettingsFragmentInjector() {
  }

  public static void injectInputDeviceManager(GamepadSettingsFragment instance, InputDeviceManager value) {
    instance.inputDeviceManager = value;
  }
}
