/*
 * Gathers settings entries in a view model, all built once at construction. One PrefStore wraps
 * the default preferences from PrefsProvider. A second PrefStore wraps the SharedPreferences
 * passed in and holds two boolean and two string entries. Two separate SettingsStore instances
 * supply the live values.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import com.pelreno.lemuroid.R
import ads3.AdViewModel
import flowprefs.PrefEntry
import flowprefs.PrefStore
import prefs.PrefsProvider
import settings.SettingsStore

class AppSettings(context: Context, sharedPreferencesS: SharedPreferences) : AdViewModel() {

    // Entries backed by the default preferences
    val prefStore = PrefStore(PrefsProvider.getDefaultPreferences(context))
    /**
     * Unlike the other entries, this one is public, untyped and read from the default preferences
     * rather than from sharedPreferencesS.
     */
    val prefEntry = prefStore.entry(context.getString(R.string.key_theme_mode))
    private val colorLive = SettingsStore(context).firstLive()
    private val themeLive = SettingsStore(context).secondLive()

    // Entries backed by the given preferences
    val sharedStore = PrefStore(sharedPreferencesS)
    private val primaryFlag = sharedStore.booleanEntry(context.getString(R.string.key_primary_flag), true)
    private val secondaryFlag = sharedStore.booleanEntry(context.getString(R.string.key_secondary_flag), false)
    private val autoMode = sharedStore.stringEntry(context.getString(R.string.key_auto_start_mode), "auto")
    private val pressMode = sharedStore.stringEntry(context.getString(R.string.key_press_mode), "press")

    /**
     * Each getter returns the field made at construction, so repeated calls share one object per
     * setting.
     */
    fun getColorLive() = colorLive
    fun getThemeLive() = themeLive
    fun getPrimaryFlag() = primaryFlag
    fun getSecondaryFlag() = secondaryFlag
    fun getAutoMode() = autoMode
    fun getPressMode() = pressMode
}
