/*
 * Static setters that assign the database, game interactor and cover loader straight into
 * GamesFragment's fields. Those fields must therefore be visible to this class, and each call
 * replaces the earlier value.
 */
package app.games;

import app.covers.CoverLoader;
import app.interaction.GameInteractor;
import com.pelreno.lemuroid.app.mobile.feature.games.GamesFragment;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

/**
 * Writes the fields of GamesFragment that the app graph provides.
 */
public final class GamesFragmentInjector {
  /**
   * Private, so the class is used only through its static methods.
   */
  private GamesFragmentInjector() {
  }

  public static void injectDatabase(GamesFragment instance, RetrogradeDatabase value) {
    instance.database = value;
  }

  public static void injectGameInteractor(GamesFragment instance, GameInteractor value) {
    instance.gameInteractor = value;
  }

  public static void injectCoverLoader(GamesFragment instance, CoverLoader value) {
    instance.coverLoader = value;
  }
}
