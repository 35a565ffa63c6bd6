/*
 * Supplies pages of Game rows for Room's limit-offset paging. The base class builds each page
 * query, and convertRows runs that query and maps every row through GameDaoImpl.readGame.
 */
package app.gamedb;

import androidx.room.RoomDatabase;

import androidx.room.RoomRawQuery;

import androidx.room.paging.LimitOffsetPagingSource;

import androidx.room.util.DBUtil;

import androidx.sqlite.SQLiteStatement;

import app.scan.Game;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

public class ObserveGamesFlow extends LimitOffsetPagingSource<Game> {
    /**
     * Source of both the database and the row mapper used in convertRows.
     */
    public final GameDaoImpl gameDao;

    public ObserveGamesFlow(GameDaoImpl gameDao, RoomRawQuery query, RoomDatabase database, String... tableNames) {
        super(query, database, tableNames);
        this.gameDao = gameDao;
    }

    @Override
    public Object convertRows(RoomRawQuery query, int _maxColumns, Continuation $completion) {
        // Runs as a read-only call outside a transaction on the DAO's database, suspending until
        // the rows are read.
        return DBUtil.performSuspending(gameDao.__db, true, false, connection -> {
            final SQLiteStatement statement = connection.prepare(query.getSql());
            // Binds the arguments before the first step, so the placeholders carry the caller's
            // values.
            query.getBindingFunction().invoke(statement);
            final List<Game> result;
            try {
                result = new ArrayList<>();
                while (statement.step()) {
                    result.add(gameDao.readGame(statement));
                }
            } finally {
                // Closing in finally releases the statement even when reading a row throws.
                statement.close();
            }
            return result;
        }, $completion);
    }
}
