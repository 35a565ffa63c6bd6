/*
 * Implemented by the activity component; BaseGameLauncherActivity casts its component to this and
 * calls inject once.
 */
package launcher;

import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity;

public interface GameLauncherInjector {
  void inject(ExternalGameLauncherActivity activity);
}
