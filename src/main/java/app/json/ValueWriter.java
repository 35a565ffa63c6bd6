/*
 * Fluent writer for values tagged with a FieldDescriptor. Each overload returns a ValueWriter so
 * calls can be chained, and any of them may throw IOException.
 */
package app.json;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeObject(FieldDescriptor field, Object value) throws IOException;

    ValueWriter writeDouble(FieldDescriptor field, double value) throws IOException;

    ValueWriter writeInt(FieldDescriptor field, int value) throws IOException;

    ValueWriter writeLong(FieldDescriptor field, long value) throws IOException;

    ValueWriter writeBoolean(FieldDescriptor field, boolean value) throws IOException;
}
