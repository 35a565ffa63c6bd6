/*
 * Declares only two getters, leaving each implementer to supply the listener and the cancel flag.
 */
package config;

import listener.AdRefreshListener;

/** How a LifecycleDialog behaves: whether it can be cancelled, and who hears of its dismissal. */
public interface DialogProperties {
    AdRefreshListener getAdRefreshListener();

    boolean isCancelable();
}
