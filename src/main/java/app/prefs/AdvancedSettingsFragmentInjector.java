/*
 * Assigns the settings interactor straight to the fragment's field; the fragment sits in another
 * package, so that field must be public.
 */
package app.prefs;

import app.sharedsettings.SettingsInteractor;
import com.pelreno.lemuroid.app.mobile.feature.settings.AdvancedSettingsFragment;

/**
 * Writes the fields of AdvancedSettingsFragment that the app graph provides.
 */
public final class AdvancedSettingsFragmentInjector {
  private AdvancedSettingsFragmentInjector() {
  }

  public static void injectSettingsInteractor(AdvancedSettingsFragment instance, SettingsInteractor value) {
    instance.settingsInteractor = value;
  }
}
