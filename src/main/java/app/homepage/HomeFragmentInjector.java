/*
 * Static setters that assign four graph-provided objects straight into HomeFragment's fields: the
 * database, game interactor, cover loader and settings interactor. Each call replaces the earlier
 * value, and nothing here checks for null.
 */
package app.homepage;

import app.covers.CoverLoader;
import app.interaction.GameInteractor;
import app.sharedsettings.SettingsInteractor;
import com.pelreno.lemuroid.app.mobile.feature.home.HomeFragment;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

/**
 * Writes the fields of HomeFragment that the app graph provides.
 */
public final class HomeFragmentInjector {
  /**
   * Private, so no instance can be made.
   */
  private HomeFragmentInjector() {
  }

  public static void injectDatabase(HomeFragment instance, RetrogradeDatabase value) {
    instance.database = value;
  }

  public static void injectGameInteractor(HomeFragment instance, GameInteractor value) {
    instance.gameInteractor = value;
  }

  public static void injectCoverLoader(HomeFragment instance, CoverLoader value) {
    instance.coverLoader = value;
  }

  public static void injectSettingsInteractor(HomeFragment instance, SettingsInteractor value) {
    instance.settingsInteractor = value;
  }
}
