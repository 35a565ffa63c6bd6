/*
 * Static setters that write a CoverLoader, a GameInteractor or a RewardRepository straight into a
 * RecentGamesFragment's fields, one per dependency, with no null checks. Callers choose which ones
 * to set and in what order.
 */
package app.garvorix;

import app.covers.CoverLoader;
import app.interaction.GameInteractor;

import com.pelreno.lemuroid.app.mobile.feature.gamu.RecentGamesFragment;

public abstract class GamuFieldInjector {
   public static void injectCoverLoader(RecentGamesFragment instance, CoverLoader coverLoader) {
      instance.coverLoader = coverLoader;
   }

   public static void injectGameInteractor(RecentGamesFragment instance, GameInteractor gameInteractor) {
      instance.gameInteractor = gameInteractor;
   }

   public static void injectRewardAccessRepository(RecentGamesFragment instance, RewardRepository rewardAccessRepository) {
      instance.rewardAccessRepository = rewardAccessRepository;
   }
}
