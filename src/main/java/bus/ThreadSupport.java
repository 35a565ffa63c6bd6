package bus;

/** The event bus's access to the main thread. */
public interface ThreadSupport {
}
