/*
 * Builds a folder under the cache directory laid out as cores/<first supported ABI>/<core
 * file>.zip, where the zip holds one entry named after the core file whose content is the word
 * core, and returns the folder's root with the core file name.
 */
package testsupport

import android.content.Context
import android.os.Build
import app.gameloading.GameLoader
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** A folder for the core server holding the zipped mgba core ("core") for this ABI; returns it and the core's file name. */
fun testCoreFolder(context: Context): Pair<File, String> {
    val root = File(context.cacheDir, "server")
    val coreName = GameLoader.coreFileName("mgba")
    File(root, "cores/${Build.SUPPORTED_ABIS.first()}").apply { mkdirs() }.let { folder ->
        ZipOutputStream(File(folder, "$coreName.zip").outputStream()).use {
            it.putNextEntry(ZipEntry(coreName))
            it.write("core".toByteArray())
        }
    }
    return root to coreName
}
