/*
 * A fixed, in-code table of the supported systems, which MetadataProvider searches by file
 * extension. An extension listed under more than one system, such as bin under psx and md,
 * identifies none of them, so list order never settles a tie. Systems with an empty extension list
 * are never chosen by extension.
 */
package app.platform

/** A game system: its id, the file extensions it reads and the cores that run it. */
data class SystemDefinition(
    val platform: Platform?,
    val extensions: List<String>,
    val cores: List<Core>,
) {
    /**
     * The platform may be null; MetadataProvider then returns a null systemId, and indexLibrary
     * skips the file.
     */
    data class Platform(val id: String)

    /** A core; abis null means it runs on every ABI. */
    data class Core(val name: String, val abis: Collection<String>?)

    companion object {
        /**
         * Used for cores that run on both 32- and 64-bit ARM and x86; cores limited to arm64-v8a
         * and x86_64 list those two ABIs inline.
         */
        private val ARM_AND_X86 = listOf("arm64-v8a", "armeabi-v7a", "x86", "x86_64")

        /**
         * Adding an extension here that another system already lists makes files with that
         * extension unidentified for both systems.
         */
        private val SYSTEMS = listOf(
            SystemDefinition(Platform("psp"), listOf("pbp", "iso", "cso"), listOf(Core("ppsspp", ARM_AND_X86))),
            SystemDefinition(Platform("psx"), listOf("cue", "m3u", "bin", "chd"), listOf(Core("pcsx_rearmed", null))),
            SystemDefinition(Platform("md"), listOf("md", "gen", "smd", "bin"), listOf(Core("genesis_plus_gx", null))),
            SystemDefinition(Platform("nes"), listOf("nes"), listOf(Core("fceumm", null))),
            SystemDefinition(Platform("snes"), listOf("smc", "sfc"), listOf(Core("snes9x", null))),
            SystemDefinition(Platform("gb"), listOf("gb"), listOf(Core("gambatte", null))),
            SystemDefinition(Platform("gbc"), listOf("gbc"), listOf(Core("gambatte", null))),
            SystemDefinition(Platform("gba"), listOf("gba"), listOf(Core("mgba", null))),
            SystemDefinition(Platform("n64"), listOf("n64", "z64"), listOf(Core("mupen64plus_next", listOf("arm64-v8a", "x86_64")))),
            SystemDefinition(Platform("nds"), listOf("nds"), listOf(Core("melonds", null))),
            // Sega CD and MAME 2003-Plus files use only extensions another system reads (cue, chd, zip),
            // which identify no system, so they list none.
            SystemDefinition(Platform("gg"), listOf("gg"), listOf(Core("genesis_plus_gx", null))),
            SystemDefinition(Platform("sms"), listOf("sms"), listOf(Core("genesis_plus_gx", null))),
            SystemDefinition(Platform("scd"), listOf(), listOf(Core("genesis_plus_gx", null))),
            SystemDefinition(Platform("lynx"), listOf("lnx"), listOf(Core("handy", null))),
            SystemDefinition(Platform("ngp"), listOf("ngp"), listOf(Core("mednafen_ngp", null))),
            SystemDefinition(Platform("ngc"), listOf("ngc"), listOf(Core("mednafen_ngp", null))),
            SystemDefinition(Platform("ws"), listOf("ws"), listOf(Core("mednafen_wswan", null))),
            SystemDefinition(Platform("wsc"), listOf("wsc"), listOf(Core("mednafen_wswan", null))),
            SystemDefinition(Platform("pce"), listOf("pce"), listOf(Core("mednafen_pce_fast", null))),
            SystemDefinition(Platform("atari2600"), listOf("a26"), listOf(Core("stella", null))),
            SystemDefinition(Platform("atari7800"), listOf("a78"), listOf(Core("prosystem", null))),
            SystemDefinition(Platform("fbneo"), listOf("zip", "7z"), listOf(Core("fbneo", null))),
            SystemDefinition(Platform("mame2003plus"), listOf(), listOf(Core("mame2003_plus", null))),
            SystemDefinition(Platform("dos"), listOf("dosz", "exe", "com", "bat"), listOf(Core("dosbox_pure", null))),
            SystemDefinition(Platform("3ds"), listOf("3ds", "3dsx", "cci", "cxi"), listOf(Core("citra", listOf("arm64-v8a", "x86_64")))),
        )

        /**
         * Returns the shared read-only list itself, not a copy.
         */
        fun all(): List<SystemDefinition> = SYSTEMS

        /** Every file extension some system reads. */
        fun names(): Set<String> = SYSTEMS.flatMapTo(linkedSetOf()) { it.extensions }
    }
}
