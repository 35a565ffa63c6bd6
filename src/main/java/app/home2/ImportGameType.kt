/*
 * Plain enum with no fields, so each choice carries only its name and position.
 */
package app.home2

/** The import screen's choices, one row each in this order; the first row carries the badge. */
enum class ImportGameType {
    ADD_GAME,
    DOWNLOAD_GAME,
    WATCH_TUTORIAL_VIDEO,
}
