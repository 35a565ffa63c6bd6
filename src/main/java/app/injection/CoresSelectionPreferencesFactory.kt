/*
 * Takes no dependencies and returns a new CoresSelectionPreferences on every call.
 */
package app.injection

import app.sharedsettings.CoresSelectionPreferences

/** The core choice per system in the settings (AppInjector id 38). */
object CoresSelectionPreferencesFactory {
    @JvmStatic
    fun provide(): CoresSelectionPreferences = CoresSelectionPreferences()
}
