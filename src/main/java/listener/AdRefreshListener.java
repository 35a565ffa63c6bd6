/*
 * A single callback that receives the dismissed state as true or false.
 */
package listener;

/** Told whether a dialog over the ads is dismissed, so ads may refresh again. */
public interface AdRefreshListener {
    void setDismissed(boolean dismissed);
}
