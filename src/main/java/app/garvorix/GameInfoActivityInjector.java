/*
 * Static setters that write dependencies straight into fields of the game info activity, one field
 * per method, with no checks. Each call replaces whatever the field held before, and they must run
 * before the activity reads those fields.
 */
package app.garvorix;

import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuGameInfoActivity;

import app.covers.CoverLoader;
import app.interaction.GameInteractor;
import app.gamelaunch.GameLaunchTaskHandler;

public abstract class GameInfoActivityInjector {
    public static void injectCoverLoader(GamuGameInfoActivity injectTarget, CoverLoader coverLoader) {
        injectTarget.coverLoader = coverLoader;
    }

    public static void injectGameInteractor(GamuGameInfoActivity injectTarget, GameInteractor gameInteractor) {
        injectTarget.gameInteractor = gameInteractor;
    }

    public static void injectGameLaunchHelper(GamuGameInfoActivity injectTarget, GameLaunchTaskHandler gameLaunchTaskHandler) {
        injectTarget.gameLaunchTaskHandler = gameLaunchTaskHandler;
    }

    public static void injectRewardRepository(GamuGameInfoActivity injectTarget, RewardRepository rewardRepository) {
        // The repository is stored in the field named rewardAccessRepository.
        injectTarget.rewardAccessRepository = rewardRepository;
    }
}
