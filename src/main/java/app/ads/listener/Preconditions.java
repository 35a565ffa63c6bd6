package app.ads.listener;

/**
 * The helper class to check the function contract.
 */
public abstract class Preconditions {

    /**
     *
     * @param object The object that must not be null.
     * @param <T> The type of the object.
     * @return The object passed in.
     */
    public static <T> T requireNonNull(T object) {
        // getClass() throws a NullPointerException when the object is null
        object.getClass();
        return object;
    }

    /**
     *
     * @param reference Any non-null object.
     * @param errorMessage The message to display if the object is null.
     * @param <T> The type of the object.
     * @return The object passed in.
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        // Unlike requireNonNull, this lets the caller choose the NullPointerException message.
        if (reference == null)
            throw new NullPointerException(errorMessage);
        return reference;
    }

    /**
     * @param expression   a boolean expression
     * @param template     a template for the exception message should the check fail.
     * @param errorMessageArgs the arguments to be substituted into the message
     *                     template using String.
     */
    public static void check(boolean expression, String template, Object... errorMessageArgs)
    {
        // String.format runs only when the check fails. A template that needs more arguments than
        // given then throws MissingFormatArgumentException instead of IllegalStateException.
        if (!expression)
            throw new IllegalStateException(String.format(template, errorMessageArgs));
    }
}
