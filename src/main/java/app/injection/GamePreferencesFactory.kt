/*
 * Each call wraps the SharedPreferences passed in with a new GamePreferences, storing nothing
 * here.
 */
package app.injection

import android.content.SharedPreferences
import app.sharedsettings.GamePreferences

/** The game screen's settings (AppInjector id 29). */
object GamePreferencesFactory {
    @JvmStatic
    fun provide(preferences: SharedPreferences): GamePreferences = GamePreferences(preferences)
}
