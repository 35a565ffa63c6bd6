/*
 * Implements the data file DAO on Room's connection API. Inserts and deletes go through entity
 * adapters inside a write transaction, and lookups share one reader that binds a single long and
 * maps rows by column name. Every method blocks the calling thread until the database work ends.
 */
package app.gamedb

import androidx.room.util.performBlocking
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Room access to the datafiles table. */
class DataFileDao_Impl(private val db: RoomDatabase) : DataFileDao {
    private val insertAdapter = object : EntityInsertAdapter<DataFile>() {
        override fun createQuery() =
            "INSERT OR ABORT INTO `datafiles` (`id`,`gameId`,`fileName`,`fileUri`,`lastIndexedAt`,`path`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: DataFile) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.gameId.toLong())
            statement.bindText(3, entity.fileName)
            statement.bindText(4, entity.fileUri)
            statement.bindLong(5, entity.lastIndexedAt)
            entity.path?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
        }
    }

    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<DataFile>() {
        override fun createQuery() = "DELETE FROM `datafiles` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: DataFile) = statement.bindLong(1, entity.id.toLong())
    }

    private fun read(connection: SQLiteConnection, sql: String, arg: Long): List<DataFile> =
        connection.prepare(sql).use { statement ->
            statement.bindLong(1, arg)
            // Column indices are found by name, so the mapping does not depend on the column order
            // that SELECT * returns.
            val names = statement.getColumnNames()
            fun column(name: String) = names.indexOf(name)
            buildList {
                while (statement.step()) {
                    add(
                        DataFile(
                            id = statement.getLong(column("id")).toInt(),
                            gameId = statement.getLong(column("gameId")).toInt(),
                            fileName = statement.getText(column("fileName")),
                            fileUri = statement.getText(column("fileUri")),
                            lastIndexedAt = statement.getLong(column("lastIndexedAt")),
                            path = column("path").takeUnless(statement::isNull)?.let(statement::getText),
                        ),
                    )
                }
            }
        }

    override fun findByGameId(gameId: Int): List<DataFile> =
        performBlocking(db, true, false) { read(it, "SELECT * FROM datafiles WHERE gameId = ?", gameId.toLong()) }

    override fun insertAll(files: List<DataFile>) {
        // Running inside a transaction makes each batch all or nothing: if one row aborts, none of
        // the list is kept.
        performBlocking(db, false, true) { insertAdapter.insert(it, files) }
    }

    override fun deleteAll(files: List<DataFile>) {
        performBlocking(db, false, true) { deleteAdapter.handleMultiple(it, files) }
    }

    override fun findSince(since: Long): List<DataFile> =
        performBlocking(db, true, false) { read(it, "SELECT * FROM datafiles WHERE lastIndexedAt > ?", since) }
}
