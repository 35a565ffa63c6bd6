/*
 * Pairs a stored system id with its Platform, which is found by matching the id against each
 * platform's dbName.
 */
package systems

/**
 * A game system as the game screen sees it: the id games are stored under and the platform its
 * shader and screen-cut rules go by.
 */
class GameSystem(val id: String, val platform: Platform) {

    /**
     * dbName is the id games carry, and for some platforms it differs from the constant name:
     * GENESIS is "md" and SEGACD is "scd".
     */
    enum class Platform(val dbName: String) {
        GB("gb"), GG("gg"), GBA("gba"), GBC("gbc"), LYNX("lynx"), NDS("nds"), NGP("ngp"), NGC("ngc"),
        PSP("psp"), WS("ws"), WSC("wsc"), NINTENDO_3DS("3ds"), PSX("psx"), FBNEO("fbneo"), GENESIS("md"),
        SMS("sms"), SEGACD("scd"), NES("nes"), ATARI2600("atari2600"), ATARI7800("atari7800"), N64("n64"),
        MAME2003PLUS("mame2003plus"), DOS("dos"), PC_ENGINE("pce"), SNES("snes"),
    }

    /**
     * findById("md") gives GENESIS, while "genesis" throws, because the match on dbName is exact.
     */
    companion object {
        /** The system of a game's systemId; throws for an id no platform has. */
        fun findById(id: String): GameSystem =
            GameSystem(id, Platform.entries.firstOrNull { it.dbName == id } ?: throw IllegalArgumentException("Unknown system $id"))
    }
}
