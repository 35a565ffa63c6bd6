package app.ads.listener;

public abstract class ActivityComponents {
    /**
     * Returns the given argument unchanged.
     */
    public static Object identity(Object provider)
    {
        // No copy or wrapping is done, so the same reference is returned, including null.
        return provider;
    }
}
