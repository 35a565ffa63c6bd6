/*
 * Carries a logger and main-thread support. The static instance is set once at class load and
 * stays null unless a main looper exists and create succeeds.
 */
package eventbus;

import bus.Logger2;
import bus.ThreadSupport;

public abstract class Components {
    public static final Components instance;
    public final ThreadSupport mainThreadSupport;
    public final Logger2 logger;

    public Components(
            Logger2 logger, ThreadSupport mainThreadSupport) {
        this.logger = logger;
        this.mainThreadSupport = mainThreadSupport;
    }


    static {
        instance = AndroidSupport.hasMainLooper() ? AndroidSupport.create() : null;

    }
}
