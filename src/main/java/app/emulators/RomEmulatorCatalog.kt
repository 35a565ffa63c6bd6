/*
 * Holds two fixed twelve-entry lists of ROM and emulator labels, both in the same platform order,
 * in a class extending AdViewModel.
 */
package app.emulators

import ads3.AdViewModel

class RomEmulatorCatalog : AdViewModel() {
    @JvmField
    val roms: List<String> = listOf("N64 ROMs", "NDS ROMs", "SNES ROMs", "NES ROMs", "GBA ROMs", "GBC ROMs", "GB ROMs", "MAME ROMs", "PS1 ROMS", "PS2 ROMS", "PSP ROMS", "Wii Roms")
    @JvmField
    val emulators: List<String> = listOf("N64 Emulators", "NDS Emulators", "SNES Emulators", "NES Emulators", "GBA Emulators", "GBC Emulators", "GB Emulators", "MAME Emulators", "PS1 Emulators", "PS2 Emulators", "PSP Emulators", "Wii Emulators")

    /**
     * Returns the field's own list, so both ways of reading it give the same list.
     */
    fun getEmulators(): List<String> = emulators

    fun getRoms(): List<String> = roms
}
