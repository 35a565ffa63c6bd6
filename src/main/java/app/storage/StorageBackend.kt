/*
 * Contract for each game-file source: its identity and a state flow, opening streams by URI,
 * turning a listed file into a readable one or null, and building a game's launch plan.
 */
package app.storage

import android.net.Uri
import app.scan.Game
import java.io.InputStream
import kotlinx.coroutines.flow.Flow

/** A place game files come from (app storage, a picked folder …). */
interface StorageBackend {
    val isInstalled: Boolean
    val id: String
    val displayName: String
    val uriSchemes: List<String>
    val dispatcher: Flow<StorageState>

    fun openStream(uri: Uri): InputStream?

    fun resolveStorageFile(baseStorageFile: BaseStorageFile): StorageFile?

    fun prepareLaunch(game: Game, dataFiles: List<String>, silent: Boolean): LaunchPlan
}
