/*
 * Installs a sample PSP game from a zip in the app's assets into internal ROM storage, then
 * records it in the game database, as a coroutine WorkManager job. doWork first checks for a valid
 * install: both files exist, the version marker matches and the EBOOT hash matches. If that check
 * fails, it checks free space, recreates the directory, unpacks, verifies the hash, writes the
 * marker and reindexes the library. Every successful run then upserts the game and returns its id
 * as "game_id". Any exception ends the work as a failure that carries the message under "error".
 */
package com.pelreno.lemuroid.app.mobile.feature.gamu

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import java.io.BufferedInputStream
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipInputStream
import app.library.GameLibrary
import app.scan.Game
import app.storage.DirectoriesManager
import app.system.SystemId

/**
 * Takes a database, directories manager and library besides the standard worker arguments, so the
 * default reflection-based worker construction cannot build it.
 */
public class GamuSampleInstallWorker(
    context: Context,
    params: WorkerParameters,
    private val database: RetrogradeDatabase,
    private val directoriesManager: DirectoriesManager,
    private val library: GameLibrary,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result =
        runCatching {
            val sampleDirectory = File(directoriesManager.getInternalRomsDirectory(), "gamu_sample_paper_psp")
            val ebootFile = File(sampleDirectory, "EBOOT.PBP")
            val licenseFile = File(sampleDirectory, "LICENSE")
            val versionFile = File(sampleDirectory, ".sample_version")

            if (!isSampleInstalled(ebootFile, licenseFile, versionFile)) {
                // A missing parent makes this 0, so the space check below fails instead of
                // throwing.
                val availableStorage = sampleDirectory.parentFile?.usableSpace.orZero()
                check(availableStorage > 8_388_608L) {
                    "Not enough storage for sample game"
                }

                // Wiping first removes stale files and leftover .part files; mkdirs returns false
                // for an existing directory, hence the isDirectory fallback.
                sampleDirectory.deleteRecursively()
                check(sampleDirectory.mkdirs() || sampleDirectory.isDirectory)
                unpack(sampleDirectory)

                check(ebootFile.exists()) { "Bundled sample is missing EBOOT.PBP" }
                val sha256 = sha256(ebootFile)
                check(sha256 == "ccadb3c34d56219ce60c6a3a862516168c54f1fa93237007831e2aa2d698069d") {
                    "Bundled sample checksum mismatch"
                }
                // The marker is written only after the hash check passes, so a bad extraction
                // leaves no marker and the next run reinstalls.
                versionFile.writeText("paper-psp-v0.2")
                library.indexLibrary()
            }

            // Runs on every success, including when the sample was already installed and nothing
            // was unpacked.
            val game = upsertGame(ebootFile)
            Result.success(
                Data.Builder().putInt("game_id", game.id).build(),
            )
        }.getOrElse { throwable ->
            Result.failure(Data.Builder().putString("error", throwable.message).build())
        }

    /**
     * Flattens entry paths to their last segment, so "x/y/LICENSE" lands at destination/LICENSE;
     * entries not named in SAMPLE_FILES are skipped but still consumed.
     */
    private suspend fun unpack(destination: File) {
        applicationContext.assets.open("gamu_samples/paper_psp.zip").use { inputStream ->
            ZipInputStream(BufferedInputStream(inputStream)).use { zipInputStream ->
                var entry = zipInputStream.nextEntry
                while (entry != null) {
                    val fileName = entry.name.substringAfterLast('/')
                    // A blank final segment makes resolveSafeChild throw, which fails the whole
                    // job.
                    val outputFile = if (entry.isDirectory) null else destination.resolveSafeChild(fileName)
                    if (outputFile != null && outputFile.name in SAMPLE_FILES) {
                        // Write to a temporary file first so a partial extraction never replaces the target
                        val temporaryFile = File(outputFile.parentFile, "${outputFile.name}.part")
                        temporaryFile.outputStream().buffered().use { output ->
                            var writtenBytes = 0L
                            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                            while (true) {
                                val readBytes = zipInputStream.read(buffer)
                                if (readBytes < 0) {
                                    break
                                }
                                output.write(buffer, 0, readBytes)
                                if (outputFile.name == "EBOOT.PBP") {
                                    writtenBytes += readBytes
                                    // Capped at 99, so unpacking never reports 100. Example: after
                                    // 156 bytes, 15,600 / 312 gives 50.
                                    val progress = ((100 * writtenBytes) / 312L).toInt().coerceIn(0, 99)
                                    // setProgress suspends, which is why unpack is a suspend
                                    // function.
                                    setProgress(Data.Builder().putInt("progress", progress).build())
                                }
                            }
                        }
                        // renameTo may refuse to overwrite an existing file, so the target is
                        // deleted first.
                        if (outputFile.exists()) {
                            check(outputFile.delete()) { "Cannot replace bundled sample file" }
                        }
                        check(temporaryFile.renameTo(outputFile)) { "Cannot finalize bundled sample file" }
                    }
                    zipInputStream.closeEntry()
                    entry = zipInputStream.nextEntry
                }
            }
        }
    }

    /**
     * Matches an existing row by file URI and keeps its id, index time, play time and favorite
     * flag; a new row uses id 0, and the id comes from the insert's last returned value.
     */
    private fun upsertGame(ebootFile: File): Game {
        val gameUri = Uri.fromFile(ebootFile).toString()
        val existingRecord = database.gameDao().findGameByUri(gameUri)
        val game =
            Game(
                id = existingRecord?.id ?: 0,
                fileName = ebootFile.name,
                fileUri = gameUri,
                title = "Paper PSP",
                systemId = SystemId.PSP.dbName,
                developer = "Rowan Vale",
                coverFrontUrl = null,
                lastIndexedAt = existingRecord?.lastIndexedAt ?: System.currentTimeMillis(),
                lastPlayedAt = existingRecord?.lastPlayedAt,
                isFavorite = existingRecord?.isFavorite ?: false,
            )
        if (existingRecord != null) {
            database.gameDao().updateGames(listOf(game))
            return game
        }
        val id = database.gameDao().insertGames(listOf(game)).last().toInt()
        return game.copy(id = id)
    }

    private fun isSampleInstalled(
        ebootFile: File,
        licenseFile: File,
        versionFile: File,
    ): Boolean =
        ebootFile.exists() &&
            licenseFile.exists() &&
            runCatching { versionFile.readText() }.getOrNull() == "paper-psp-v0.2" &&
            runCatching { sha256(ebootFile) }.getOrNull() ==
            "ccadb3c34d56219ce60c6a3a862516168c54f1fa93237007831e2aa2d698069d"

    private fun Long?.orZero(): Long = this ?: 0

    // Resolves a child path and rejects names that would escape this directory
    private fun File.resolveSafeChild(fileName: String): File {
        check(fileName.isNotBlank())
        val outputFile = File(this, fileName).canonicalFile
        // The appended separator blocks prefix tricks: with the directory /r/s, the path /r/s2/f
        // starts with "/r/s" but not with "/r/s/".
        check(outputFile.path.startsWith(canonicalPath + File.separator))
        return outputFile
    }

    private fun sha256(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().buffered().use { inputStream ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (true) {
                val readBytes = inputStream.read(buffer)
                if (readBytes < 0) {
                    break
                }
                digest.update(buffer, 0, readBytes)
            }
        }
        // Gives two lowercase hex digits per byte (64 characters), matching the lowercase constant
        // it is compared against.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    companion object {
        /**
         * Only files with these names are written during unpacking.
         */
        val SAMPLE_FILES = setOf("EBOOT.PBP", "LICENSE")
    }
}
