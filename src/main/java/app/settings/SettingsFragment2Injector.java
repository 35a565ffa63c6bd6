/*
 * Four static setters assign the prefs repository, settings interactor, directories manager and
 * save-sync manager to SettingsFragment2's fields. SettingsFragment2 shares this package, so its
 * fields need only package access. Each is a plain assignment, so order is free and null is stored
 * as given.
 */
package app.settings;

import app.savesync.SaveSyncManager;
import app.prefs.PrefsRepository;
import app.sharedsettings.SettingsInteractor;
import app.storage.DirectoriesManager;

/** Writes SettingsFragment2's injected fields. */
public final class SettingsFragment2Injector {
  public static void injectPrefsRepository(SettingsFragment2 instance, PrefsRepository prefsRepository) {
    instance.prefsRepository = prefsRepository;
  }

  public static void injectSettingsInteractor(SettingsFragment2 instance, SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectDirectoriesManager(SettingsFragment2 instance, DirectoriesManager directoriesManager) {
    instance.directoriesManager = directoriesManager;
  }

  public static void injectSaveSyncManager(SettingsFragment2 instance, SaveSyncManager saveSyncManager) {
    instance.saveSyncManager = saveSyncManager;
  }
}
