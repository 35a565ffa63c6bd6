/*
 * Holds the Room migrations that carry the schema from 8 to 11. Each one is a static Migration
 * object that runs raw SQL on the open database. Room chains them by their start and end numbers,
 * so an install at 8 runs all three in order, while one at 10 runs only the last. The getters on
 * the shared INSTANCE return the same static objects, so both ways of reaching them register
 * identical migrations.
 */
package app.gamedb;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema migrations from version 8 up to version 11.
 */
public final class DatabaseMigrations {

    /**
     * Shared instance for callers that reach the migrations through the getters; the migrations
     * are static fields and do not depend on it.
     */
    @org.jetbrains.annotations.NotNull()
    public static final app.gamedb.DatabaseMigrations INSTANCE = new DatabaseMigrations();
    /**
     * Adds the datafiles table, whose rows belong to a games row through gameId and are deleted
     * with it by ON DELETE CASCADE.
     */
    @org.jetbrains.annotations.NotNull()
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@org.jetbrains.annotations.NotNull() SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `datafiles`(\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `gameId` INTEGER NOT NULL,\n    `fileName` TEXT NOT NULL,\n    `fileUri` TEXT NOT NULL,\n    `lastIndexedAt` INTEGER NOT NULL,\n    `path` TEXT, FOREIGN KEY(`gameId`\n) REFERENCES `games`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_datafiles_id` ON `datafiles` (`id`)");
            // Each of these columns gets its own index, so a filter on any one of them can avoid a
            // full table scan.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_datafiles_fileUri` ON `datafiles` (`fileUri`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_datafiles_gameId` ON `datafiles` (`gameId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_datafiles_lastIndexedAt` ON `datafiles` (`lastIndexedAt`)");
        }
    };
    @org.jetbrains.annotations.NotNull()
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@org.jetbrains.annotations.NotNull() SupportSQLiteDatabase database) {
            // Scanned files are keyed by fingerprint, while the unique index on sourceUri below
            // keeps two rows from sharing one source URI; a second write with a known URI then
            // fails or replaces, depending on the conflict clause the writer uses.
            database.execSQL("CREATE TABLE IF NOT EXISTS `scanned_game_files`(\n    `fingerprint` TEXT NOT NULL,\n    `sourceUri` TEXT NOT NULL,\n    `contentSha256` TEXT,\n    `fileName` TEXT NOT NULL,\n    `sizeBytes` INTEGER NOT NULL,\n    `lastModified` INTEGER NOT NULL,\n    `installedGameId` INTEGER,\n    `installedFilePath` TEXT,\n    `status` TEXT NOT NULL,\n    `installProgress` INTEGER NOT NULL,\n    `lastSeenAt` INTEGER NOT NULL,\n    PRIMARY KEY(`fingerprint`)\n)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_scanned_game_files_sourceUri` ON `scanned_game_files` (`sourceUri`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_scanned_game_files_installedGameId` ON `scanned_game_files` (`installedGameId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_scanned_game_files_status` ON `scanned_game_files` (`status`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_scanned_game_files_lastSeenAt` ON `scanned_game_files` (`lastSeenAt`)");
            // Reward grants are keyed by stableGameId, so each game has at most one grant row.
            database.execSQL("CREATE TABLE IF NOT EXISTS `gamu_reward_grants`(\n    `stableGameId` TEXT NOT NULL,\n    `grantedAt` INTEGER NOT NULL,\n    `used` INTEGER NOT NULL,\n    PRIMARY KEY(`stableGameId`)\n)");
        }
    };
    @org.jetbrains.annotations.NotNull()
    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@org.jetbrains.annotations.NotNull() SupportSQLiteDatabase database) {
            // ADD COLUMN leaves the six new columns NULL in every existing row, which is why the
            // UPDATE below must run after them.
            database.execSQL("ALTER TABLE `scanned_game_files` ADD COLUMN `systemId` TEXT");
            database.execSQL("ALTER TABLE `scanned_game_files` ADD COLUMN `displayTitle` TEXT");
            database.execSQL("ALTER TABLE `scanned_game_files` ADD COLUMN `developer` TEXT");
            database.execSQL("ALTER TABLE `scanned_game_files` ADD COLUMN `coverFrontUrl` TEXT");
            database.execSQL("ALTER TABLE `scanned_game_files` ADD COLUMN `errorCode` TEXT");
            database.execSQL("ALTER TABLE `scanned_game_files` ADD COLUMN `stableGameId` TEXT");
            // Backfills rows that existed before version 11: each one is marked as system 'psp'
            // and reuses its fingerprint as stableGameId, so rows scanned earlier get a non-null
            // id.
            database.execSQL("UPDATE `scanned_game_files` SET `systemId` = 'psp', `stableGameId` = `fingerprint`");
            // Data files hang off a scanned game by its fingerprint. The composite key lets the
            // same source URI appear under different games but only once per game, and deleting
            // the game removes its data files.
            database.execSQL("CREATE TABLE IF NOT EXISTS `scanned_game_data_files`(\n    `gameFingerprint` TEXT NOT NULL,\n    `sourceUri` TEXT NOT NULL,\n    `fileName` TEXT NOT NULL,\n    `sizeBytes` INTEGER NOT NULL,\n    `lastModified` INTEGER NOT NULL,\n    `sortOrder` INTEGER NOT NULL,\n    PRIMARY KEY(`gameFingerprint`, `sourceUri`),\n    FOREIGN KEY(`gameFingerprint`) REFERENCES `scanned_game_files`(`fingerprint`)\n        ON UPDATE NO ACTION ON DELETE CASCADE\n)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_scanned_game_data_files_gameFingerprint` ON `scanned_game_data_files` (`gameFingerprint`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_scanned_game_data_files_sourceUri` ON `scanned_game_data_files` (`sourceUri`)");
        }
    };

    /**
     * Returns the same static object as MIGRATION_8_9; the other two getters work the same way for
     * their migrations.
     */
    @org.jetbrains.annotations.NotNull()
    public final Migration getMigration8To9() {
        return MIGRATION_8_9;
    }

    @org.jetbrains.annotations.NotNull()
    public final Migration getMigration9To10() {
        return MIGRATION_9_10;
    }

    @org.jetbrains.annotations.NotNull()
    public final Migration getMigration10To11() {
        return MIGRATION_10_11;
    }
}
