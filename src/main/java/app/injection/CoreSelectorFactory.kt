/*
 * Each call wraps the SharedPreferences passed in with a new CoreSelector, holding nothing itself.
 */
package app.injection

import android.content.SharedPreferences
import app.core.model.CoreSelector

/** The core chosen per platform (AppInjector id 10). */
object CoreSelectorFactory {
    @JvmStatic
    fun provide(preferences: SharedPreferences): CoreSelector = CoreSelector(preferences)
}
