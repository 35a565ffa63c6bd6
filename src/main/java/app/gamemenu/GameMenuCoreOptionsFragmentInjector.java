/*
 * Static forwarder that passes the fragment and its InputDeviceManager on to
 * GameMenuCoreOptionsBindings; it keeps no state of its own.
 */
package app.gamemenu;

import app.gamemenu.injection.GameMenuCoreOptionsBindings;
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuCoreOptionsFragment;
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;

/** AppInjector's name for GameMenuCoreOptionsBindings: hands the InputDeviceManager to the fragment. */
public final class GameMenuCoreOptionsFragmentInjector {
  public static void injectInputDeviceManager(GameMenuCoreOptionsFragment instance, InputDeviceManager inputDeviceManager) {
    GameMenuCoreOptionsBindings.bindInputDeviceManager(instance, inputDeviceManager);
  }
}
