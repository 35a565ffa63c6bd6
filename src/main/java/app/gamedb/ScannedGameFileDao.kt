/*
 * Suspend and Flow interface over scanned game files and their data files. Single rows are found
 * by installed game id or by sha256 with system, and all rows come as a list or a Flow. Data files
 * are grouped under a fingerprint for upsert, lookup and bulk delete.
 */
package app.gamedb

import app.scan.GameFileInfo
import app.scan.ScannedGameFile
import kotlinx.coroutines.flow.Flow

/**
 * DAO for ScannedGameFile table operations, implemented by ScannedGameDaoImpl.
 */
interface ScannedGameFileDao {

    suspend fun upsert(file: ScannedGameFile)

    suspend fun delete(file: ScannedGameFile)

    suspend fun findByInstalledGameId(installedGameId: Int): ScannedGameFile?

    suspend fun findByHashAndSystem(sha256: String, systemId: String): ScannedGameFile?

    fun observeAll(): Flow<List<ScannedGameFile>>

    suspend fun getAll(): List<ScannedGameFile>

    /**
     * The pair gameFingerprint and sourceUri is the key of a data-file row.
     */
    suspend fun upsertDataFiles(files: List<GameFileInfo>)

    suspend fun deleteDataFiles(fingerprint: String)

    suspend fun getDataFiles(fingerprint: String): List<GameFileInfo>
}
