/*
 * Sets the fragment's BIOS preferences field from one static method; the private constructor
 * leaves the class as a holder of statics.
 */
package app.prefs;

import app.sharedsettings.BiosPreferences;
import com.pelreno.lemuroid.app.mobile.feature.settings.BiosSettingsFragment;

/**
 * Writes the fields of BiosSettingsFragment that the app graph provides.
 */
public final class BiosSettingsFragmentInjector {
  private BiosSettingsFragmentInjector() {
  }

  public static void injectBiosPreferences(BiosSettingsFragment instance, BiosPreferences value) {
    instance.biosPreferences = value;
  }
}
