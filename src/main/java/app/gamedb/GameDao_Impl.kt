/*
 * Implements GameDao over a Room database. Inserts, updates and deletes go through three
 * prepared-statement adapters, and every other call is raw SQL. Writes run in a write transaction
 * through performSuspending or performBlocking, and one-shot reads run read-only. List, single-row
 * and count reads are wrapped in createFlow over the games table, so they emit again after any
 * change to it. Every row, in plain reads and in pages through ObserveGamesFlow, is decoded by the
 * shared reader's readGame.
 */
package app.gamedb

import androidx.room.util.performSuspending
import androidx.room.util.performBlocking
import androidx.room.coroutines.createFlow
import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.scan.Game
import kotlinx.coroutines.flow.Flow

/**
 * Room access to the games table. Rows are read by GameDaoImpl.readGame, and pages come from
 * ObserveGamesFlow.
 */
class GameDao_Impl(private val db: RoomDatabase) : GameDao {
    private val reader = GameDaoImpl(db)

    /**
     * nullif binds an id of 0 as NULL, so a Game built with id 0 leaves the key to the database,
     * and insertGame returns the row id it got; any other id is stored as given. OR ABORT makes a
     * constraint clash, such as an id already present, fail the statement with an error.
     */
    private val insertAdapter = object : EntityInsertAdapter<Game>() {
        override fun createQuery() =
            "INSERT OR ABORT INTO `games` (`id`,`fileName`,`fileUri`,`title`,`systemId`,`developer`,`coverFrontUrl`,`lastIndexedAt`,`lastPlayedAt`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: Game) = bindGame(statement, entity)
    }

    /**
     * Parameters 1 to 10 come from bindGame and 11 is the WHERE key. A row is therefore found by
     * the game's own id, and its id column is rewritten with the same value; an absent id updates
     * nothing.
     */
    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<Game>() {
        override fun createQuery() =
            "UPDATE OR ABORT `games` SET `id` = ?,`fileName` = ?,`fileUri` = ?,`title` = ?,`systemId` = ?,`developer` = ?,`coverFrontUrl` = ?,`lastIndexedAt` = ?,`lastPlayedAt` = ?,`isFavorite` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: Game) {
            bindGame(statement, entity)
            statement.bindLong(11, entity.id.toLong())
        }
    }

    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<Game>() {
        override fun createQuery() = "DELETE FROM `games` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: Game) = statement.bindLong(1, entity.id.toLong())
    }

    /**
     * Positions 1 to 10 follow the column lists of both the insert and the update, so a new column
     * must take the same position in both queries and here. Null developer, coverFrontUrl and
     * lastPlayedAt become SQL NULL, and isFavorite becomes 1 or 0, the values the isFavorite = 1
     * filters and the NOT isFavorite toggle rely on.
     */
    private fun bindGame(statement: SQLiteStatement, entity: Game) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.fileName)
        statement.bindText(3, entity.fileUri)
        statement.bindText(4, entity.title)
        statement.bindText(5, entity.systemId)
        entity.developer?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
        entity.coverFrontUrl?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
        statement.bindLong(8, entity.lastIndexedAt)
        entity.lastPlayedAt?.let { statement.bindLong(9, it) } ?: statement.bindNull(9)
        statement.bindLong(10, if (entity.isFavorite) 1L else 0L)
    }

    /**
     * Binds args at 1-based positions in list order: a String as text, anything else as a long. An
     * argument that is neither String nor Number throws ClassCastException. use closes the
     * statement even when a bind or read throws.
     */
    private fun readAll(connection: SQLiteConnection, sql: String, args: List<Any>): List<Game> =
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { index, arg ->
                when (arg) {
                    is String -> statement.bindText(index + 1, arg)
                    else -> statement.bindLong(index + 1, (arg as Number).toLong())
                }
            }
            buildList { while (statement.step()) add(reader.readGame(statement)) }
        }

    /**
     * Re-runs sql on the connection Room provides each time the games table changes; the vararg is
     * copied into a list once, when the flow is built.
     */
    private fun observeList(sql: String, vararg args: Any): Flow<List<Game>> =
        createFlow(db, false, arrayOf("games")) { readAll(it, sql, args.toList()) }

    private fun observeOne(sql: String, vararg args: Any): Flow<Game?> =
        createFlow(db, false, arrayOf("games")) { readAll(it, sql, args.toList()).firstOrNull() }

    private fun page(sql: String, vararg args: Any): PagingSource<Int, Game> =
        ObserveGamesFlow(reader, RoomRawQuery(sql) { statement ->
            args.forEachIndexed { index, arg ->
                when (arg) {
                    is String -> statement.bindText(index + 1, arg)
                    else -> statement.bindLong(index + 1, (arg as Number).toLong())
                }
            }
        }, db, "games")

    /**
     * For 3 this gives "?,?,?", and for 0 an empty string, so an empty id list yields IN (), which
     * SQLite treats as matching no row.
     */
    private fun placeholders(count: Int) = List(count) { "?" }.joinToString(",")

    override suspend fun insertGame(game: Game): Long =
        performSuspending(db, false, true) { insertAdapter.insertAndReturnId(it, game) }

    /**
     * All games go in one write transaction, so an insert that aborts throws and leaves none
     * stored; ids come back in the order of games.
     */
    override fun insertGames(games: List<Game>): List<Long> =
        performBlocking(db, false, true) { insertAdapter.insertAndReturnIdsList(it, games) }

    override fun updateGames(games: List<Game>) {
        performBlocking(db, false, true) { updateAdapter.handleMultiple(it, games) }
    }

    override fun observeGame(id: Int) = observeOne("SELECT * FROM games WHERE id = ?", id)

    /**
     * Flips the flag in SQL, 1 to 0 and 0 to 1, without reading the game first; an id with no row
     * changes nothing.
     */
    override suspend fun toggleFavorite(gameId: Int) {
        performSuspending(db, false, true) { connection ->
            connection.prepare("UPDATE games SET isFavorite = NOT isFavorite WHERE id = ?").use {
                it.bindLong(1, gameId.toLong())
                it.step()
            }
        }
    }

    override suspend fun getAllGames(): List<Game> =
        performSuspending(db, true, false) { readAll(it, "SELECT * FROM games", emptyList()) }

    /**
     * Games never played have a NULL lastPlayedAt and are left out; a limit of 10 gives the ten
     * latest plays.
     */
    override fun observeRecent(limit: Int) =
        observeList("SELECT * FROM games WHERE lastPlayedAt IS NOT NULL ORDER BY lastPlayedAt DESC LIMIT ?", limit)

    override fun observeAll() = observeList("SELECT * FROM games ORDER BY title ASC")

    override fun observeLibrary() = observeList("SELECT * FROM games ORDER BY title ASC")

    override fun observeByPlatform(systemId: String) =
        observeList("SELECT * FROM games WHERE systemId = ? ORDER BY title ASC", systemId)

    /**
     * SQLite sorts NULL below every number, so in this DESC order favorites never played come
     * after the played ones.
     */
    override fun observeFavorites() =
        observeList("SELECT * FROM games WHERE isFavorite = 1 ORDER BY lastPlayedAt DESC")

    override fun observeById(gameId: Int) = observeOne("SELECT * FROM games WHERE id = ?", gameId)

    /**
     * COUNT(*) always yields one row, so the count is read from column 0; the 0 fallback covers
     * only a step that finds no row.
     */
    override fun observeFavoriteCount(systemId: String): Flow<Int> =
        createFlow(db, false, arrayOf("games")) { connection ->
            connection.prepare("SELECT COUNT(*) FROM games WHERE isFavorite = 1 AND systemId = ?").use {
                it.bindText(1, systemId)
                if (it.step()) it.getLong(0).toInt() else 0
            }
        }

    override fun observeHistory() =
        observeList("SELECT * FROM games WHERE lastPlayedAt IS NOT NULL ORDER BY lastPlayedAt DESC")

    /**
     * Emits null both for a missing id and for a game that was never played.
     */
    override fun observeLastPlayed(gameId: Int) =
        observeOne("SELECT * FROM games WHERE id = ? AND lastPlayedAt IS NOT NULL", gameId)

    override fun observeRecentlyAdded() = observeList("SELECT * FROM games ORDER BY lastIndexedAt DESC")

    /**
     * The query is wrapped in % on both sides, so "mario" matches any title containing it and an
     * empty query matches every title. A % or _ typed by the user acts as a LIKE wildcard, and
     * SQLite's LIKE ignores ASCII case by default.
     */
    override fun observeSearch(query: String) =
        page("SELECT * FROM games WHERE title LIKE ? ORDER BY title ASC", "%$query%")

    override fun pageAllGames() = page("SELECT * FROM games ORDER BY title ASC")

    override fun pageFavorites() = page("SELECT * FROM games WHERE isFavorite = 1 ORDER BY lastPlayedAt DESC")

    override fun findGameByUri(uri: String): Game? =
        performBlocking(db, true, false) {
            readAll(it, "SELECT * FROM games WHERE fileUri = ? LIMIT 1", listOf(uri)).firstOrNull()
        }

    override fun observeGamesByIds(ids: List<Int>) =
        page("SELECT * FROM games WHERE id IN (${placeholders(ids.size)}) ORDER BY title ASC", *ids.toTypedArray())

    override fun deleteGames(games: List<Game>) {
        performBlocking(db, false, true) { deleteAdapter.handleMultiple(it, games) }
    }

    /**
     * Strictly greater: a game indexed exactly at since is not returned.
     */
    override fun getGamesAfter(since: Long): List<Game> =
        performBlocking(db, true, false) {
            readAll(it, "SELECT * FROM games WHERE lastIndexedAt > ?", listOf(since))
        }

    override fun deleteByIds(ids: List<String>) {
        performBlocking(db, false, true) { connection ->
            connection.prepare("DELETE FROM games WHERE id IN (${placeholders(ids.size)})").use { statement ->
                ids.forEachIndexed { index, id -> statement.bindText(index + 1, id) }
                statement.step()
            }
        }
    }

    override suspend fun getGameById(id: Int): Game? =
        performSuspending(db, true, false) {
            readAll(it, "SELECT * FROM games WHERE id = ?", listOf(id)).firstOrNull()
        }
}
