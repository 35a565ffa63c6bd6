/*
 * Static setters, one per dependency, that assign directly into AllGameActivity's fields, so those
 * fields must stay visible to this package. Each call overwrites whatever the field already holds.
 */
package game.discover;

import app.covers.CoverLoader;
import app.gamelaunch.GameLaunchTaskHandler;
import app.interaction.GameInteractor;
import com.pelreno.lemuroid.app.mobile.feature.home_new.allgame.AllGameActivity;

/** Writes AllGameActivity's injected fields. */
public final class AllGameActivityInjector {
  /**
   * The method name and the field it fills differ: injectGameLaunchHelper sets
   * gameLaunchTaskHandler.
   */
  public static void injectGameLaunchHelper(AllGameActivity instance, GameLaunchTaskHandler gameLaunchTaskHandler) {
    instance.gameLaunchTaskHandler = gameLaunchTaskHandler;
  }

  public static void injectGameInteractor(AllGameActivity instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }

  public static void injectCoverLoader(AllGameActivity instance, CoverLoader coverLoader) {
    instance.coverLoader = coverLoader;
  }
}
