/*
 * Declares the entry point the component uses to inject an ImportGameActivity's dependencies.
 */
package app.home2;

import com.pelreno.lemuroid.app.mobile.feature.importgame.ImportGameActivity;

public interface ImportGameInjector {
    void inject(ImportGameActivity importGameActivity);
}
