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

/**
 * Static setters that write each dependency straight into GameActivity's fields. There is no null
 * check, so the value passed is stored as is.
 */
public abstract class GameActivityInjector {
  public static void injectInputProvider(GameActivity injectInstance, GamePreferences inputProvider) {
    injectInstance.inputProvider = inputProvider;
  }

  public static void injectEmulatorConfig(GameActivity injectInstance, CoreSettingsStore emulatorConfig) {
    injectInstance.emulatorConfig = emulatorConfig;
  }

  public static void injectOverlayProvider(GameActivity injectInstance, GameLoader overlayProvider) {
    injectInstance.overlayProvider = overlayProvider;
  }

  public static void injectControllerMapper(GameActivity injectInstance, InputDeviceManager controllerMapper) {
    injectInstance.controllerMapper = controllerMapper;
  }

  public static void injectGameOptions(GameActivity injectInstance, SaveStateStore gameOptions) {
    injectInstance.gameOptions = gameOptions;
  }

  public static void injectSaveStore(GameActivity injectInstance, SlotPreviewStore saveStore) {
    injectInstance.saveStore = saveStore;
  }

  /**
   * The GameInputHandler argument is stored in the field named libraryAccess.
   */
  public static void injectLibraryAccess(GameActivity injectInstance, GameInputHandler libraryAccess) {
    injectInstance.libraryAccess = libraryAccess;
  }

  public static void injectSaveManager(GameActivity injectInstance, SaveFileStore saveManager) {
    injectInstance.saveManager = saveManager;
  }

  /**
   * The PrefsRepository argument is stored in the field named settingsProvider.
   */
  public static void injectSettingsProvider(GameActivity injectInstance, PrefsRepository settingsProvider) {
    injectInstance.settingsProvider = settingsProvider;
  }
}
