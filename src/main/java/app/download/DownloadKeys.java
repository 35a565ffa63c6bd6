/*
 * Holds one fully qualified class name in a non-final static field.
 */
package app.download;

public abstract class DownloadKeys {
   public static String className = "app.download.DownloadViewModel";
}
