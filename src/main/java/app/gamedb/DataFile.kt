package app.gamedb

/** A data file of an installed game (a row of datafiles); gameId refers to games.id. */
data class DataFile(
    val id: Int = 0,
    val gameId: Int,
    val fileName: String,
    val fileUri: String,
    val lastIndexedAt: Long,
    val path: String?,
)
