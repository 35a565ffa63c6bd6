/*
 * Writes the launch handler, game interactor and cover loader into the activity's fields by direct
 * assignment; since the activity is in another package, those fields must be public.
 */
package app.search;

import app.covers.CoverLoader;
import app.gamelaunch.GameLaunchTaskHandler;
import app.interaction.GameInteractor;
import com.pelreno.lemuroid.app.mobile.feature.search.SearchGameActivity;

/** Writes SearchGameActivity's injected fields. */
public final class SearchGameActivityInjector {
  /**
   * The value lands in the activity's gameLaunchTaskHandler field.
   */
  public static void injectGameLaunchHelper(SearchGameActivity instance, GameLaunchTaskHandler gameLaunchTaskHandler) {
    instance.gameLaunchTaskHandler = gameLaunchTaskHandler;
  }

  public static void injectGameInteractor(SearchGameActivity instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }

  public static void injectCoverLoader(SearchGameActivity instance, CoverLoader coverLoader) {
    instance.coverLoader = coverLoader;
  }
}
