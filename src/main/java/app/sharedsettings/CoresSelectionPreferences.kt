/*
 * Adds to the screen one list preference per system that has a platform, offering its core names
 * and storing the chosen name under the key preferenceKey builds.
 */
package app.sharedsettings

import androidx.preference.ListPreference
import androidx.preference.PreferenceScreen
import app.platform.SystemDefinition
import app.system.SystemId

/** One choice per system of the core that runs its games, stored under [preferenceKey]. */
class CoresSelectionPreferences {
    fun addCoresSelectionPreferences(screen: PreferenceScreen) {
        SystemDefinition.all().forEach { system ->
            val systemId = system.platform?.id ?: return@forEach
            val cores = system.cores.map { it.name }.toTypedArray()
            screen.addPreference(
                ListPreference(screen.context).apply {
                    key = preferenceKey(systemId)
                    // fromDbName throws for an id missing from SystemId; the exception ends the
                    // loop and leaves later systems without rows.
                    setTitle(SystemId.fromDbName(systemId).nameResId)
                    entries = cores
                    // Entries double as values, so the stored value is the core's name itself.
                    entryValues = cores
                    // The first core is the default; first() throws if a system lists no cores.
                    setDefaultValue(cores.first())
                    summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
                    isIconSpaceReserved = false
                },
            )
        }
    }

    companion object {
        /** The key of the core chosen for a system, the one the game launch reads. */
        fun preferenceKey(systemId: String) = "pref_key_core_selection_$systemId"
    }
}
