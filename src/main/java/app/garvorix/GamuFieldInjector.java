package app.garvorix;

import app.covers.CoverLoader;
import app.interaction.GameInteractor;

import com.pelreno.lemuroid.app.mobile.feature.gamu.RecentGamesFragment;

/**
 * Static setters that each write one dependency directly into a field of RecentGamesFragment.
 */
public abstract class GamuFieldInjector {
   public static void injectRepository(RecentGamesFragment instance, CoverLoader repository) {
      instance.coverLoader = repository;
   }

   public static void injectController(RecentGamesFragment instance, GameInteractor controller) {
      instance.gameInteractor = controller;
   }

   public static void injectNavigator(RecentGamesFragment instance, RewardRepository navigator) {
      instance.rewardAccessRepository = navigator;
   }
}
