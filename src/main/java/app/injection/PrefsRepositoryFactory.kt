/*
 * Builds a PrefsRepository from the context and the SharedPreferences; GameInputHandlerFactory
 * takes this repository as its second argument.
 */
package app.injection

import android.content.Context
import android.content.SharedPreferences
import app.prefs.PrefsRepository

/** The app's settings store (AppInjector id 1). */
object PrefsRepositoryFactory {
    @JvmStatic
    fun provide(context: Context, preferences: SharedPreferences): PrefsRepository =
        PrefsRepository(context, preferences)
}
