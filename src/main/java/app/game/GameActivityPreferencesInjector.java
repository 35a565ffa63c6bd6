/*
 * One static setter that assigns the activity's preferences field directly, so that field cannot
 * be private.
 */
package app.game;

import android.content.SharedPreferences;

import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity;

/** Writes GameActivity's shared preferences. */
public final class GameActivityPreferencesInjector {
  public static void injectSharedPreferences(GameActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
