/*
 * Runs title search over an FTS4 index and defines how that index is built and kept in step with
 * the games table. searchGames hands a MATCH query to the internal DAO, which returns a paging
 * source of Game rows. The index comes from FtsMigration, which runs either as the 7-to-8 upgrade
 * or from FtsOpenCallback when a new database is created. Its triggers update the index on every
 * insert, update and delete of games.
 */
package app.gamedb;

import androidx.paging.PagingSource;

import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SimpleSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteQuery;

import app.scan.Game;

import org.jetbrains.annotations.NotNull;

public final class GameSearchDao {
    /**
     * Implementation that turns the built query into a paging source; GameDaoImpl is one.
     */
    public final GameSearchInternalDao internalDao;

    public GameSearchDao(@NotNull GameSearchInternalDao internalDao) {
        this.internalDao = internalDao;
    }

    /**
     * Searches game titles through the FTS4 index.
     */
    public final PagingSource<Integer, Game> searchGames(@NotNull String query) {
        // The user text is passed as a bound argument wrapped in asterisks, so mario becomes
        // *mario*, and games whose fileUri contains gamu_sample_paper_psp are left out. The join
        // on docid works because the triggers store each game id as its FTS docid.
        return internalDao.observeGames(new SimpleSQLiteQuery(
                "\n                SELECT games.*\n                    FROM fts_games\n                    JOIN games ON games.id = fts_games.docid\n                    WHERE fts_games MATCH ?\n                        AND games.fileUri NOT LIKE '%gamu_sample_paper_psp%'\n                ",
                new String[]{"*" + query + "*"}));
    }

    public interface GameSearchInternalDao {
        /**
         * Pages the games returned by a raw SQLite query.
         */
        @NotNull
        PagingSource<Integer, Game> observeGames(@NotNull SupportSQLiteQuery query);
    }

    /**
     * Room calls onCreate only when it first creates the database, so fresh installs get the FTS
     * table here instead of from a migration.
     */
    public static final class FtsOpenCallback extends RoomDatabase.Callback {
        public static final FtsOpenCallback INSTANCE = new FtsOpenCallback();

        @Override
        public void onCreate(@NotNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            // Creates the FTS table and its triggers in a new database.
            FtsMigration.INSTANCE.migrate(db);
        }
    }

    public static final class FtsMigration extends Migration {
        public static final FtsMigration INSTANCE = new FtsMigration();

        public FtsMigration() {
            // The numbers 7 and 8 make this the upgrade step into version 8; databases created
            // later get the same SQL through the callback.
            super(7, 8);
        }

        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // The table is an external-content index over games.title, so it stores no copy of the
            // titles; unicode61 with remove_diacritics lets accented and plain letters match.
            database.execSQL("\n                CREATE VIRTUAL TABLE fts_games USING FTS4(\n                  tokenize=unicode61 \"remove_diacritics=1\",\n                  content=\"games\",\n                  title);\n                ");
            // Removal runs in BEFORE triggers because an external-content FTS4 table reads the old
            // title from games when deleting an entry, so that row must still hold it; the AFTER
            // triggers then index the new title.
            database.execSQL("\n                CREATE TRIGGER games_bu BEFORE UPDATE ON games BEGIN\n                  DELETE FROM fts_games WHERE docid=old.id;\n                END;\n                ");
            database.execSQL("\n                CREATE TRIGGER games_bd BEFORE DELETE ON games BEGIN\n                  DELETE FROM fts_games WHERE docid=old.id;\n                END;\n                ");
            database.execSQL("\n                CREATE TRIGGER games_au AFTER UPDATE ON games BEGIN\n                  INSERT INTO fts_games(docid, title) VALUES(new.id, new.title);\n                END;\n                ");
            database.execSQL("\n                CREATE TRIGGER games_ai AFTER INSERT ON games BEGIN\n                  INSERT INTO fts_games(docid, title) VALUES(new.id, new.title);\n                END;\n                ");

            // Index the games already in the table.
            database.execSQL("\n                INSERT INTO fts_games(docid, title) SELECT id, title FROM games;\n                ");
        }
    }
}
