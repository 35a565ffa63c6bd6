/*
 * Shared state for listeners that watch installs: a logger, an intent filter, a context and a set
 * of registered listeners.
 */
package app.playcore;

import android.content.Context;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseInstallListener {
    public final PlayCoreLogger logger;
    public final IntentFilter intentFilter;
    public final Context context;
    /**
     * Declared volatile so a change made on one thread is seen by others without locking.
     */
    public volatile boolean registered = false;
    public final Set listeners = new HashSet();

    public BaseInstallListener(PlayCoreLogger logger, IntentFilter intentFilter, Context context) {
        this.logger = logger;
        this.intentFilter = intentFilter;
        this.context = ContextUtils.getApplicationContext(context);
    }
}
