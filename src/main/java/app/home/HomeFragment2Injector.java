/*
 * Static setters that assign the game interactor and cover loader straight into HomeFragment2's
 * inherited fields, which GameListsFragment needs before its view is made. The private constructor
 * blocks instances.
 */
package app.home;

import app.covers.CoverLoader;
import app.interaction.GameInteractor;

/**
 * Writes the fields of HomeFragment2 that the app graph provides.
 */
public final class HomeFragment2Injector {
  private HomeFragment2Injector() {
  }

  public static void injectGameInteractor(HomeFragment2 instance, GameInteractor value) {
    instance.gameInteractor = value;
  }

  public static void injectCoverLoader(HomeFragment2 instance, CoverLoader value) {
    instance.coverLoader = value;
  }
}
