/*
 * Resets settings by clearing the default shared preferences the provider returns.
 */
package app.sharedsettings

import android.content.Context
import app.storage.DirectoriesManager
import prefs.PrefsProvider

/** Settings actions of the settings screens. */
class SettingsInteractor(private val context: Context, directoriesManager: DirectoriesManager) {
    /** Every setting back to its default: the preferences the settings screens write are emptied. */
    fun resetSettings() {
        // commit writes synchronously, so the cleared file is on disk when this returns.
        PrefsProvider.getDefaultPreferences(context).edit().clear().commit()
    }
}
