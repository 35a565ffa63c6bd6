/*
 * File records passed between scanning, resolution and launch, plus a backend's indexing state.
 */
package app.storage

import android.net.Uri
import java.io.File

/** A file found in a storage backend: name, size, URI and, for local files, its path. */
data class BaseStorageFile(
    val fileName: String,
    val sizeBytes: Long,
    val uri: Uri,
    val absolutePath: String?,
) {
    /**
     * Text after the last dot: "a.tar.gz" gives "gz"; a name without a dot has no extension.
     */
    val extension: String get() = fileName.substringAfterLast('.', "")
    /**
     * Drops only the last extension; a name without a dot stays whole.
     */
    val title: String get() = fileName.substringBeforeLast('.')
}

/** A file resolved for reading, as metadata lookup and BIOS checks see it. */
data class StorageFile(
    val name: String,
    val size: Long,
    val uri: Uri,
    val path: String?,
) {
    /**
     * Same rule as BaseStorageFile.extension, applied to name.
     */
    val extension: String get() = name.substringAfterLast('.', "")
}

/** State of a storage backend's own indexing. */
enum class StorageState { IDLE, SCANNING }

/** What an emulator needs to start a game: its main file and the files beside it. */
data class LaunchPlan(val file: File, val dataFiles: List<File>)
