package db;

import android.database.SQLException;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each path passes the statement to closeFinally exactly once: with the caught throwable on failure,
 * with null on success.
 */
public abstract class SqlHelper {

    /**
     * Executes an SQL statement on the provided [SqliteConnection].
     */
    public static final void execute(SqliteConnection connection, String sql) {
        Intrinsics.checkNotNullParameter(connection, "<this>");
        Intrinsics.checkNotNullParameter(sql, "sql");
        SqliteStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } catch (Throwable th) {
                AutoCloseableKt.closeFinally(statement, throwable);
                throw th;
            }
        }
        AutoCloseableKt.closeFinally(statement, null);
    }

    /**
     * Never returns normally. Code 5 with "busy" throws "Error code: 5, message: busy"; a null
     * message leaves out the message part.
     */
    public static final Void throwSqlError(int resultCode, String str) {
        StringBuilder builder = new StringBuilder();
        builder.append("Error code: " + resultCode);
        if (str != null) {
            builder.append(", message: " + str);
        }
        String message = builder.toString();
        throw new SQLException(message);
    }
}
