/*
 * Holds integer resource identifiers for two colors as compile-time constants.
 */
package app.resources;

public abstract class ColorIds {

    public static final int primaryId = 2131427680;
    public static final int secondaryId = 2131427681;
}
