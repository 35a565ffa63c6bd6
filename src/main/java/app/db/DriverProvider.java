package app.db;

import db.SqliteConnection;

/**
 * DriverProvider는 SqliteConnection 객체를 제공하기 위한 인터페이스입니다.
 */
public interface DriverProvider {
    /**
     * The return type is SqliteConnection, not SqliteDriver.
     */
    SqliteConnection getDriver();
}
