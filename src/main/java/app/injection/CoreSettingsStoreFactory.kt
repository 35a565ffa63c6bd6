/*
 * Each call returns a new CoreSettingsStore over the SharedPreferences it is handed, storing
 * nothing here.
 */
package app.injection

import android.content.SharedPreferences
import app.core.model.CoreSettingsStore

/** Core options per game system (AppInjector id 25). */
object CoreSettingsStoreFactory {
    @JvmStatic
    fun provide(preferences: SharedPreferences): CoreSettingsStore = CoreSettingsStore(preferences)
}
