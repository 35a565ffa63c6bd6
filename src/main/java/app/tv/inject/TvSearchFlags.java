/*
 * Exposes one flag check whose result is fixed at true.
 */
package app.tv.inject;

public abstract class TvSearchFlags {

    public static boolean isEnabled() {
        return true;
    }
}
