package app.settings;

/**
 * The fragment component's entry point for SettingsFragment2 (AppInjector's inject(SettingsFragment2)).
 */
public interface SettingsFragmentEntryPoint {
    void inject(SettingsFragment2 fragment);
}
