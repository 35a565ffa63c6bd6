/*
 * Three static setters write the settings interactor, directories manager and save-sync manager
 * into the fragment's fields; each is a bare assignment, so any order works and a null is stored
 * as given.
 */
package app.prefs;

import app.savesync.SaveSyncManager;
import app.sharedsettings.SettingsInteractor;
import app.storage.DirectoriesManager;
import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsFragment;

/**
 * Writes the fields of SettingsFragment that the app graph provides.
 */
public final class SettingsFragmentInjector {
  private SettingsFragmentInjector() {
  }

  public static void injectSettingsInteractor(SettingsFragment instance, SettingsInteractor value) {
    instance.settingsInteractor = value;
  }

  public static void injectDirectoriesManager(SettingsFragment instance, DirectoriesManager value) {
    instance.directoriesManager = value;
  }

  public static void injectSaveSyncManager(SettingsFragment instance, SaveSyncManager value) {
    instance.saveSyncManager = value;
  }
}
