/*
 * Only one entry exists: PPSSPP, pairing system id psp with core ppsspp.
 */
package app.library

/** Cores the app downloads, with the system they run. */
enum class CoreSystem(val systemId: String, val coreName: String) {
    PPSSPP("psp", "ppsspp"),
}
