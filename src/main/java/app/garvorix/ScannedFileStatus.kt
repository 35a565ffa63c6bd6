/*
 * String constants for the status column, matched as plain text against stored values.
 */
package app.garvorix

/** Values of scanned_game_files.status. */
object ScannedFileStatus {
    const val INSTALL = "INSTALL"
    const val INSTALLING = "INSTALLING"
    const val PLAY = "PLAY"
    const val UNSUPPORTED = "UNSUPPORTED"
    const val ERROR = "ERROR"
}
