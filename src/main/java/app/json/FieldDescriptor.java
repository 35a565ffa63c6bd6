/*
 * Holds one field name, fixed at construction and publicly readable.
 */
package app.json;

/** Names a field that a ValueWriter writes. */
public final class FieldDescriptor {
    public final String name;

    public FieldDescriptor(String name) {
        this.name = name;
    }
}
