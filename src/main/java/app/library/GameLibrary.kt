/*
 * Installs scanned game bundles into app storage and keeps the games table matched to what is
 * stored there. install takes the primary file plus the scan records sharing its fingerprint,
 * checks file names and free space, and copies everything into a hidden staging directory while
 * hashing each file and recording progress. It then either points the record at an installed
 * bundle with the same content hash, or renames staging into place and calls indexLibrary to
 * create the games row. Each outcome is written to the scan record as a status: INSTALLING with a
 * percentage, PLAY at 100, or ERROR with an error code.
 */
package app.library

import android.content.Context
import android.net.Uri
import app.cache.CacheCleaner
import app.metadata.MetadataProvider
import app.scan.Game
import app.scan.ScannedGameFile
import app.storage.DirectoriesManager
import app.storage.StorageFile
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import java.io.File
import java.security.MessageDigest
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The games installed in app storage: installs a scanned file by copying it there, and indexes
 * the files there into the games table.
 */
class GameLibrary(
    private val database: RetrogradeDatabase,
    private val directoriesManager: DirectoriesManager,
    private val metadataProvider: MetadataProvider,
) {
    /**
     * One file to copy: the URI it is read from, the name it takes in the bundle, and the size the
     * scan recorded, which feeds the space check, the progress percentage and the length check
     * after copying.
     */
    private data class BundleSource(
        val sourceUri: String,
        val fileName: String,
        val sizeBytes: Long
    )

    /**
     * Copies the primary file and every file sharing its fingerprint into one directory, then
     * indexes it. A failure is rethrown after cleanup.
     */
    suspend fun install(context: Context, game: ScannedGameFile): Game = withContext(Dispatchers.IO) {
        /**
         * These checks throw before any file or record is touched, so a rejected game keeps its
         * scan record unchanged.
         */
        if (game.status == "UNSUPPORTED") throw IllegalStateException("Unsupported game")
        if (game.errorCode == "SOURCE_MISSING") throw IllegalStateException("Source file is missing")
        /**
         * The system id names the subdirectory under the roms directory and must equal the system
         * that indexing later finds for the installed file.
         */
        val system = game.systemId ?: throw IllegalArgumentException("Game system is unknown")
        val scannedFiles = database.scannedGameFileDao()
        /**
         * If this list held a file with the primary's name, the duplicate-name check below would
         * reject the whole bundle.
         */
        val selectedFiles = scannedFiles
            .getDataFiles(game.fingerprint)
            .map { file ->
                BundleSource(
                    sourceUri = file.sourceUri,
                    fileName = file.fileName,
                    sizeBytes = file.sizeBytes
                )
            }
        /**
         * The primary file comes first, followed by the other files with the same fingerprint.
         */
        val bundleSources = buildList<BundleSource> {
            add(
                BundleSource(
                    sourceUri = game.sourceUri,
                    fileName = game.fileName,
                    sizeBytes = game.sizeBytes
                )
            )
            addAll(selectedFiles)
        }
        val bundleNames = bundleSources.map { it.fileName }
        /**
         * Two files with the same name would overwrite each other in the bundle directory.
         */
        if (bundleNames.toSet().size != bundleNames.size) {
            throw IllegalStateException("Game bundle contains duplicate filenames")
        }
        /**
         * A name with a path separator differs from its last segment, so this keeps every output
         * file directly inside stagingDir.
         */
        if (bundleSources.any { File(it.fileName).name != it.fileName }) {
            throw IllegalStateException("Unsafe game filename")
        }

        /**
         * The result of mkdirs is not checked; if the root cannot be made, its usableSpace reads 0
         * and the space check below fails with NOT_ENOUGH_SPACE.
         */
        val systemRoot = File(directoriesManager.getInternalRomsDirectory(), system).also { it.mkdirs() }
        /**
         * Each bundle lives at roms/<system>/<fingerprint>, so installing the same fingerprint
         * again replaces the same directory.
         */
        val gameDir = File(systemRoot, game.fingerprint)
        /**
         * Staging sits next to gameDir under the same root, so the final renameTo stays within one
         * directory tree.
         */
        val stagingDir = File(systemRoot, ".${game.fingerprint}.part")
        /**
         * The primary file's final path; it is stored as installedFilePath and, as a file URI, is
         * how the games row is found after indexing.
         */
        val installedGameDir = File(gameDir, game.fileName)

        /**
         * Negative sizes count as zero here.
         */
        val requiredBytes = bundleSources.sumOf { it.sizeBytes.coerceAtLeast(0L) }
        // Keep 8 MiB of headroom beyond the bundle size
        if (systemRoot.usableSpace <= requiredBytes + 8L * 1024L * 1024L) {
            // The test is <=, so for example a 700 MiB bundle needs more than 708 MiB usable; only
            // status, progress and error code change in this record.
            scannedFiles.upsert(game.copy(
                game.fingerprint,
                game.sourceUri,
                game.contentSha256,
                game.fileName,
                game.sizeBytes,
                game.lastModified,
                game.installedGameId,
                game.installedFilePath,
                "ERROR",
                0,
                game.lastSeenAt,
                game.systemId,
                game.displayTitle,
                game.developer,
                game.coverFrontUrl,
                "NOT_ENOUGH_SPACE",
                game.stableGameId,
            ))
            throw IllegalStateException("Not enough storage space")
        }

        /**
         * Clears leftovers from an interrupted earlier attempt before staging again.
         */
        stagingDir.deleteRecursively()
        /**
         * The INSTALLING record has not been written yet, so a failure here leaves the scan record
         * as it was.
         */
        if (!stagingDir.mkdirs()) {
            throw IllegalStateException("Cannot prepare install directory")
        }

        /**
         * copy takes positional arguments in ScannedGameFile's field order, so a reordered or
         * added field must be matched in every such call here; this one sets the final file path,
         * INSTALLING at 0, the current time and a cleared error code.
         */
        val installingGame = game.copy(
            game.fingerprint,
            game.sourceUri,
            game.contentSha256,
            game.fileName,
            game.sizeBytes,
            game.lastModified,
            game.installedGameId,
            installedGameDir.absolutePath,
            "INSTALLING",
            0,
            System.currentTimeMillis(),
            game.systemId,
            game.displayTitle,
            game.developer,
            game.coverFrontUrl,
            null,
            game.stableGameId,
        )
        /**
         * Written before copying so observers see INSTALLING at 0; from here on a failure inside
         * runCatching ends in the INSTALL_FAILED record below.
         */
        scannedFiles.upsert(installingGame)

        var installed = false
        /**
         * runCatching catches every Throwable, including coroutine cancellation, so a cancelled
         * install runs the same cleanup and then rethrows it.
         */
        val result = runCatching {
            val fileDigests = ArrayList<ByteArray>()
            var copiedBytes = 0L
            var lastProgress = -1
            // Sorting by name fixes the copy order; progress counts bytes across all files, so it
            // rises once over the whole bundle rather than restarting per file.
            for (source in bundleSources.sortedWith(compareBy { it.fileName })) {
                val fileDigest = MessageDigest.getInstance("SHA-256")
                val output = File(stagingDir, source.fileName)
                var sourceBytes = 0L
                // A null stream from the content resolver becomes a failure, which the cleanup
                // after runCatching handles like any other.
                val inputStream = context.contentResolver.openInputStream(Uri.parse(source.sourceUri))
                    ?: throw IllegalStateException("Cannot open ${source.sourceUri}")
                inputStream.buffered().use { input ->
                    output.outputStream().buffered().use { writer ->
                        val bytes = ByteArray(DEFAULT_BUFFER_SIZE)
                        while (true) {
                            val count = input.read(bytes)
                            if (count < 0) break
                            writer.write(bytes, 0, count)
                            fileDigest.update(bytes, 0, count)
                            copiedBytes += count
                            sourceBytes += count
                            // This is capped at 99 so that 100 is only recorded once the install
                            // is complete. For example, 50 MiB copied of 200 MiB gives 25. The
                            // divisor of at least 1 avoids dividing by zero when every size is 0.
                            val progress = (copiedBytes * 100.0f / requiredBytes.coerceAtLeast(1L))
                                .roundToInt()
                                .coerceIn(0, 99)
                            // Writes to the database only when the whole percentage changes, so
                            // there are at most about 100 writes.
                            if (progress != lastProgress) {
                                // lastProgress starts at -1, so the first chunk always writes a
                                // record, even at 0; only the progress column differs from
                                // installingGame.
                                lastProgress = progress
                                scannedFiles.upsert(installingGame.copy(
                                    installingGame.fingerprint,
                                    installingGame.sourceUri,
                                    installingGame.contentSha256,
                                    installingGame.fileName,
                                    installingGame.sizeBytes,
                                    installingGame.lastModified,
                                    installingGame.installedGameId,
                                    installingGame.installedFilePath,
                                    installingGame.status,
                                    progress,
                                    installingGame.lastSeenAt,
                                    installingGame.systemId,
                                    installingGame.displayTitle,
                                    installingGame.developer,
                                    installingGame.coverFrontUrl,
                                    installingGame.errorCode,
                                    installingGame.stableGameId,
                                ))
                            }
                        }
                    }
                }
                // A size of 0 or less is treated as unknown, and the length check is skipped.
                if (source.sizeBytes > 0L && sourceBytes != source.sizeBytes) {
                    throw IllegalStateException("Source file changed during copy")
                }
                fileDigests.add(fileDigest.digest())
            }

            // Bundle hash over the sorted per-file digests, independent of copy order
            val digest = MessageDigest.getInstance("SHA-256")
            // Each digest is 64 hex characters, so joining them without a separator stays
            // unambiguous.
            fileDigests.map { it.toHexString() }.sorted().forEach {
                digest.update(it.toByteArray(Charsets.UTF_8))
            }
            // Saved as the record's content hash and used as the key for finding an identical
            // bundle already installed for the same system.
            val contentHash = digest.digest().toHexString()

            // The record of a finished install: PLAY at 100, pointing at the installed game and file.
            fun installedRecord(gameId: Int, path: String, title: String) =
                installingGame.copy(
                    installingGame.fingerprint,
                    installingGame.sourceUri,
                    contentHash,
                    installingGame.fileName,
                    installingGame.sizeBytes,
                    installingGame.lastModified,
                    gameId,
                    path,
                    "PLAY",
                    100,
                    System.currentTimeMillis(),
                    installingGame.systemId,
                    title,
                    installingGame.developer,
                    installingGame.coverFrontUrl,
                    null,
                    installingGame.stableGameId,
                )

            // Matches on content hash and system only, so a bundle installed under a different
            // fingerprint counts as the same game.
            val duplicate = scannedFiles.findByHashAndSystem(contentHash, system)
            // If identical content is already installed, the staged copy is dropped and this
            // record points to the existing game. gameDir is never created in that case.
            if (duplicate != null) {
                val duplicatePath = duplicate.installedFilePath
                // A duplicate whose recorded file is gone falls through to a normal install of the
                // staged copy.
                if (duplicatePath != null && File(duplicatePath).isFile) {
                    stagingDir.deleteRecursively()
                    // A duplicate with a path but no game id makes requireNotNull throw, which
                    // ends in the failure cleanup.
                    val existingGame = database.gameDao().getGameById(requireNotNull(duplicate.installedGameId))
                        ?: throw IllegalStateException("Duplicate game record is missing")
                    // The record takes the existing game's id and file path; its title comes from
                    // the duplicate's record, or that record's fingerprint.
                    scannedFiles.upsert(installedRecord(existingGame.id, duplicatePath, duplicate.displayTitle ?: duplicate.fingerprint))
                    return@runCatching existingGame
                }
            }

            // renameTo needs the target to be absent, so any previous bundle is removed first.
            gameDir.deleteRecursively()
            if (!stagingDir.renameTo(gameDir)) {
                throw IllegalStateException("Cannot finalize game bundle")
            }
            // This is set only after the rename, so failure cleanup deletes gameDir only when this
            // run created it.
            installed = true
            // indexLibrary walks the whole roms directory, so this call also adds any other
            // unindexed files and removes rows whose local file is gone.
            indexLibrary()

            // The URI is built with Uri.fromFile exactly as indexLibrary builds its keys; built
            // any other way, the lookup would miss.
            val gameUri = Uri.fromFile(installedGameDir).toString()
            val indexedGame = database.gameDao().findGameByUri(gameUri)
                ?: throw IllegalStateException("Installed game was not indexed")
            // The library scanner must identify the same system as the scan record.
            if (indexedGame.systemId != system) {
                throw IllegalStateException(
                    "Installed game was identified as ${indexedGame.systemId}, expected $system"
                )
            }
            // Scanned metadata overrides the indexed values only where it is non-null.
            val installedGame = indexedGame.copy(
                title = game.displayTitle ?: indexedGame.title,
            )
            // The games row is written only when the scanned title differs from the indexed one.
            if (installedGame != indexedGame) {
                database.gameDao().updateGames(listOf(installedGame))
            }
            scannedFiles.upsert(installedRecord(installedGame.id, installedGameDir.absolutePath, game.displayTitle ?: game.fingerprint))
            // Reached only after a fresh install; the duplicate path returns before this, so it
            // leaves the cache as is.
            CacheCleaner.clear(context)
            installedGame
        }

        val throwable = result.exceptionOrNull() ?: return@withContext result.getOrThrow()
        /**
         * The staging directory may already be gone after a rename or the duplicate path; deleting
         * a missing directory does nothing.
         */
        stagingDir.deleteRecursively()
        /**
         * Rescanning after the delete removes the partly installed game from the library.
         */
        if (installed) {
            gameDir.deleteRecursively()
            indexLibrary()
        }
        /**
         * Whatever step failed, the record ends as ERROR at 0 with INSTALL_FAILED, and its
         * installed game id and file path are cleared.
         */
        scannedFiles.upsert(
            game.copy(
                game.fingerprint,
                game.sourceUri,
                game.contentSha256,
                game.fileName,
                game.sizeBytes,
                game.lastModified,
                null,
                null,
                "ERROR",
                0,
                game.lastSeenAt,
                game.systemId,
                game.displayTitle,
                game.developer,
                game.coverFrontUrl,
                "INSTALL_FAILED",
                game.stableGameId,
            )
        )
        /**
         * The original exception is rethrown after cleanup, so callers see the real cause.
         */
        throw throwable
    }

    /**
     * Two lowercase hex digits per byte, so a SHA-256 digest becomes 64 characters.
     */
    private fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it) }

    /**
     * Indexes the games in app storage: each file whose system is known gets a row in games,
     * keyed by its file URI, and rows of local files that are gone are removed.
     */
    suspend fun indexLibrary() = withContext(Dispatchers.IO) {
        // One timestamp is shared by every row added in this pass.
        val now = System.currentTimeMillis()
        val dao = database.gameDao()
        // onEnter skips hidden directories, which include the .<fingerprint>.part staging
        // directories, so files still being copied are never indexed; hidden files are filtered
        // out as well.
        directoriesManager.getInternalRomsDirectory().walkTopDown()
            .onEnter { !it.name.startsWith('.') }
            .filter { it.isFile && !it.name.startsWith('.') }
            .forEach { file ->
                val uri = Uri.fromFile(file).toString()
                // A file that already has a row is left as it is; its metadata is not fetched
                // again.
                if (dao.findGameByUri(uri) != null) return@forEach
                val metadata = metadataProvider.fetch(StorageFile(file.name, file.length(), Uri.fromFile(file), file.absolutePath))
                // A file with no identified system gets no row and is looked at again on every
                // later pass.
                val systemId = metadata?.systemId ?: return@forEach
                dao.insertGames(
                    listOf(
                        Game(
                            fileName = file.name,
                            fileUri = uri,
                            title = metadata.title ?: file.nameWithoutExtension,
                            systemId = systemId,
                            developer = metadata.developer,
                            coverFrontUrl = metadata.coverFrontUrl,
                            lastIndexedAt = now,
                        ),
                    ),
                )
            }
        // Only file URIs are checked, so rows with other schemes are never removed here; a row
        // whose URI has no path counts as gone.
        val gone = dao.getAllGames().filter { game ->
            val uri = Uri.parse(game.fileUri)
            uri.scheme == "file" && uri.path?.let(::File)?.isFile != true
        }
        if (gone.isNotEmpty()) dao.deleteGames(gone)
    }
}
