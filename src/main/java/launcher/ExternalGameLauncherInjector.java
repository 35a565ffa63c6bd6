package launcher;

import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import app.core.model.CoreSelector;

import app.gamelaunch.GameLaunchTaskHandler;

/**
 * Static setters for ExternalGameLauncherActivity fields. Each one overwrites its field, so a
 * repeated call keeps only the last value.
 */
public abstract class ExternalGameLauncherInjector {
  /**
   * The CoreSelector argument goes into the coreSelector field.
   */
  public static void injectCoreSettings(ExternalGameLauncherActivity activity, CoreSelector coreSelector) {
    activity.coreSelector = coreSelector;
  }

  public static void injectControllerSettings(ExternalGameLauncherActivity activity, GameLaunchTaskHandler settings) {
    activity.controllerSettings = settings;
  }

  public static void injectRetroPadSettings(ExternalGameLauncherActivity activity, GameLauncher retroPadSettings) {
    activity.retroPadSettings = retroPadSettings;
  }

  public static void injectDatabase(ExternalGameLauncherActivity activity, RetrogradeDatabase database) {
    activity.database = database;
  }
}
