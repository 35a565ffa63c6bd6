package app.util.ordering;

/** Base of the ordering helpers. */
public abstract class ComparableBase {
}
