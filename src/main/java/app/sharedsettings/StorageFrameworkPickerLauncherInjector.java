/*
 * One static method assigns the directories manager into the picker launcher's field, which must
 * be public since the launcher lives in another package.
 */
package app.sharedsettings;

import app.storage.DirectoriesManager;
import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher;

/** Writes StorageFrameworkPickerLauncher's DirectoriesManager field. */
public final class StorageFrameworkPickerLauncherInjector {
  public static void injectDirectoriesManager(StorageFrameworkPickerLauncher instance, DirectoriesManager directoriesManager) {
    instance.directoriesManager = directoriesManager;
  }
}
