/*
 * Declares the single call that injects dependencies into a GameMenuSaveFragment.
 */
package app.gamemenu.injection;

import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuSaveFragment;

public interface GameMenuSaveFragmentInjector {
  void inject(GameMenuSaveFragment gameMenuSaveFragment);
}
