/*
 * Confirms that the picked document still exists, then builds a StorageFile from the base file's
 * own fields; nothing is read from the document.
 */
package app.storage

import android.content.Context
import androidx.documentfile.provider.DocumentFile

/** Resolves a file of a picked (SAF) folder; throws when the document is gone. */
object SafResolver {
    fun resolve(context: Context, file: BaseStorageFile): StorageFile {
        val document = DocumentFile.fromSingleUri(context, file.uri)
        check(document != null && document.exists()) { "Missing document ${file.uri}" }
        return StorageFile(file.fileName, file.sizeBytes, file.uri, file.absolutePath)
    }
}
