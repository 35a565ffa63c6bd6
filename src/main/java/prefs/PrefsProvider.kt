/*
 * Opens the file named from the package name plus _preferences, the same file that
 * PreferenceManager's default preferences use.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

object PrefsProvider {
    /** The app's default preferences file, the one the settings screens write. */
    @JvmStatic
    fun getDefaultPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
