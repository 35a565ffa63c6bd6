package app.scan

import app.platform.SystemDefinition
import java.io.Serializable

/**
 * One row of the games table. The column names are the property names, as GameDaoImpl.readGame
 * reads them.
 */
data class Game(
    val id: Int = 0,
    val fileName: String,
    val fileUri: String,
    val title: String,
    val systemId: String,
    val developer: String?,
    val coverFrontUrl: String?,
    val lastIndexedAt: Long,
    val lastPlayedAt: Long? = null,
    val isFavorite: Boolean = false,
): Serializable {
    /** Stable key of the game: its file URI, which is unique in the games table. */
    val identifier: String get() = fileUri

    /** The platform the game is stored under. */
    val platform: SystemDefinition.Platform get() = SystemDefinition.Platform(systemId)

    /** The cores that run the game's system; empty for a system the app does not know. */
    val cores: List<SystemDefinition.Core>
        get() = SystemDefinition.all().firstOrNull { it.platform?.id == systemId }?.cores.orEmpty()
}
