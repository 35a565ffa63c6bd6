/*
 * A static setter that stores an InputDeviceManager in the inputDeviceManager field of a
 * GameMenuCoreOptionsFragment during member injection.
 */
package app.gamemenu.injection;

import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuCoreOptionsFragment;
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;

public abstract class GameMenuCoreOptionsBindings {
  public static void bindInputDeviceManager(GameMenuCoreOptionsFragment fragment,
      InputDeviceManager inputDeviceManager) {
    fragment.inputDeviceManager = inputDeviceManager;
  }
}
