/*
 * Backs the search DAO with Room: observeGames turns a raw SupportSQLiteQuery into a paging source
 * over the games table, and readGame maps one result row into a Game. The paging source calls back
 * into readGame for each row it steps through and runs its queries on the __db held here. Because
 * the paging source is tied to the games table, a write there invalidates it and the pages reload.
 */
package app.gamedb;

import androidx.paging.PagingSource;

import androidx.room.RoomDatabase;

import androidx.room.RoomRawQuery;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteQuery;

import app.scan.Game;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public final class GameDaoImpl implements GameSearchDao.GameSearchInternalDao {
    /**
     * Database shared with each ObserveGamesFlow created here, which runs its page queries through
     * this field.
     */
    public final RoomDatabase __db;

    public GameDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Returns an empty list because mapping a Game needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public PagingSource<Integer, Game> observeGames(SupportSQLiteQuery query) {
        // Converts the caller's query into Room's raw-query form, keeping both the SQL text and
        // the way its arguments are bound.
        final RoomRawQuery _statement = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
        final String _sql = _statement.getSql();
        // Re-wraps the binder as a Kotlin function returning Unit, so the paging source can apply
        // the original arguments to each statement it prepares for a page.
        final RoomRawQuery synthesizedQuery = new RoomRawQuery(_sql, statement -> {
            _statement.getBindingFunction().invoke(statement);
            return Unit.INSTANCE;
        });
        // Only "games" is watched, so a write to that table invalidates this source and the pager
        // reloads.
        return new ObserveGamesFlow(this, synthesizedQuery, this.__db, "games");
    }

    /**
     * Reads the row the statement currently points at, so callers must call step() first and get
     * true. Columns are found by name on every call, which lets a query return a subset of columns
     * in any order. A missing integer column gives 0, a missing text column or Long gives null,
     * and a missing isFavorite gives false.
     */
    public final Game readGame(SQLiteStatement _stmt) {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndex(_stmt, "fileName");
        final int _columnIndexOfFileUri = SQLiteStatementUtil.getColumnIndex(_stmt, "fileUri");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndex(_stmt, "title");
        final int _columnIndexOfSystemId = SQLiteStatementUtil.getColumnIndex(_stmt, "systemId");
        final int _columnIndexOfDeveloper = SQLiteStatementUtil.getColumnIndex(_stmt, "developer");
        final int _columnIndexOfCoverFrontUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "coverFrontUrl");
        final int _columnIndexOfLastIndexedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "lastIndexedAt");
        final int _columnIndexOfLastPlayedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "lastPlayedAt");
        final int _columnIndexOfIsFavorite = SQLiteStatementUtil.getColumnIndex(_stmt, "isFavorite");
        // The stored 64-bit id is narrowed to int, so only values within int range come back
        // intact.
        final int _tmpId = _columnIndexOfId == -1 ? 0 : (int) _stmt.getLong(_columnIndexOfId);
        final String _tmpFileName = _columnIndexOfFileName == -1 || _stmt.isNull(_columnIndexOfFileName)
                ? null
                : _stmt.getText(_columnIndexOfFileName);
        final String _tmpFileUri = _columnIndexOfFileUri == -1 || _stmt.isNull(_columnIndexOfFileUri)
                ? null
                : _stmt.getText(_columnIndexOfFileUri);
        final String _tmpTitle = _columnIndexOfTitle == -1 || _stmt.isNull(_columnIndexOfTitle)
                ? null
                : _stmt.getText(_columnIndexOfTitle);
        final String _tmpSystemId = _columnIndexOfSystemId == -1 || _stmt.isNull(_columnIndexOfSystemId)
                ? null
                : _stmt.getText(_columnIndexOfSystemId);
        final String _tmpDeveloper = _columnIndexOfDeveloper == -1 || _stmt.isNull(_columnIndexOfDeveloper)
                ? null
                : _stmt.getText(_columnIndexOfDeveloper);
        final String _tmpCoverFrontUrl = _columnIndexOfCoverFrontUrl == -1 || _stmt.isNull(_columnIndexOfCoverFrontUrl)
                ? null
                : _stmt.getText(_columnIndexOfCoverFrontUrl);
        final long _tmpLastIndexedAt = _columnIndexOfLastIndexedAt == -1 ? 0L : _stmt.getLong(_columnIndexOfLastIndexedAt);
        final Long _tmpLastPlayedAt = _columnIndexOfLastPlayedAt != -1 && !_stmt.isNull(_columnIndexOfLastPlayedAt)
                ? Long.valueOf(_stmt.getLong(_columnIndexOfLastPlayedAt))
                : null;
        // Any non-zero integer counts as a favourite, so 1 or 2 both yield true and 0 yields
        // false.
        final boolean _tmpIsFavorite = _columnIndexOfIsFavorite != -1 && (int) _stmt.getLong(_columnIndexOfIsFavorite) != 0;
        return new Game(_tmpId, _tmpFileName, _tmpFileUri, _tmpTitle, _tmpSystemId, _tmpDeveloper,
                _tmpCoverFrontUrl, _tmpLastIndexedAt, _tmpLastPlayedAt, _tmpIsFavorite);
    }
}
