/*
 * Three static setters write the database, interactor and cover loader into TVFavoritesFragment's
 * fields; each sets one field, so call order does not matter and a later call overwrites an
 * earlier one.
 */
package app.tv.favorites;

import app.covers.CoverLoader;
import app.interaction.GameInteractor;
import com.pelreno.lemuroid.app.tv.favorites.TVFavoritesFragment;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

/** Writes TVFavoritesFragment's injected fields (declared on TVGameGridFragment). */
public final class TVFavoritesFragmentInjector {
  public static void injectDatabase(TVFavoritesFragment instance, RetrogradeDatabase database) {
    instance.retrogradeDatabase = database;
  }

  public static void injectGameInteractor(TVFavoritesFragment instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }

  public static void injectCoverLoader(TVFavoritesFragment instance, CoverLoader coverLoader) {
    instance.coverLoader = coverLoader;
  }
}
