/*
 * Declares the single call that injects dependencies into a GameMenuActivity.
 */
package app.gamemenu.injection;

import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity;

public interface GameMenuActivityInjector {
  void inject(GameMenuActivity gameMenuActivity);
}
