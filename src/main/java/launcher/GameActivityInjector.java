package launcher;

import core.EmulatorConfig;
import app.prefs.PrefsRepository;

import com.pelreno.lemuroid.app.shared.input.ControllerMapper;
import com.pelreno.lemuroid.lib.saves.SaveManager;

import overlay.OverlayProvider;

import options.FolderAccess;
import options.GameOptions;

import saves.SaveStore;

import input.InputProvider;

/**
 * Static setters that write each dependency straight into GameActivity's fields. There is no null
 * check, so the value passed is stored as is.
 */
public abstract class GameActivityInjector {
  public static void injectInputProvider(GameActivity injectInstance, InputProvider inputProvider) {
    injectInstance.inputProvider = inputProvider;
  }

  public static void injectEmulatorConfig(GameActivity injectInstance, EmulatorConfig emulatorConfig) {
    injectInstance.emulatorConfig = emulatorConfig;
  }

  public static void injectOverlayProvider(GameActivity injectInstance, OverlayProvider overlayProvider) {
    injectInstance.overlayProvider = overlayProvider;
  }

  public static void injectControllerMapper(GameActivity injectInstance, ControllerMapper controllerMapper) {
    injectInstance.controllerMapper = controllerMapper;
  }

  public static void injectGameOptions(GameActivity injectInstance, GameOptions gameOptions) {
    injectInstance.gameOptions = gameOptions;
  }

  public static void injectSaveStore(GameActivity injectInstance, SaveStore saveStore) {
    injectInstance.saveStore = saveStore;
  }

  /**
   * The PrefsRepository argument is stored in the field named libraryAccess.
   */
  public static void injectLibraryAccess(GameActivity injectInstance, PrefsRepository libraryAccess) {
    injectInstance.libraryAccess = libraryAccess;
  }

  public static void injectSaveManager(GameActivity injectInstance, SaveManager saveManager) {
    injectInstance.saveManager = saveManager;
  }

  /**
   * The FolderAccess argument is stored in the field named settingsProvider.
   */
  public static void injectSettingsProvider(GameActivity injectInstance, FolderAccess settingsProvider) {
    injectInstance.settingsProvider = settingsProvider;
  }
}
