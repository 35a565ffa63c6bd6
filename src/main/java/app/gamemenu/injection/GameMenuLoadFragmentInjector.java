/*
 * Declares the single call that injects dependencies into a GameMenuLoadFragment.
 */
package app.gamemenu.injection;

import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuLoadFragment;

public interface GameMenuLoadFragmentInjector {
  void inject(GameMenuLoadFragment gameMenuLoadFragment);
}
