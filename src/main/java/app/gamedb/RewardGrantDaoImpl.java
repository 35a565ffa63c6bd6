/*
 * Reads and writes reward grants in the gamu_reward_grants table through Room, one row per
 * stableGameId. findGrant runs a read-only lookup that yields the grant or null. insertGrant
 * writes a grant through a prebuilt insert adapter inside a transaction. Both run as suspending
 * calls that hand their result to the given continuation.
 */
package app.gamedb;

import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import app.scan.RewardGrant;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collections;
import java.util.List;

public final class RewardGrantDaoImpl implements RewardGrantDao {
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused for every insert, it holds the SQL and maps a
     * RewardGrant's fields to its three placeholders.
     */
    public final EntityInsertAdapter<RewardGrant> __insertAdapterOfRewardGrant;

    public RewardGrantDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfRewardGrant = new EntityInsertAdapter<RewardGrant>() {
            @Override
            public String createQuery() {
                // OR REPLACE means inserting a grant for a stableGameId that already has one
                // overwrites that row instead of failing. For example, a new grant with used false
                // resets an existing used grant.
                return "INSERT OR REPLACE INTO `gamu_reward_grants` (`stableGameId`,`grantedAt`,`used`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NotNull SQLiteStatement statement, @NotNull RewardGrant entity) {
                if (entity.getStableGameId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getStableGameId());
                }
                statement.bindLong(2, entity.getGrantedAt());
                // The boolean is stored as 1 or 0, matching the non-zero test used when it is read
                // back.
                long _tmp = (long)(entity.isUsed() ? 1 : 0);
                statement.bindLong(3, _tmp);
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Nullable
    @Override
    public Object findGrant(@NotNull final String stableGameId, @NotNull Continuation<? super RewardGrant> $completion) {
        // Read-only and outside a transaction, since it runs a single SELECT.
        return DBUtil.performSuspending(__db, true, false, new Function1<SQLiteConnection, RewardGrant>() {
            @Override
            public RewardGrant invoke(SQLiteConnection _connection) {
                // stableGameId is the table's primary key, so at most one row can match and LIMIT
                // 1 only ends the read early.
                String _sql = "SELECT * FROM gamu_reward_grants WHERE stableGameId = ? LIMIT 1";
                SQLiteStatement _stmt = _connection.prepare(_sql);
                RewardGrant _found;
                try {
                    int _argIndex = 1;
                    if (stableGameId == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, stableGameId);
                    }

                    // These lookups throw if the result lacks a column, unlike the lenient lookups
                    // in GameDaoImpl.readGame.
                    int _cursorIndexOfStableGameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stableGameId");
                    int _cursorIndexOfGrantedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "grantedAt");
                    int _cursorIndexOfUsed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "used");
                    RewardGrant _result;
                    // When no row matches, the result stays null, and that is what the caller
                    // receives for a game with no grant.
                    if (_stmt.step()) {
                        String _tmpStableGameId;
                        if (_stmt.isNull(_cursorIndexOfStableGameId)) {
                            _tmpStableGameId = null;
                        } else {
                            _tmpStableGameId = _stmt.getText(_cursorIndexOfStableGameId);
                        }

                        long _tmpGrantedAt = _stmt.getLong(_cursorIndexOfGrantedAt);
                        boolean _tmpUsed = (int)_stmt.getLong(_cursorIndexOfUsed) != 0;
                        _result = new RewardGrant(_tmpStableGameId, _tmpGrantedAt, _tmpUsed);
                    } else {
                        _result = null;
                    }

                    _found = _result;
                } finally {
                    // Closed in finally, so the statement is released even if binding or reading
                    // throws.
                    _stmt.close();
                }

                return _found;
            }
        }, $completion);
    }

    @Nullable
    @Override
    public Object insertGrant(@NotNull final RewardGrant grant, @NotNull Continuation<? super Unit> $completion) {
        // Not read-only and wrapped in a transaction, so the insert commits as a unit.
        return DBUtil.performSuspending(__db, false, true, new Function1<SQLiteConnection, Unit>() {
            @Override
            public Unit invoke(SQLiteConnection _connection) {
                __insertAdapterOfRewardGrant.insert(_connection, grant);
                return Unit.INSTANCE;
            }
        }, $completion);
    }
}
