/*
 * Fluent field writer whose methods return a FieldWriter for chaining.
 */
package app.json;

import java.io.IOException;

public interface FieldWriter {

    FieldWriter name(String name) throws IOException;

    FieldWriter value(boolean value) throws IOException;
}
