package app.scan

/** A companion data file of a scanned game (a row of scanned_game_data_files). */
data class GameFileInfo(
    val gameFingerprint: String,
    val sourceUri: String,
    val fileName: String,
    val sizeBytes: Long,
    val lastModified: Long,
    val sortOrder: Int,
)
