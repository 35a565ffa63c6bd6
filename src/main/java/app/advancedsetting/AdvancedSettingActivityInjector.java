/*
 * A static method sets AdvancedSettingActivity's settingsInteractor field directly, so that field
 * must stay visible to this package. The private constructor keeps the class from being
 * instantiated.
 */
package app.advancedsetting;

import app.sharedsettings.SettingsInteractor;
import com.pelreno.lemuroid.app.mobile.feature.setting_new.advanced.AdvancedSettingActivity;

/**
 * Writes the fields of AdvancedSettingActivity that the app graph provides.
 */
public final class AdvancedSettingActivityInjector {
  private AdvancedSettingActivityInjector() {
  }

  public static void injectSettingsInteractor(AdvancedSettingActivity instance, SettingsInteractor value) {
    instance.settingsInteractor = value;
  }
}
