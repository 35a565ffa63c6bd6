/*
 * Static setters that store each dependency directly in the matching field of an
 * ExternalGameLauncherActivity. They can run in any order, perform no null checks and overwrite
 * any earlier value; the activity's fields must be public because they are written from another
 * package.
 */
package launcher;

import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import app.core.model.CoreSelector;

import app.gamelaunch.GameLaunchTaskHandler;

public abstract class ExternalGameLauncherInjector {
  public static void injectCoreSelector(ExternalGameLauncherActivity activity, CoreSelector coreSelector) {
    activity.coreSelector = coreSelector;
  }

  public static void injectGameLaunchTaskHandler(ExternalGameLauncherActivity activity, GameLaunchTaskHandler gameLaunchTaskHandler) {
    activity.gameLaunchTaskHandler = gameLaunchTaskHandler;
  }

  public static void injectGameLauncher(ExternalGameLauncherActivity activity, GameLauncher gameLauncher) {
    activity.gameLauncher = gameLauncher;
  }

  public static void injectDatabase(ExternalGameLauncherActivity activity, RetrogradeDatabase database) {
    activity.database = database;
  }
}
