/*
 * Two static setters fill the fragment's directories manager and save-sync manager fields by plain
 * assignment, so either order works; both fields must be public across packages.
 */
package app.prefs;

import app.savesync.SaveSyncManager;
import app.storage.DirectoriesManager;
import com.pelreno.lemuroid.app.mobile.feature.settings.SaveSyncFragment;

/**
 * Writes the fields of SaveSyncFragment that the app graph provides.
 */
public final class SaveSyncFragmentInjector {
  private SaveSyncFragmentInjector() {
  }

  public static void injectDirectoriesManager(SaveSyncFragment instance, DirectoriesManager value) {
    instance.directoriesManager = value;
  }

  public static void injectSaveSyncManager(SaveSyncFragment instance, SaveSyncManager value) {
    instance.saveSyncManager = value;
  }
}
