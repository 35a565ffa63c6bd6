/*
 * Assigns each dependency straight to the search fragment's field, one static method per field;
 * the fields must be public because the fragment lives in another package.
 */
package app.search;

import app.covers.CoverLoader;
import app.interaction.GameInteractor;
import com.pelreno.lemuroid.app.mobile.feature.search.SearchFragment;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

/**
 * Writes the fields of SearchFragment that the app graph provides.
 */
public final class SearchFragmentInjector {
  /**
   * Holds only static methods, so it is never instantiated.
   */
  private SearchFragmentInjector() {
  }

  public static void injectDatabase(SearchFragment instance, RetrogradeDatabase value) {
    instance.database = value;
  }

  public static void injectGameInteractor(SearchFragment instance, GameInteractor value) {
    instance.gameInteractor = value;
  }

  public static void injectCoverLoader(SearchFragment instance, CoverLoader value) {
    instance.coverLoader = value;
  }
}
