/*
 * Maps each system's database id to its enum entry and display-name string resource; fromDbName is
 * the only lookup, a linear scan that matches case exactly.
 */
package app.system

import com.pelreno.lemuroid.R

/** Systems as stored in the database (games.systemId, scanned_game_files.systemId). */
enum class SystemId(val dbName: String, val nameResId: Int) {
    PSP("psp", R.string.gamu_system_psp),
    PSX("psx", R.string.gamu_system_psx),
    MD("md", R.string.gamu_system_md),
    NES("nes", R.string.gamu_system_nes),
    SNES("snes", R.string.gamu_system_snes),
    GB("gb", R.string.gamu_system_gb),
    GBC("gbc", R.string.gamu_system_gbc),
    GBA("gba", R.string.gamu_system_gba),
    N64("n64", R.string.gamu_system_n64),
    NDS("nds", R.string.gamu_system_nds),
    GG("gg", R.string.gamu_system_gg),
    SMS("sms", R.string.gamu_system_sms),
    /**
     * The stored id differs from the entry name here, and lookups go by dbName only.
     */
    SEGACD("scd", R.string.gamu_system_scd),
    LYNX("lynx", R.string.gamu_system_lynx),
    NGP("ngp", R.string.gamu_system_ngp),
    NGC("ngc", R.string.gamu_system_ngc),
    WS("ws", R.string.gamu_system_ws),
    WSC("wsc", R.string.gamu_system_wsc),
    /**
     * Likewise the stored id "pce" differs from the entry name.
     */
    PC_ENGINE("pce", R.string.gamu_system_pce),
    ATARI2600("atari2600", R.string.gamu_system_atari2600),
    ATARI7800("atari7800", R.string.gamu_system_atari7800),
    FBNEO("fbneo", R.string.gamu_system_fbneo),
    MAME2003PLUS("mame2003plus", R.string.gamu_system_mame2003plus),
    DOS("dos", R.string.gamu_system_dos),
    /**
     * A Kotlin identifier cannot start with a digit, so the "3ds" id needs a spelled-out entry
     * name.
     */
    NINTENDO_3DS("3ds", R.string.gamu_system_3ds);

    companion object {
        /**
         * Case matters: "PSX" throws IllegalArgumentException while "psx" returns PSX, so callers
         * must pass ids exactly as stored.
         */
        fun fromDbName(dbName: String): SystemId =
            entries.firstOrNull { it.dbName == dbName } ?: throw IllegalArgumentException("Unknown system $dbName")
    }
}
