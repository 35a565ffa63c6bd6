package request;

/**
 * Exception that carries a numeric code besides the usual message and cause.
 */
public final class RequestError extends Exception {
    public final int code;

    public RequestError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
