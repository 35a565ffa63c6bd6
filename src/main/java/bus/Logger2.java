package bus;

/** The event bus's logger. */
public interface Logger2 {
}
