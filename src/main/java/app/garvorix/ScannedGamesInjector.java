/*
 * Injection hook that ScannedGamesActivityBase invokes on its component for
 * GamuScannedGamesActivity.
 */
package app.garvorix;

import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuScannedGamesActivity;

public interface ScannedGamesInjector {
   void injectScannedGames(GamuScannedGamesActivity activity);
}
