package app.tv.inject;

import app.covers.CoverLoader;
import app.interaction.GameInteractor;
import com.pelreno.lemuroid.app.tv.search.TVSearchFragment;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

/** AppInjector's names for TvSearchFragmentFields: hands TVSearchFragment its dependencies. */
public final class TVSearchFragmentInjector {
  public static void injectDatabase(TVSearchFragment instance, RetrogradeDatabase database) {
    TvSearchFragmentFields.setDatabase(instance, database);
  }

  public static void injectGameInteractor(TVSearchFragment instance, GameInteractor gameInteractor) {
    TvSearchFragmentFields.setGameInteractor(instance, gameInteractor);
  }

  public static void injectCoverLoader(TVSearchFragment instance, CoverLoader coverLoader) {
    TvSearchFragmentFields.setCoverLoader(instance, coverLoader);
  }
}
