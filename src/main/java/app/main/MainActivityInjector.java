/*
 * Each static method assigns one dependency straight into a MainActivity field. That class lives
 * in another package, so these fields must stay public, and renaming one breaks the matching
 * setter here.
 */
package app.main;

import app.gamelaunch.GameLaunchTaskHandler;
import app.interaction.GameInteractor;
import app.savesync.SaveSyncManager;
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity;

/** Writes MainActivity's injected fields. */
public final class MainActivityInjector {
  public static void injectGameLaunchHelper(MainActivity instance, GameLaunchTaskHandler gameLaunchTaskHandler) {
    instance.gameLaunchTaskHandler = gameLaunchTaskHandler;
  }

  public static void injectSaveSyncManager(MainActivity instance, SaveSyncManager saveSyncManager) {
    instance.saveSyncManager = saveSyncManager;
  }

  public static void injectGameInteractor(MainActivity instance, GameInteractor gameInteractor) {
    instance.gameinteractor = gameInteractor;
  }
}
