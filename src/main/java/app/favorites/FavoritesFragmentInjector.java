/*
 * Three static setters, each assigning one of the fragment's fields directly, so those fields
 * cannot be private. The calls are independent of each other and may run in any order.
 */
package app.favorites;

import app.covers.CoverLoader;
import app.interaction.GameInteractor;
import com.pelreno.lemuroid.app.mobile.feature.favorites.FavoritesFragment;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

/** Writes FavoritesFragment's injected fields. */
public final class FavoritesFragmentInjector {
  public static void injectDatabase(FavoritesFragment instance, RetrogradeDatabase database) {
    instance.database = database;
  }

  public static void injectGameInteractor(FavoritesFragment instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }

  public static void injectCoverLoader(FavoritesFragment instance, CoverLoader coverLoader) {
    instance.coverLoader = coverLoader;
  }
}
