package app.garvorix.defaults

import app.garvorix.InstallState
import app.scan.Game

/**
 * [InstallState] as its Kotlin callers build it, by name and with defaults (no game, not
 * installing, 0 %). Imported by name, it stands before the Java constructor.
 */
fun InstallState(game: Game? = null, installing: Boolean = false, progress: Int = 0): InstallState =
    app.garvorix.InstallState(game, installing, progress)
