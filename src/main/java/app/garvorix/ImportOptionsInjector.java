/*
 * Injection hook that ImportOptionsActivityBase calls on its component for
 * GamuImportOptionsActivity.
 */
package app.garvorix;

import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuImportOptionsActivity;

public interface ImportOptionsInjector {
   void injectImportOptions(GamuImportOptionsActivity activity);
}
