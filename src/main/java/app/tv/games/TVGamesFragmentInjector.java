/*
 * Static setters that store the database, game interactor and cover loader in TVGamesFragment's
 * fields, one field each with no null check, so calls may come in any order.
 */
package app.tv.games;

import app.covers.CoverLoader;
import app.interaction.GameInteractor;
import com.pelreno.lemuroid.app.tv.games.TVGamesFragment;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

/** Writes TVGamesFragment's injected fields (declared on TVGameGridFragment). */
public final class TVGamesFragmentInjector {
  public static void injectDatabase(TVGamesFragment instance, RetrogradeDatabase database) {
    instance.retrogradeDatabase = database;
  }

  public static void injectGameInteractor(TVGamesFragment instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }

  public static void injectCoverLoader(TVGamesFragment instance, CoverLoader coverLoader) {
    instance.coverLoader = coverLoader;
  }
}
