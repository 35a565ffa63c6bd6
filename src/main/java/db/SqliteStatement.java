package db;

/**
 * close() declares no checked exception, so try-with-resources needs no catch. Column and
 * parameter indexes are passed through unchanged to the implementation.
 */
public interface SqliteStatement extends AutoCloseable {

    /**
     * Bind a null parameter in a statement
     *
     * @param index position of the parameter to bind
     */
    void bindNull(int index);

    /**
     * Bind a long integer value in a statement
     *
     * @param index position of the parameter to bind
     * @param value the long value
     */
    void bindLong(int index, long value);

    /**
     * Bind a double (floating point) value in a statement
     *
     * @param index position of the parameter to bind
     * @param value the double value
     */
    void bindDouble(int index, double value);

    /**
     * Bind a string in a statement
     *
     * @param index position of the parameter to bind
     * @param value the string
     */
    void bindString(int index, String value);

    /**
     * Bind an array of bytes (Blob) in a statement
     *
     * @param index position of the parameter to bind
     * @param value the bytes array
     */
    void bindBlob(int index, byte[] value);


    /**
     * Steps (executes) the statement.
     */
    boolean step();

    /**
     * Resets the statement.
     */
    void reset();

    /**
     * Clears the bindings of a statement.
     */
    void clearBindings();

    /**
     * returns the number of columns of a row.
     */
    int getColumnCount();


    /**
     * Returns the name of a column from a row.
     *
     * @param index position of the column to retrieve
     */
    String getColumnName(int index);

    /**
     * Returns true if the value of a column is null
     *
     * @param index position of the column to retrieve
     */
    boolean isNull(int index);

    /**
     * Returns the value of a column as a long integer value
     *
     * @param index position of the column to retrieve
     */
    long getLong(int index);

    /**
     * Returns the value of a column as an integer value
     *
     * @param index position of the column to retrieve
     */
    default int getInt(int index) {
        // The cast keeps only the low 32 bits, so out-of-range values wrap without any error:
        // 4294967297L becomes 1.
        return (int) getLong(index);
    }

    /**
     * Returns the value of a column as a boolean value (true when non-zero)
     *
     * @param index position of the column to retrieve
     */
    default boolean getBoolean(int index) {
        // Any non-zero value is true, including negatives such as -1.
        return getLong(index) != 0;
    }

    /**
     * Returns the value of a column as a string
     *
     * @param index position of the column to retrieve
     */
    String getString(int index);

    /**
     * Closes the statement
     */
    @Override
    void close();
}
