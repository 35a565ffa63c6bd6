/*
 * Builds and checks the SQLite schema of the game library for Room and hands out its DAOs. Room
 * drives the open delegate: createAllTables on a new file, onPreMigrate before migrations,
 * onValidateSchema after them, and onOpen on every open, which turns foreign keys on and starts
 * the invalidation tracker. TABLES, INDICES and COLUMNS in the companion are the one description
 * of the schema that creation, dropping, clearing, tracking and validation all read, so a schema
 * change has to reach all three together.
 */
package com.pelreno.lemuroid.lib.library.db

import androidx.room.util.dropFtsSyncTriggers
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.gamedb.DataFileDao
import app.gamedb.DataFileDao_Impl
import app.gamedb.GameDao
import app.gamedb.GameDao_Impl
import app.gamedb.GameDaoImpl
import app.gamedb.GameSearchDao
import app.gamedb.RewardGrantDao
import app.gamedb.RewardGrantDaoImpl
import app.gamedb.ScannedGameDaoImpl
import app.gamedb.ScannedGameFileDao

/**
 * The database at schema version 11. fts_games is made by GameSearchDao.FtsOpenCallback on a new
 * database and by GameSearchDao.FtsMigration on an upgraded one; its triggers keep it in step with
 * games, so the invalidation tracker watches games for it.
 */
class RetrogradeDatabase_Impl : RetrogradeDatabase() {
    /**
     * Each DAO is built on first use and then reused, so every call of its getter below returns
     * the same instance; lazy's default lock builds it once even across threads.
     */
    private val gameDao by lazy { GameDao_Impl(this) }
    private val gameSearchInternalDao by lazy { GameDaoImpl(this) }
    private val scannedGameFileDao by lazy { ScannedGameDaoImpl(this) }
    private val dataFileDao by lazy { DataFileDao_Impl(this) }
    private val rewardGrantDao by lazy { RewardGrantDaoImpl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate =
        object : RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                TABLES.values.forEach(connection::execSQL)
                // The indices run after the tables because CREATE INDEX needs its table to exist.
                INDICES.forEach(connection::execSQL)
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The master row stores IDENTITY_HASH, which Room compares with the hash it
                // expects when it opens this file.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // fts_games is not in TABLES, so it is dropped by name first. The rest go in
                // reverse creation order: gamu_reward_grants, scanned_game_data_files,
                // scanned_game_files, datafiles, then games. Each child table therefore goes
                // before the parent its foreign key names.
                connection.execSQL("DROP TABLE IF EXISTS `fts_games`")
                TABLES.keys.reversed().forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            // Nothing to add after creation; every table and index was made in createAllTables.
            override fun onCreate(connection: SQLiteConnection) = Unit

            override fun onOpen(connection: SQLiteConnection) {
                // The cascades of datafiles and scanned_game_data_files need foreign keys on.
                connection.execSQL("PRAGMA foreign_keys = ON")
                internalInitInvalidationTracker(connection)
            }

            // Room's FTS sync triggers are dropped before any migration step runs, so migration
            // statements that rewrite games do not fire them.
            override fun onPreMigrate(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)

            override fun onPostMigrate(connection: SQLiteConnection) = Unit

            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                // Only column names are compared, as sets. A missing or an extra column fails,
                // while types, nullability, keys, indices and fts_games are never checked. The
                // first table that differs ends the loop.
                for ((table, expected) in COLUMNS) {
                    val found = TableInfo.read(connection, table).columns.keys
                    if (found != expected) {
                        // Both lists are sorted so they line up; a games table without isFavorite
                        // would report ten expected names against nine found.
                        return ValidationResult(false, "$table(${expected.sorted()}).\n Found:\n${found.sorted()}")
                    }
                }
                return ValidationResult(true, null)
            }
        }

    /**
     * The tracker watches the five tables of TABLES; fts_games is not listed among them.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, emptyMap(), emptyMap(), *TABLES.keys.toTypedArray())

    /**
     * The true flag tells Room these tables carry foreign keys; clearing covers the five tables of
     * TABLES only.
     */
    override fun clearAllTables() = performClear(true, *TABLES.keys.toTypedArray())

    override fun gameDao(): GameDao = gameDao

    override fun gameSearchInternalDao(): GameSearchDao.GameSearchInternalDao = gameSearchInternalDao

    override fun scannedGameFileDao(): ScannedGameFileDao = scannedGameFileDao

    override fun dataFileDao(): DataFileDao = dataFileDao

    override fun rewardGrantDao(): RewardGrantDao = rewardGrantDao

    /**
     * linkedMapOf keeps TABLES in insertion order, which createAllTables, dropAllTables, the
     * tracker and clearing all iterate.
     */
    private companion object {
        /**
         * A schema change needs this version, IDENTITY_HASH, TABLES, INDICES and COLUMNS to move
         * together, with a migration for existing files.
         */
        const val VERSION = 11
        const val IDENTITY_HASH = "gamu_library_schema_11"

        /** Tables in creation order: a table comes after the tables its foreign keys name. */
        val TABLES = linkedMapOf(
            "games" to "CREATE TABLE IF NOT EXISTS `games` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `fileUri` TEXT NOT NULL, `title` TEXT NOT NULL, `systemId` TEXT NOT NULL, `developer` TEXT, `coverFrontUrl` TEXT, `lastIndexedAt` INTEGER NOT NULL, `lastPlayedAt` INTEGER, `isFavorite` INTEGER NOT NULL)",
            "datafiles" to "CREATE TABLE IF NOT EXISTS `datafiles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `fileUri` TEXT NOT NULL, `lastIndexedAt` INTEGER NOT NULL, `path` TEXT, FOREIGN KEY(`gameId`) REFERENCES `games`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "scanned_game_files" to "CREATE TABLE IF NOT EXISTS `scanned_game_files` (`fingerprint` TEXT NOT NULL, `sourceUri` TEXT NOT NULL, `contentSha256` TEXT, `fileName` TEXT NOT NULL, `sizeBytes` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `installedGameId` INTEGER, `installedFilePath` TEXT, `status` TEXT NOT NULL, `installProgress` INTEGER NOT NULL, `lastSeenAt` INTEGER NOT NULL, `systemId` TEXT, `displayTitle` TEXT, `developer` TEXT, `coverFrontUrl` TEXT, `errorCode` TEXT, `stableGameId` TEXT, PRIMARY KEY(`fingerprint`))",
            "scanned_game_data_files" to "CREATE TABLE IF NOT EXISTS `scanned_game_data_files` (`gameFingerprint` TEXT NOT NULL, `sourceUri` TEXT NOT NULL, `fileName` TEXT NOT NULL, `sizeBytes` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`gameFingerprint`, `sourceUri`), FOREIGN KEY(`gameFingerprint`) REFERENCES `scanned_game_files`(`fingerprint`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "gamu_reward_grants" to "CREATE TABLE IF NOT EXISTS `gamu_reward_grants` (`stableGameId` TEXT NOT NULL, `grantedAt` INTEGER NOT NULL, `used` INTEGER NOT NULL, PRIMARY KEY(`stableGameId`))",
        )

        /**
         * The two unique indices mean no two games rows share a fileUri and no two
         * scanned_game_files rows share a sourceUri.
         */
        val INDICES = listOf(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_games_fileUri` ON `games` (`fileUri`)",
            "CREATE INDEX IF NOT EXISTS `index_games_title` ON `games` (`title`)",
            "CREATE INDEX IF NOT EXISTS `index_games_systemId` ON `games` (`systemId`)",
            "CREATE INDEX IF NOT EXISTS `index_games_lastIndexedAt` ON `games` (`lastIndexedAt`)",
            "CREATE INDEX IF NOT EXISTS `index_games_lastPlayedAt` ON `games` (`lastPlayedAt`)",
            "CREATE INDEX IF NOT EXISTS `index_games_isFavorite` ON `games` (`isFavorite`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_datafiles_id` ON `datafiles` (`id`)",
            "CREATE INDEX IF NOT EXISTS `index_datafiles_fileUri` ON `datafiles` (`fileUri`)",
            "CREATE INDEX IF NOT EXISTS `index_datafiles_gameId` ON `datafiles` (`gameId`)",
            "CREATE INDEX IF NOT EXISTS `index_datafiles_lastIndexedAt` ON `datafiles` (`lastIndexedAt`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_scanned_game_files_sourceUri` ON `scanned_game_files` (`sourceUri`)",
            "CREATE INDEX IF NOT EXISTS `index_scanned_game_files_installedGameId` ON `scanned_game_files` (`installedGameId`)",
            "CREATE INDEX IF NOT EXISTS `index_scanned_game_files_status` ON `scanned_game_files` (`status`)",
            "CREATE INDEX IF NOT EXISTS `index_scanned_game_files_lastSeenAt` ON `scanned_game_files` (`lastSeenAt`)",
            "CREATE INDEX IF NOT EXISTS `index_scanned_game_data_files_gameFingerprint` ON `scanned_game_data_files` (`gameFingerprint`)",
            "CREATE INDEX IF NOT EXISTS `index_scanned_game_data_files_sourceUri` ON `scanned_game_data_files` (`sourceUri`)",
        )

        /** Column names each table must have once created or migrated. */
        val COLUMNS = mapOf(
            "games" to setOf("id", "fileName", "fileUri", "title", "systemId", "developer", "coverFrontUrl", "lastIndexedAt", "lastPlayedAt", "isFavorite"),
            "datafiles" to setOf("id", "gameId", "fileName", "fileUri", "lastIndexedAt", "path"),
            "scanned_game_files" to setOf("fingerprint", "sourceUri", "contentSha256", "fileName", "sizeBytes", "lastModified", "installedGameId", "installedFilePath", "status", "installProgress", "lastSeenAt", "systemId", "displayTitle", "developer", "coverFrontUrl", "errorCode", "stableGameId"),
            "scanned_game_data_files" to setOf("gameFingerprint", "sourceUri", "fileName", "sizeBytes", "lastModified", "sortOrder"),
            "gamu_reward_grants" to setOf("stableGameId", "grantedAt", "used"),
        )
    }
}
