package app.bios

import app.storage.StorageFile
import java.io.InputStream
import java.util.Locale

/** Known BIOS images, recognised by file name and exact size. */
class BiosManager {
    private val known = mapOf(
        "scph5500.bin" to 524_288L,
        "scph5501.bin" to 524_288L,
        "scph5502.bin" to 524_288L,
        "gba_bios.bin" to 16_384L,
    )

    /** True when the name is a known BIOS and the stream holds exactly its size. */
    fun verify(file: StorageFile, input: InputStream, now: Long): Boolean {
        val size = known[file.name.lowercase(Locale.US)] ?: return false
        if (file.size != size) return false
        var read = 0L
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        while (true) {
            val count = input.read(buffer)
            if (count < 0) break
            read += count
        }
        return read == size
    }
}
