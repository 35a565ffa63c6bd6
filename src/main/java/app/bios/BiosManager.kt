/*
 * Checks BIOS candidates against a fixed table of lower-cased names and exact sizes, and lists
 * which table entries are in the BIOS folder. getBiosInfo rereads the disk on each call.
 */
package app.bios

import app.storage.DirectoriesManager
import app.storage.StorageFile
import java.io.File
import java.io.InputStream
import java.util.Locale

/** Known BIOS images, recognised by file name and exact size, and which of them are installed. */
class BiosManager(private val directoriesManager: DirectoriesManager) {
    private val known = mapOf(
        "scph5500.bin" to 524_288L,
        "scph5501.bin" to 524_288L,
        "scph5502.bin" to 524_288L,
        "gba_bios.bin" to 16_384L,
    )

    /** Where accepted BIOS images are kept. */
    val biosDirectory: File get() = File(directoriesManager.baseDirectory, "gamu_bios")

    /** True when the name is a known BIOS and the stream holds exactly its size. */
    fun verify(file: StorageFile, input: InputStream, now: Long): Boolean {
        // Lower-casing with Locale.US makes SCPH5501.BIN match scph5501.bin in any device locale.
        val size = known[file.name.lowercase(Locale.US)] ?: return false
        if (file.size != size) return false
        // Only the byte count is kept. A stream longer or shorter than the table size fails, even
        // after the declared size matched.
        var read = 0L
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        while (true) {
            val count = input.read(buffer)
            if (count < 0) break
            read += count
        }
        return read == size
    }

    /** Every known BIOS, installed when its file is in [biosDirectory] with the exact size. */
    fun getBiosInfo(): List<BiosInfo> = known.map { (name, size) ->
        val file = File(biosDirectory, name)
        // A file with the right name but the wrong length counts as not installed.
        BiosInfo(name, size, file.isFile && file.length() == size)
    }
}

data class BiosInfo(val name: String, val size: Long, val installed: Boolean)
