/*
 * Four static setters put the database, game interactor, cover loader and save sync manager into
 * TVHomeFragment's fields; each writes exactly one field without checks, so they can run in any
 * order and repeated calls keep the last value.
 */
package app.tv.home;

import app.covers.CoverLoader;
import app.interaction.GameInteractor;
import app.savesync.SaveSyncManager;
import com.pelreno.lemuroid.app.tv.home.TVHomeFragment;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

/** Writes TVHomeFragment's injected fields. */
public final class TVHomeFragmentInjector {
  public static void injectDatabase(TVHomeFragment instance, RetrogradeDatabase database) {
    instance.retrogradeDatabase = database;
  }

  public static void injectGameInteractor(TVHomeFragment instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }

  public static void injectCoverLoader(TVHomeFragment instance, CoverLoader coverLoader) {
    instance.coverLoader = coverLoader;
  }

  public static void injectSaveSyncManager(TVHomeFragment instance, SaveSyncManager saveSyncManager) {
    instance.saveSyncManager = saveSyncManager;
  }
}
