/*
 * Builds per-system game counts for the systems tab from the game table, and passes on the base
 * view model's primaryConfig.
 */
package app.systems

import ads3.AdViewModel
import android.content.Context
import com.pelreno.lemuroid.lib.library.MetaSystemID
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The systems tab: each system that has games, with its game count, sorted by name. */
class MetaSystemsViewModel(appContext: Context, database: RetrogradeDatabase) : AdViewModel() {
    /**
     * Games whose systemId maps to null are dropped: three games of one known system plus one of
     * an unknown id give a single SystemInfo with count 3. Names for sorting are resolved through
     * appContext at each emission.
     */
    val systems: Flow<List<SystemInfo>> =
        database.gameDao().observeAll().map { games ->
            games.groupingBy { MetaSystemID.fromDbName(it.systemId) }
                .eachCount()
                .mapNotNull { (meta, count) -> meta?.let { SystemInfo(it, count) } }
                .sortedBy { appContext.getString(it.metaSystem.nameRes) }
        }

    val premiumActive: Flow<Boolean> get() = primaryConfig
}
