/*
 * Assigns the given InputDeviceManager straight into GamePadBindingActivity's field, so the
 * activity holds whatever value the last call passed.
 */
package app.input;

import com.pelreno.lemuroid.app.mobile.feature.input.GamePadBindingActivity;
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;

/** Static setter for GamePadBindingActivity's field; the app graph calls it when it injects the screen. */
public abstract class GamePadBindingActivityInjector {
  public static void injectInputDeviceManager(GamePadBindingActivity instance, InputDeviceManager value) {
    instance.inputDeviceManager = value;
  }
}
