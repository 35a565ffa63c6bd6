/*
 * Keeps a database table of scanned game files in step with what a folder scanner reports, and
 * starts installs through the game library or, for a bundled sample, through a WorkManager job.
 * refreshLibrary needs persisted folder access. It reads the scanner's reports and the stored
 * rows, removes stale uninstalled rows, and writes one row per report with its ordered data files.
 * It then marks unreported rows whose installed copy is gone as errors. installSample follows its
 * work request to a final state, then reads the new game back from the database and loads the
 * PPSSPP core.
 */
package app.garvorix

import android.content.Context
import android.net.Uri
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.core.model.ContentLoader
import app.library.CoreSystem
import app.library.GameLibrary
import app.scan.Game
import app.scan.GameFileInfo
import app.scan.ScannedGameFile
import app.storage.DirectoriesManager
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuSampleInstallWorker
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

internal class GameInstaller(
    private val context: Context,
    private val scanner: BiosInstaller,
    private val database: RetrogradeDatabase,
    private val directoriesManager: DirectoriesManager,
    private val library: GameLibrary,
    private val coreUpdater: ContentLoader,
) {
    val gamesFlow: Flow<List<ScannedGameFile>> = database.scannedGameFileDao().observeAll()

    suspend fun refreshLibrary() = withContext(Dispatchers.IO) {
        // Checked before any read or write, so a missing grant leaves every stored row untouched.
        if (!FolderAccess.hasPersistedAccess(context)) throw IllegalStateException("Folder access is unavailable")
        // One timestamp is shared by every row written in this pass, so all of them get the same
        // lastSeenAt.
        val now = System.currentTimeMillis()
        val reports = scanner.collectReports()
        val dao = database.scannedGameFileDao()
        val existing = dao.getAll()
        // associateBy keeps the last row when keys repeat; these maps let each report find its
        // earlier row by fingerprint first and by source URI second.
        val byFingerprint = existing.associateBy { it.fingerprint }
        val bySourceUri = existing.associateBy { it.sourceUri }
        val reportSourceUris = reports.map { it.sourceUri }.toSet()

        // Entries whose source is still present but whose content changed and was never installed
        existing
            .filter { it.sourceUri in reportSourceUris && reports.none { r -> r.fingerprint == it.fingerprint } && it.installedGameId == null }
            .forEach { dao.delete(it) }

        val activeFingerprints = mutableSetOf<String>()
        for (report in reports) {
            // Example: a file edited in place keeps its URI but gets a new fingerprint, so the
            // fingerprint lookup misses and the URI lookup returns the old row.
            val prev = byFingerprint[report.fingerprint] ?: bySourceUri[report.sourceUri]
            // An earlier entry is only reused while its installed copy is still on disk
            val usable = prev
                ?.takeIf { it.installedGameId != null }
                ?.takeIf { it.installedFilePath?.let(::File)?.isFile == true }

            val file = usable != null
            // A reused installed row keeps its stored fingerprint as the key even when the
            // report's differs, so the install stays tied to that key and the data files below are
            // filed under it.
            val fingerprint = if (file) usable.fingerprint else report.fingerprint
            // copy keeps the install fields (game id, path, status, progress, content hash) and
            // refreshes only scan metadata; a null systemId in the report keeps the stored one.
            val persisted = if (file) {
                usable.copy(
                    sourceUri = report.sourceUri,
                    fileName = report.fileName,
                    sizeBytes = report.sizeBytes,
                    lastModified = report.lastModified,
                    lastSeenAt = now,
                    systemId = report.systemId ?: usable.systemId,
                    displayTitle = report.title,
                    developer = report.developer,
                    coverFrontUrl = report.coverFrontUrl,
                    errorCode = null,
                    stableGameId = usable.stableGameId ?: usable.fingerprint,
                )
            } else {
                // A fresh row starts with no install state; stableGameId is taken from any earlier
                // row, even one that was not usable, so a game keeps the same identity across
                // scans.
                ScannedGameFile(
                    fingerprint = report.fingerprint,
                    sourceUri = report.sourceUri,
                    contentSha256 = null,
                    fileName = report.fileName,
                    sizeBytes = report.sizeBytes,
                    lastModified = report.lastModified,
                    installedGameId = null,
                    installedFilePath = null,
                    status = report.status,
                    installProgress = 0,
                    lastSeenAt = now,
                    systemId = report.systemId,
                    displayTitle = report.title,
                    developer = report.developer,
                    coverFrontUrl = report.coverFrontUrl,
                    errorCode = report.errorCode,
                    stableGameId = prev?.stableGameId ?: report.fingerprint,
                )
            }

            dao.insert(persisted)
            // Old data files for this key are removed before writing, so a shorter list from this
            // scan leaves nothing behind.
            dao.deleteDataFiles(fingerprint)
            // idx stores each data file's position in the report's list.
            val dataFiles = report.dataFiles.mapIndexed { idx, data ->
                GameFileInfo(fingerprint, data.sourceUri, data.fileName, data.sizeBytes, data.lastModified, idx)
            }
            if (dataFiles.isNotEmpty()) dao.upsertDataFiles(dataFiles)
            // Collected for the final pass, which skips any row that was kept or written here.
            activeFingerprints += fingerprint
        }

        // Entries no longer reported whose installed copy is gone are marked as missing
        existing
            .filter { it.fingerprint !in activeFingerprints && it.sourceUri !in reportSourceUris }
            .filterNot { existing -> existing.installedFilePath?.let(::File)?.isFile == true }
            .forEach {
                // The row is rewritten rather than deleted, so its stableGameId survives while its
                // install fields are cleared.
                dao.insert(
                    it.copy(
                        installedGameId = null,
                        installedFilePath = null,
                        status = "ERROR",
                        installProgress = 0,
                        lastSeenAt = now,
                        errorCode = "SOURCE_MISSING",
                    )
                )
            }
    }

    fun hasFolderAccess(): Boolean = FolderAccess.hasPersistedAccess(context)

    suspend fun installSample(callback: (WorkInfo?) -> Unit): Game = withContext(Dispatchers.IO) {
        val work = OneTimeWorkRequestBuilder<GamuSampleInstallWorker>().build()
        val manager = WorkManager.getInstance(context)
        // REPLACE cancels any sample install still queued or running under this unique name and
        // starts this one.
        manager.enqueueUniqueWork("gamu_sample_paper_psp_install", ExistingWorkPolicy.REPLACE, work)
        val flow = manager.getWorkInfoByIdFlow(work.id)
        // Waits until the install work reaches a final state
        val finished = flow.firstOrNull { info ->
            callback(info)
            // The callback sees every emission, null included, before the finished test decides
            // whether to stop.
            info?.state?.isFinished == true
        } ?: throw IllegalStateException("Sample install did not start")
        // FAILED and CANCELLED both raise, using the worker's "error" output when it set one.
        if (finished.state != WorkInfo.State.SUCCEEDED) {
            throw IllegalStateException(finished.outputData.getString("error") ?: "Sample install failed")
        }
        // A missing game_id reads as 0 and is looked up like any other id.
        val id = finished.outputData.getInt("game_id", 0)
        val game = database.gameDao().getGameById(id) ?: throw IllegalStateException("Installed sample was not indexed")
        // The core is loaded only after the game row has been found.
        coreUpdater.load(context, listOf(CoreSystem.PPSSPP))
        game
    }

    suspend fun installGame(game: ScannedGameFile) = withContext(Dispatchers.IO) {
        library.install(context, game)
    }

    suspend fun findInstalledSample(): Game? = withContext(Dispatchers.IO) {
        val root = File(directoriesManager.getInternalRomsDirectory(), "gamu_sample_paper_psp")
        val file = File(root, "EBOOT.PBP")
        // Only the unmodified bundled sample is accepted
        if (!file.isFile || file.length() != 1_545_377L) return@withContext null
        // Hashing runs only after the cheap size check passes.
        val digest = computeSha256(file)
        if (digest != "7133826c863370346013e6a07fc10cd46fcd5bab6d50371eda6367bcda6c81ce") return@withContext null
        // The lookup matches the stored URI string exactly, so it must be built the same way the
        // install built it.
        database.gameDao().findGameByUri(Uri.fromFile(file).toString())
    }

    /**
     * A plain substring test on the file name.
     */
    fun isSampleGame(game: Game): Boolean =
        game.fileName.contains("gamu_sample_paper_psp")

    fun observeLibrary(): Flow<List<Game>> = database.gameDao().observeRecentlyAdded()

    suspend fun findGame(id: Int): Game? = withContext(Dispatchers.IO) {
        database.gameDao().getGameById(id)
    }

    suspend fun saveGame(game: ScannedGameFile) = withContext(Dispatchers.IO) {
        database.scannedGameFileDao().insert(game)
    }

    suspend fun resolveSource(game: Game): String = withContext(Dispatchers.IO) {
        if (isSampleGame(game)) return@withContext "sample_paper_psp"
        val installed = database.scannedGameFileDao().findByInstalledGameId(game.id)
        // Prefers the key chosen at scan time, then the fingerprint, and hashes the game only when
        // no scanned row points to it.
        installed?.stableGameId ?: installed?.fingerprint ?: GameKeyHasher.hashGameKey(game)
    }

    /**
     * Reads in buffered chunks, so large files are never held in memory whole.
     */
    private fun computeSha256(file: File): String {
        val sha = MessageDigest.getInstance("SHA-256")
        file.inputStream().buffered().use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                sha.update(buffer, 0, read)
            }
        }
        return sha.digest().toHex()
    }

    /**
     * For a Byte argument, %02x adds 256 to negative values, so each byte gives exactly two
     * lowercase hex digits; for example, -1 gives "ff".
     */
    private fun ByteArray.toHex(): String = joinToString(separator = "") { byte -> "%02x".format(byte) }

    internal data class BundleSource(
        val sourceUri: String,
        val fileName: String,
        val sizeBytes: Long,
    )

    private companion object
}
