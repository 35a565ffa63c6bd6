/*
 * Builds one preference row per BIOS entry the manager reports and appends them to the given
 * screen in the manager's order.
 */
package app.sharedsettings

import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import app.bios.BiosManager
import com.pelreno.lemuroid.R

/** The BIOS files as preference rows: each file's name and whether it is installed. */
class BiosPreferences(private val biosManager: BiosManager) {
    fun addBiosPreferences(screen: PreferenceScreen) {
        biosManager.getBiosInfo().forEach { bios ->
            screen.addPreference(
                Preference(screen.context).apply {
                    // The key embeds the BIOS name, so two entries with one name would share a
                    // key.
                    key = "pref_key_bios_${bios.name}"
                    title = bios.name
                    setSummary(if (bios.installed) R.string.bios_state_present else R.string.bios_state_missing)
                    // With no icon space reserved, rows align to the left edge.
                    isIconSpaceReserved = false
                },
            )
        }
    }
}
