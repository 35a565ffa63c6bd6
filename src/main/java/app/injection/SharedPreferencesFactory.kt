/*
 * Delegates to PrefsProvider for the context's default preferences, so every store built on the
 * result shares that file.
 */
package app.injection

import android.content.Context
import android.content.SharedPreferences
import prefs.PrefsProvider

/** The app's default preferences (AppInjector id 2), the file the settings screens write. */
object SharedPreferencesFactory {
    @JvmStatic
    fun provide(context: Context): SharedPreferences = PrefsProvider.getDefaultPreferences(context)
}
