/*
 * Each requested core goes through check, download, unpack and rename, in entry order. Any thrown
 * error, whether HTTP or archive, becomes a failed Result, and cores finished before it stay on
 * disk.
 */
package app.core.model

import android.content.Context
import android.os.Build
import app.gameloading.GameLoader
import app.storage.DirectoriesManager
import java.io.File
import java.io.InputStream
import java.lang.reflect.Type
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Downloads cores from the core server the [retrofit] base URL names: each core is a zip at
 * `cores/<abi>/<core library>.zip` holding the library, unpacked into the cores folder. Cores
 * already there are not downloaded again. The result is the cores folder, or the first failure.
 */
class CoreDownloader(
    private val directoriesManager: DirectoriesManager,
    retrofit: Retrofit,
) : ContentLoader {

    /**
     * A copy of the given Retrofit with stream converters added, so the fetcher can hand back the
     * zip as a stream.
     */
    private val fetcher = retrofit.newBuilder()
        .addConverterFactory(StreamConverterFactory)
        .build()
        .create(ContentLoader.Fetcher::class.java)

    override suspend fun load(context: Context, entries: List<Pair<String, String>>): Result<File> = runCatching {
        val coresDirectory = directoriesManager.getCoresDirectory()
        for ((_, coreName) in entries) {
            val fileName = GameLoader.coreFileName(coreName)
            val target = File(coresDirectory, fileName)
            // Only the file's presence is checked, not its size or content.
            if (target.isFile) continue
            // Only the build for the device's first, preferred ABI is requested.
            val response = fetcher.fetchZip("cores/${Build.SUPPORTED_ABIS.first()}/$fileName.zip")
            val zip = response.body()
            if (!response.isSuccessful || zip == null) throw IllegalStateException("Core $coreName: HTTP ${response.code()}")
            withContext(Dispatchers.IO) {
                zip.use {
                    // Matching on the part after the last slash lets the library sit in any folder
                    // of the archive. firstOrNull stops with the stream at that entry's data,
                    // which copyTo then reads.
                    generateSequence { it.nextEntry }.firstOrNull { entry -> entry.name.substringAfterLast('/') == fileName }
                        ?: throw IllegalStateException("Core $coreName: $fileName not in the archive")
                    // The target name appears only after a full copy, so the isFile check does not
                    // take an interrupted download for an installed core.
                    val partial = File(coresDirectory, "$fileName.part")
                    partial.outputStream().use { out -> it.copyTo(out) }
                    partial.renameTo(target)
                }
            }
        }
        coresDirectory
    }

    /** Reads a response body as a stream, or as a zip stream. */
    private object StreamConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
            when (type) {
                // Returning null for other types lets Retrofit ask its other converter factories.
                InputStream::class.java -> Converter<ResponseBody, InputStream> { it.byteStream() }
                ZipInputStream::class.java -> Converter<ResponseBody, ZipInputStream> { ZipInputStream(it.byteStream()) }
                else -> null
            }
    }
}
