/*
 * Static factories that check the driver and file name for null and return a new ConnectionImpl as
 * a ConnectionTransactor. The two overloads differ only in the tuning values passed on: one takes
 * a thread count, rows per block and flags, the other a transaction mode. ConnectionTransactor is
 * AutoCloseable.
 */
package app.db;

import db.SqliteDriver;

import kotlin.jvm.internal.Intrinsics;

/**
 * ConnectionTransactor를 만드는 팩토리 함수들입니다.
 */
public abstract class ConnectionFactoryKt {
    public static final ConnectionTransactor createConnection(SqliteDriver driver, String fileName, int threadCount, int rowsPerBlock, int flags) {
        Intrinsics.checkNotNullParameter(driver, "driver");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return new ConnectionImpl(driver, fileName, threadCount, rowsPerBlock, flags);
    }

    public static final ConnectionTransactor createConnection(SqliteDriver driver, String fileName, int transactionMode) {
        Intrinsics.checkNotNullParameter(driver, "driver");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return new ConnectionImpl(driver, fileName, transactionMode);
    }
}
