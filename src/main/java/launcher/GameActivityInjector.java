/*
 * Static setters, one per dependency, that assign nine services straight into the matching fields
 * of a GameActivity. They do no null checks and need no particular order; calling one twice
 * overwrites the earlier value.
 */
package launcher;

import app.core.model.CoreSettingsStore;
import app.prefs.PrefsRepository;

import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity;
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.lib.saves.SaveFileStore;

import app.gameloading.GameLoader;

import app.gameinput.GameInputHandler;
import app.savestates.SaveStateStore;

import app.savestates.SlotPreviewStore;

import app.sharedsettings.GamePreferences;

public abstract class GameActivityInjector {
  /**
   * Assigning from package launcher means GameActivity must declare these fields public, since it
   * lives in another package.
   */
  public static void injectGamePreferences(GameActivity injectInstance, GamePreferences gamePreferences) {
    injectInstance.gamePreferences = gamePreferences;
  }

  public static void injectCoreSettingsStore(GameActivity injectInstance, CoreSettingsStore coreSettingsStore) {
    injectInstance.coreSettingsStore = coreSettingsStore;
  }

  public static void injectGameLoader(GameActivity injectInstance, GameLoader gameLoader) {
    injectInstance.gameLoader = gameLoader;
  }

  public static void injectInputDeviceManager(GameActivity injectInstance, InputDeviceManager inputDeviceManager) {
    injectInstance.inputDeviceManager = inputDeviceManager;
  }

  public static void injectSaveStateStore(GameActivity injectInstance, SaveStateStore saveStateStore) {
    injectInstance.saveStateStore = saveStateStore;
  }

  public static void injectSlotPreviewStore(GameActivity injectInstance, SlotPreviewStore slotPreviewStore) {
    injectInstance.slotPreviewStore = slotPreviewStore;
  }

  public static void injectGameInputHandler(GameActivity injectInstance, GameInputHandler gameInputHandler) {
    injectInstance.gameInputHandler = gameInputHandler;
  }

  /**
   * The parameter type is SaveFileStore, but it lands in the field named saveManager, and the
   * method takes its name from the field.
   */
  public static void injectSaveManager(GameActivity injectInstance, SaveFileStore saveManager) {
    injectInstance.saveManager = saveManager;
  }

  public static void injectPrefsRepository(GameActivity injectInstance, PrefsRepository prefsRepository) {
    injectInstance.prefsRepository = prefsRepository;
  }
}
