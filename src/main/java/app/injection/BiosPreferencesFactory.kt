/*
 * Each call wraps the given BiosManager in a new BiosPreferences, keeping no state of its own.
 */
package app.injection

import app.bios.BiosManager
import app.sharedsettings.BiosPreferences

/** The BIOS settings list (AppInjector id 37). */
object BiosPreferencesFactory {
    @JvmStatic
    fun provide(biosManager: BiosManager): BiosPreferences = BiosPreferences(biosManager)
}
