/*
 * Static setters that write three dependencies straight into GameBySystemActivity's fields, one
 * field per method, so they can run in any order and a later call overwrites what an earlier one
 * stored.
 */
package app.systemgames;

import app.covers.CoverLoader;
import app.gamelaunch.GameLaunchTaskHandler;
import app.interaction.GameInteractor;
import com.pelreno.lemuroid.app.mobile.feature.systems.games.GameBySystemActivity;

/** Writes GameBySystemActivity's injected fields (it launches games through GameInteractor). */
public final class GameBySystemActivityInjector {
  /**
   * The handler is stored as given, with no null check.
   */
  public static void injectGameLaunchHelper(GameBySystemActivity instance, GameLaunchTaskHandler gameLaunchTaskHandler) {
    instance.gameLaunchTaskHandler = gameLaunchTaskHandler;
  }

  public static void injectGameInteractor(GameBySystemActivity instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }

  public static void injectCoverLoader(GameBySystemActivity instance, CoverLoader coverLoader) {
    instance.coverLoader = coverLoader;
  }
}
