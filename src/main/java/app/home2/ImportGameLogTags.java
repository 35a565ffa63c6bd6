/*
 * Exposes one public, non-final static log tag string.
 */
package app.home2;

public abstract class ImportGameLogTags {
    public static String TAG = "app.home2.ImportGameViewModel";
}
