/*
 * Backs the change-core screen for one fixed system. The core list comes from that system's
 * definition, with each core's name serving as both id and label, and the choice is kept in shared
 * preferences under the system's selection key. selectCore writes the entry and coreNameFlow
 * re-emits, so the screen follows the stored value rather than its own state.
 */
package app.core.activity

import android.content.Context
import android.content.SharedPreferences
import ads3.AdViewModel
import androidx.lifecycle.LiveData
import app.library.CoreSystem
import app.platform.SystemDefinition
import app.sharedsettings.CoresSelectionPreferences
import app.system.SystemId
import flowprefs.PrefEntry
import flowprefs.PrefStore
import kotlinx.coroutines.flow.Flow
import settings.SettingsStore

/** The core that runs the games of the app's system: the choices, the chosen one, and choosing. */
class CoreActivityViewModel(context: Context, sharedPreferences: SharedPreferences) : AdViewModel() {
    private val systemId = CoreSystem.PPSSPP.systemId

    /**
     * first throws NoSuchElementException when no definition has this system as its platform.
     */
    val coreOptions = CoreOptions(
        SystemId.fromDbName(systemId).nameResId,
        SystemDefinition.all().first { it.platform?.id == systemId }.cores.map { CoreItem(CoreOption(it.name, it.name)) },
    )

    val coreSetting = CoreSetting(
        PrefStore(sharedPreferences).stringEntry(CoresSelectionPreferences.preferenceKey(systemId), coreOptions.options.first().option.id),
    )

    /** True while library or core work runs. */
    val progressVisible: LiveData<Boolean> = SettingsStore(context).secondLive()

    val nativeAdHidden: Flow<Boolean> get() = primaryConfig

    fun selectCore(coreId: String) {
        coreSetting.entry.set(coreId)
    }

    class CoreOptions(val titleRes: Int, val options: List<CoreItem>)

    class CoreItem(val option: CoreOption)

    class CoreOption(val id: String, val label: String)

    class CoreSetting(val entry: PrefEntry<String>) {
        /** The chosen core's id, now and on each change. */
        val coreNameFlow: Flow<String> get() = entry.flow
    }
}
