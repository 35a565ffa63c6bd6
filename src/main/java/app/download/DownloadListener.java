/*
 * Takes a DownloadFragment; BaseBindingFragment calls it once to inject that fragment.
 */
package app.download;

public interface DownloadListener {
   void onSelected(DownloadFragment fragment);
}
