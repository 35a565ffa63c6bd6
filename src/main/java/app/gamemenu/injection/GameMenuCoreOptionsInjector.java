/*
 * Declares the single call that injects dependencies into a GameMenuCoreOptionsFragment.
 */
package app.gamemenu.injection;

import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuCoreOptionsFragment;

public interface GameMenuCoreOptionsInjector {
  void inject(GameMenuCoreOptionsFragment gameMenuCoreOptionsFragment);
}
