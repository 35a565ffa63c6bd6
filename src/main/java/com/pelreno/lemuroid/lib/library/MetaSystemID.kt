/*
 * Maps each listed system to a string resource for its name and to the platforms whose games it
 * groups. fromDbName goes the other way, from a stored systemId to the entry that holds it. Every
 * entry here holds exactly one platform.
 */
package com.pelreno.lemuroid.lib.library

import com.pelreno.lemuroid.R
import systems.GameSystem.Platform

/** A system as the systems tab lists it: its name and the platforms whose games it holds. */
enum class MetaSystemID(val nameRes: Int, val platforms: List<Platform>) {
    /**
     * Declaration order is the order of entries, which fromDbName searches; if a platform were in
     * two entries, the one declared first would win.
     */
    NES(R.string.gamu_system_nes, listOf(Platform.NES)),
    SNES(R.string.gamu_system_snes, listOf(Platform.SNES)),
    GB(R.string.gamu_system_gb, listOf(Platform.GB)),
    GBC(R.string.gamu_system_gbc, listOf(Platform.GBC)),
    GBA(R.string.gamu_system_gba, listOf(Platform.GBA)),
    N64(R.string.gamu_system_n64, listOf(Platform.N64)),
    NDS(R.string.gamu_system_nds, listOf(Platform.NDS)),
    /**
     * MD is the one entry whose name differs from its platform's: it holds Platform.GENESIS, so a
     * game stored with that platform's dbName resolves to MD.
     */
    MD(R.string.gamu_system_md, listOf(Platform.GENESIS)),
    PSX(R.string.gamu_system_psx, listOf(Platform.PSX)),
    PSP(R.string.gamu_system_psp, listOf(Platform.PSP)),
    GG(R.string.gamu_system_gg, listOf(Platform.GG)),
    SMS(R.string.gamu_system_sms, listOf(Platform.SMS)),
    SEGACD(R.string.gamu_system_scd, listOf(Platform.SEGACD)),
    LYNX(R.string.gamu_system_lynx, listOf(Platform.LYNX)),
    NGP(R.string.gamu_system_ngp, listOf(Platform.NGP)),
    NGC(R.string.gamu_system_ngc, listOf(Platform.NGC)),
    WS(R.string.gamu_system_ws, listOf(Platform.WS)),
    WSC(R.string.gamu_system_wsc, listOf(Platform.WSC)),
    PC_ENGINE(R.string.gamu_system_pce, listOf(Platform.PC_ENGINE)),
    ATARI2600(R.string.gamu_system_atari2600, listOf(Platform.ATARI2600)),
    ATARI7800(R.string.gamu_system_atari7800, listOf(Platform.ATARI7800)),
    FBNEO(R.string.gamu_system_fbneo, listOf(Platform.FBNEO)),
    MAME2003PLUS(R.string.gamu_system_mame2003plus, listOf(Platform.MAME2003PLUS)),
    DOS(R.string.gamu_system_dos, listOf(Platform.DOS)),
    NINTENDO_3DS(R.string.gamu_system_3ds, listOf(Platform.NINTENDO_3DS));

    /**
     * fromDbName scans every entry and its platforms, so an unknown systemId costs a full pass and
     * yields null.
     */
    companion object {
        /** The meta system holding games stored under this systemId, or null for none. */
        fun fromDbName(dbName: String): MetaSystemID? =
            entries.firstOrNull { meta -> meta.platforms.any { it.dbName == dbName } }
    }
}
