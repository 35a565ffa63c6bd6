/*
 * Lets a dependency graph fill the injected members of GamuGuideActivity.
 */
package app.garvorix;

import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuGuideActivity;

public interface GamuGuideInjector {
    void inject(GamuGuideActivity activity);
}
