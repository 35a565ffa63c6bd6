/*
 * Shows the menu's first page from XML and ends the menu at once for restart and quit. Other rows
 * go to the preference library, which opens the page a row names through the activity's
 * onPreferenceStartFragment.
 */
package com.pelreno.lemuroid.app.mobile.feature.gamemenu

import android.os.Bundle
import androidx.preference.Preference
import app.gamemenu.injection.GameMenuFragmentBase
import com.pelreno.lemuroid.R

/** The menu's first page: save, load, core options, restart, quit. */
class GameMenuFragment : GameMenuFragmentBase() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.game_menu, rootKey)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        val activity = requireActivity() as GameMenuActivity
        // Keys are compared with the string resources, so they must match the keys used in the
        // XML.
        when (preference.key) {
            getString(R.string.game_menu_key_reset) -> activity.finishWith(GameMenuActivity.ACTION_RESET)
            getString(R.string.game_menu_key_quit) -> activity.finishWith(GameMenuActivity.ACTION_QUIT)
            else -> return super.onPreferenceTreeClick(preference)
        }
        return true
    }
}
