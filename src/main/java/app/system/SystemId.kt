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
    NDS("nds", R.string.gamu_system_nds);

    companion object {
        fun fromDbName(dbName: String): SystemId =
            entries.firstOrNull { it.dbName == dbName } ?: throw IllegalArgumentException("Unknown system $dbName")
    }
}
