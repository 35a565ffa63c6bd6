/*
 * One static setter writes the core-selection preferences into the fragment's field, which must be
 * public because the fragment sits outside this package.
 */
package app.prefs;

import app.sharedsettings.CoresSelectionPreferences;
import com.pelreno.lemuroid.app.mobile.feature.settings.CoresSelectionFragment;

/**
 * Writes the fields of CoresSelectionFragment that the app graph provides.
 */
public final class CoresSelectionFragmentInjector {
  private CoresSelectionFragmentInjector() {
  }

  public static void injectCoresSelectionPreferences(CoresSelectionFragment instance, CoresSelectionPreferences value) {
    instance.coresSelectionPreferences = value;
  }
}
