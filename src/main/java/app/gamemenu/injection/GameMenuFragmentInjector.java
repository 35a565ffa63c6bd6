/*
 * Declares the single call that injects dependencies into a GameMenuFragment.
 */
package app.gamemenu.injection;

import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuFragment;

public interface GameMenuFragmentInjector {
  void inject(GameMenuFragment gameMenuFragment);
}
