package errors;

/** A failure to read serialized input. */
public class ParentError extends RuntimeException {
    public ParentError(String message) {
        super(message);
    }
}
