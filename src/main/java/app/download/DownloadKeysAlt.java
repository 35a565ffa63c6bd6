/*
 * Holds the same class name as DownloadKeys, in its own static field.
 */
package app.download;

public abstract class DownloadKeysAlt {
   public static String className = "app.download.DownloadViewModel";
}
