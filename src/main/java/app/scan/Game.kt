package app.scan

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
) {
    /** Stable key of the game: its file URI, which is unique in the games table. */
    val identifier: String get() = fileUri
}
