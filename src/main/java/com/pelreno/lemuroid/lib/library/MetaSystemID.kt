package com.pelreno.lemuroid.lib.library

import com.pelreno.lemuroid.R
import systems.GameSystem.Platform

/** A system as the systems tab lists it: its name and the platforms whose games it holds. */
enum class MetaSystemID(val nameRes: Int, val platforms: List<Platform>) {
    NES(R.string.gamu_system_nes, listOf(Platform.NES)),
    SNES(R.string.gamu_system_snes, listOf(Platform.SNES)),
    GB(R.string.gamu_system_gb, listOf(Platform.GB)),
    GBC(R.string.gamu_system_gbc, listOf(Platform.GBC)),
    GBA(R.string.gamu_system_gba, listOf(Platform.GBA)),
    N64(R.string.gamu_system_n64, listOf(Platform.N64)),
    NDS(R.string.gamu_system_nds, listOf(Platform.NDS)),
    MD(R.string.gamu_system_md, listOf(Platform.GENESIS)),
    PSX(R.string.gamu_system_psx, listOf(Platform.PSX)),
    PSP(R.string.gamu_system_psp, listOf(Platform.PSP));

    companion object {
        /** The meta system holding games stored under this systemId, or null for none. */
        fun fromDbName(dbName: String): MetaSystemID? =
            entries.firstOrNull { meta -> meta.platforms.any { it.dbName == dbName } }
    }
}
