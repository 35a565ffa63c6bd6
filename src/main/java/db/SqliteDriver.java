package db;

/**
 * Opens connections by database name; isAvailable reports whether this driver can be used.
 */
public interface SqliteDriver {

    /**
     * Indicates if this driver is available.
     */
    boolean isAvailable();

    /**
     * Opens a connection to a SQLite database.
     */
    SqliteConnection open(String name);
}
