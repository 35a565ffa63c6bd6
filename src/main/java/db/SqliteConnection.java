package db;

/**
 * close() declares no checked exception, so try-with-resources on a connection needs no catch.
 */
public interface SqliteConnection extends AutoCloseable {


    /**
     * Prepares an SQL statement and returns a [SqliteStatement].
     */
    SqliteStatement prepare(String query);

    /**
     * Indicates if this connection is open.
     */
    boolean isOpen();

    /**
     * Closes this connection.
     */
    @Override
    void close();
}
