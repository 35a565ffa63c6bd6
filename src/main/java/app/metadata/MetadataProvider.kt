/*
 * Gives a file a system and a title taken only from its own name; developer and cover are always
 * null.
 */
package app.metadata

import app.platform.SystemDefinition
import app.storage.StorageFile
import java.util.Locale

data class GameMetadata(
    val systemId: String?,
    val title: String?,
    val developer: String?,
    val coverFrontUrl: String?,
)

/**
 * Identifies a file from what the app holds: its extension gives the system, when exactly one
 * system reads it, and its name gives the title. No metadata database ships with the app.
 */
class MetadataProvider {
    suspend fun fetch(file: StorageFile): GameMetadata? {
        val extension = file.extension.lowercase(Locale.US)
        // singleOrNull gives null both when no system reads the extension and when several do, so
        // a .bin file, listed by psx and md, gets no metadata.
        val system = SystemDefinition.all().singleOrNull { extension in it.extensions } ?: return null
        return GameMetadata(system.platform?.id, file.name.substringBeforeLast('.'), null, null)
    }
}
