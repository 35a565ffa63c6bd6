/*
 * Serves games kept as local files: streams open from a file URI's path, listed files resolve
 * without any lookup, and launching uses the game's file where it lies.
 */
package app.storage

import android.net.Uri
import app.scan.Game
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** The games installed in the app's own storage: local files, launched in place. */
class DirectoryStorageProvider(val directoriesManager: DirectoriesManager) : StorageBackend {
    override val isInstalled = true
    override val id = "app_storage"
    override val displayName = "App storage"
    override val uriSchemes = listOf("file")
    override val dispatcher: Flow<StorageState> get() = emptyFlow()

    /**
     * A URI without a path, or a path that is not a regular file, yields null rather than
     * throwing.
     */
    override fun openStream(uri: Uri): InputStream? = uri.path?.let(::File)?.takeIf(File::isFile)?.inputStream()

    override fun resolveStorageFile(baseStorageFile: BaseStorageFile): StorageFile =
        StorageFile(baseStorageFile.fileName, baseStorageFile.sizeBytes, baseStorageFile.uri, baseStorageFile.absolutePath)

    /** The data files are named as they lie beside the game's file in its install folder. */
    override fun prepareLaunch(game: Game, dataFiles: List<String>, silent: Boolean): LaunchPlan {
        // A URI without a path throws IllegalArgumentException here, naming the URI.
        val file = File(requireNotNull(Uri.parse(game.fileUri).path) { "Not a local game: ${game.fileUri}" })
        // Data files resolve against the game's folder: game /r/a.cue with "a.bin" gives /r/a.bin;
        // whether it exists is not checked.
        return LaunchPlan(file, dataFiles.map { File(file.parentFile, it) })
    }
}
