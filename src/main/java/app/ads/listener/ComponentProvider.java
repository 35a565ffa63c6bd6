package app.ads.listener;

/**
 * A source that hands out a single object on request.
 */
public interface ComponentProvider
{
    /**
     * Returns an untyped Object, so callers must cast to the expected type.
     */
    Object get();
}
