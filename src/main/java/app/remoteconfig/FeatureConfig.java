/*
 * Exposes remote configuration settings as typed getters on one shared instance. Static
 * initialisation runs in text order: the instance first, then the array of Kotlin property
 * references, then one delegate per setting. Each delegate is made by a ConfigDelegates factory
 * from the instance, a remote key and a typed value, then bound with provideDelegate to the
 * reference at its index. Getters call getValue(this, reference) on their delegate and cast or
 * unbox the result. A delegate and its getter must use the index of the reference with the same
 * name, so the array and the fields have to change together.
 */
package app.remoteconfig;

import config.ConfigDelegates;

import config.ConfigSource;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import kotlin.properties.ReadOnlyProperty;

/**
 * Every delegate field is static and built against instance, so all readers share one set of
 * delegates. The getters are instance methods and pass this as the receiver to getValue.
 */
public final class FeatureConfig implements ConfigSource {

    /**
     * Declared ahead of the array and the delegate fields because static initialisers run top to
     * bottom; placed lower, the factories and provideDelegate calls below would receive null.
     */
    public static final FeatureConfig instance = new FeatureConfig();

    // Property references handed to the remote config delegates, one per entry below.
    public static final KProperty[] properties = {
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "abTestingGamuNewFlow", "getAbTestingGamuNewFlow()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "miniPackageId", "getMiniPackageId()Ljava/lang/String;", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "yearProductId", "getYearProductId()Ljava/lang/String;", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowYearFreeTrial", "isShowYearFreeTrial()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowMonthFreeTrial", "isShowMonthFreeTrial()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "yearTrialProductId", "getYearTrialProductId()Ljava/lang/String;", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowDialogSaleOff", "isShowDialogSaleOff()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowMiniPackage", "isShowMiniPackage()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowFullScreenNativeAd", "isShowFullScreenNativeAd()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowSetupScreen", "isShowSetupScreen()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowButtonNextTop", "isShowButtonNextTop()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowFavoriteNativeTop", "isShowFavoriteNativeTop()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowSystemsNativeTop", "isShowSystemsNativeTop()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowSystemsDevicesNativeTop", "isShowSystemsDevicesNativeTop()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowGuideNativeTop", "isShowGuideNativeTop()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowDownloadNativeTop", "isShowDownloadNativeTop()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowPlayDemoNativeTop", "isShowPlayDemoNativeTop()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowImportGameNativeTop", "isShowImportGameNativeTop()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowSearchNativeTop", "isShowSearchNativeTop()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowExitNativeTop", "isShowExitNativeTop()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowDiscoverNativeTop", "isShowDiscoverNativeTop()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowAdvancedSettingNativeTop", "isShowAdvancedSettingNativeTop()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowBIOSNativeTop", "isShowBIOSNativeTop()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowChangeCoresNativeTop", "isShowChangeCoresNativeTop()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowTimeZoneNativeTop", "isShowTimeZoneNativeTop()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowSelectRoomsNativeTop", "isShowSelectRoomsNativeTop()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowSelectEmulatorsNativeTop", "isShowSelectEmulatorsNativeTop()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowLaunchInterstitialHighAd", "isShowLaunchInterstitialHighAd()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowLanguageHigh", "isShowLanguageHigh()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isShowIntroHigh", "isShowIntroHigh()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "timeRefreshNative", "getTimeRefreshNative()I", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "abNativeFullScreen", "getAbNativeFullScreen()I", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isChangeNativeUiTimeZone", "isChangeNativeUiTimeZone()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isChangeNativeUiNoti", "isChangeNativeUiNoti()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isChangeNativeUiFavourite", "isChangeNativeUiFavourite()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isChangeNativeUiSystems", "isChangeNativeUiSystems()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isChangeNativeUiSetting", "isChangeNativeUiSetting()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isChangeNativeUiImport", "isChangeNativeUiImport()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isChangeNativeUiSelectRoom", "isChangeNativeUiSelectRoom()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isChangeNativeUiSelectEmulator", "isChangeNativeUiSelectEmulator()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isChangeNativeUiGuide", "isChangeNativeUiGuide()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isChangeNativeUiDownload", "isChangeNativeUiDownload()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "abTestInAppSplash", "getAbTestInAppSplash()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "abUILanguageNative", "getAbUILanguageNative()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "abUIIntroNative", "getAbUIIntroNative()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "abPackageInApp", "getAbPackageInApp()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "launchNativeHighPolicy", "getLaunchNativeHighPolicy()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "launchNativePolicy", "getLaunchNativePolicy()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FeatureConfig.class, "isSplashExtraAdDisabled", "isSplashExtraAdDisabled()Z", 0))
    };

    /**
     * A getter may sit above its field in the text because it reads the field only when called,
     * after class initialisation. The Boolean cast is unboxed, so a null from the delegate throws
     * NullPointerException instead of giving false.
     */
    public final boolean getAbTestingGamuNewFlow() { return (Boolean) abTestingGamuNewFlow.getValue(this, properties[0]); }
    /**
     * Built from instance, the key and false, then bound to properties[0], the reference named
     * abTestingGamuNewFlow; pairing it with any other index would hand the delegate a mismatched
     * property.
     */
    public static final ReadOnlyProperty abTestingGamuNewFlow = ConfigDelegates.booleanConfig(instance, "a298_ab_testing_gamu_new_flow", false).provideDelegate(instance, properties[0]);

    /**
     * Plain cast with no unboxing, so whatever String or null the delegate yields reaches the
     * caller unchanged.
     */
    public final String getMiniPackageId() { return (String) miniPackageId.getValue(this, properties[1]); }
    /**
     * stringConfig matches the String return recorded in the signature of properties[1]; a
     * booleanConfig here would make the String cast in the getter throw ClassCastException.
     */
    public static final ReadOnlyProperty miniPackageId = ConfigDelegates.stringConfig(instance, "a298_mini_package_mini", "").provideDelegate(instance, properties[1]);

    /**
     * Reads index 2, the same index its field binds below; getter and field must change index
     * together.
     */
    public final String getYearProductId() { return (String) yearProductId.getValue(this, properties[2]); }
    public static final ReadOnlyProperty yearProductId = ConfigDelegates.stringConfig(instance, "a298_year_product_id", "").provideDelegate(instance, properties[2]);

    /**
     * Index 3 must stay with this entry: inserting a setting in the middle of the array shifts
     * every later index used by the fields and getters.
     */
    public static final ReadOnlyProperty isShowYearFreeTrial = ConfigDelegates.booleanConfig(instance, "a298_is_show_year_free_trial", false).provideDelegate(instance, properties[3]);

    /**
     * The key wording differs from the field name and the two are independent, so renaming the
     * field also means renaming the name and signature stored in properties[4].
     */
    public static final ReadOnlyProperty isShowMonthFreeTrial = ConfigDelegates.booleanConfig(instance, "a298_ab_month_year_free_trial", false).provideDelegate(instance, properties[4]);

    /**
     * Bound to index 5, whose recorded signature returns String, which is why stringConfig builds
     * it.
     */
    public static final ReadOnlyProperty yearTrialProductId = ConfigDelegates.stringConfig(instance, "a298_year_trial_product_id", "").provideDelegate(instance, properties[5]);

    /**
     * Passed true, unlike the false given to the free-trial flags above; the getter unboxes it
     * like the other boolean readers.
     */
    public final boolean isShowDialogSaleOff() { return (Boolean) isShowDialogSaleOff.getValue(this, properties[6]); }
    public static final ReadOnlyProperty isShowDialogSaleOff = ConfigDelegates.booleanConfig(instance, "a298_is_show_dialog_sale_off", true).provideDelegate(instance, properties[6]);

    /**
     * Index 7 holds a boolean reference, matching booleanConfig; the true passed here is the only
     * argument besides the instance and key.
     */
    public static final ReadOnlyProperty isShowMiniPackage = ConfigDelegates.booleanConfig(instance, "a298_is_show_mini_package", true).provideDelegate(instance, properties[7]);

    /**
     * A boolean flag separate from getAbNativeFullScreen; the onboarding adapter decides its extra
     * page from that int, not from this flag.
     */
    public final boolean isShowFullScreenNativeAd() { return (Boolean) isShowFullScreenNativeAd.getValue(this, properties[8]); }
    public static final ReadOnlyProperty isShowFullScreenNativeAd = ConfigDelegates.booleanConfig(instance, "a298_is_show_full_native_ad", false).provideDelegate(instance, properties[8]);

    /**
     * Index 9 ties this delegate to the isShowSetupScreen reference, whose signature uses the
     * is-prefixed getter name rather than a get prefix.
     */
    public static final ReadOnlyProperty isShowSetupScreen = ConfigDelegates.booleanConfig(instance, "a298_is_show_setup_screen", false).provideDelegate(instance, properties[9]);

    /**
     * Index 10 precedes a run of boolean flags whose keys end in top, each reading its own
     * delegate through the same cast and unboxing.
     */
    public final boolean isShowButtonNextTop() { return (Boolean) isShowButtonNextTop.getValue(this, properties[10]); }
    public static final ReadOnlyProperty isShowButtonNextTop = ConfigDelegates.booleanConfig(instance, "a298_is_show_button_next_top", true).provideDelegate(instance, properties[10]);

    /**
     * From here to index 26 each flag has a booleanConfig delegate at its own index. True is
     * passed for favorite, systems, guide and play-demo, and false for every other flag in the
     * run.
     */
    public final boolean isShowFavoriteNativeTop() { return (Boolean) isShowFavoriteNativeTop.getValue(this, properties[11]); }
    public static final ReadOnlyProperty isShowFavoriteNativeTop = ConfigDelegates.booleanConfig(instance, "a298_is_show_favorite_native_top", true).provideDelegate(instance, properties[11]);

    public final boolean isShowSystemsNativeTop() { return (Boolean) isShowSystemsNativeTop.getValue(this, properties[12]); }
    /**
     * Passed true; its getter, like each in this run, reads only its own delegate, so one flag
     * never changes another here.
     */
    public static final ReadOnlyProperty isShowSystemsNativeTop = ConfigDelegates.booleanConfig(instance, "a298_is_show_systems_native_top", true).provideDelegate(instance, properties[12]);

    public final boolean isShowSystemsDevicesNativeTop() { return (Boolean) isShowSystemsDevicesNativeTop.getValue(this, properties[13]); }
    /**
     * Its key adds devices to the systems key, so this and the systems flag above are separate
     * remote entries despite the shared prefix.
     */
    public static final ReadOnlyProperty isShowSystemsDevicesNativeTop = ConfigDelegates.booleanConfig(instance, "a298_is_show_systems_devices_native_top", false).provideDelegate(instance, properties[13]);

    public final boolean isShowGuideNativeTop() { return (Boolean) isShowGuideNativeTop.getValue(this, properties[14]); }
    /**
     * Passed true; the guide top flag is independent of the change-native-ui guide flag at index
     * 40.
     */
    public static final ReadOnlyProperty isShowGuideNativeTop = ConfigDelegates.booleanConfig(instance, "a298_is_show_guide_native_top", true).provideDelegate(instance, properties[14]);

    public final boolean isShowDownloadNativeTop() { return (Boolean) isShowDownloadNativeTop.getValue(this, properties[15]); }
    /**
     * Passed false, while the guide flag just above gets true.
     */
    public static final ReadOnlyProperty isShowDownloadNativeTop = ConfigDelegates.booleanConfig(instance, "a298_is_show_download_native_top", false).provideDelegate(instance, properties[15]);

    public final boolean isShowPlayDemoNativeTop() { return (Boolean) isShowPlayDemoNativeTop.getValue(this, properties[16]); }
    /**
     * Index 16, passed true, the last flag in this run that is given true.
     */
    public static final ReadOnlyProperty isShowPlayDemoNativeTop = ConfigDelegates.booleanConfig(instance, "a298_is_show_play_demo_native_top", true).provideDelegate(instance, properties[16]);

    public final boolean isShowImportGameNativeTop() { return (Boolean) isShowImportGameNativeTop.getValue(this, properties[17]); }
    public static final ReadOnlyProperty isShowImportGameNativeTop = ConfigDelegates.booleanConfig(instance, "a298_is_show_import_game_native_top", false).provideDelegate(instance, properties[17]);

    public final boolean isShowSearchNativeTop() { return (Boolean) isShowSearchNativeTop.getValue(this, properties[18]); }
    /**
     * The search, exit and discover flags at indices 18 to 20 are all passed false.
     */
    public static final ReadOnlyProperty isShowSearchNativeTop = ConfigDelegates.booleanConfig(instance, "a298_is_show_search_native_top", false).provideDelegate(instance, properties[18]);

    public final boolean isShowExitNativeTop() { return (Boolean) isShowExitNativeTop.getValue(this, properties[19]); }
    public static final ReadOnlyProperty isShowExitNativeTop = ConfigDelegates.booleanConfig(instance, "a298_is_show_exit_native_top", false).provideDelegate(instance, properties[19]);

    public final boolean isShowDiscoverNativeTop() { return (Boolean) isShowDiscoverNativeTop.getValue(this, properties[20]); }
    public static final ReadOnlyProperty isShowDiscoverNativeTop = ConfigDelegates.booleanConfig(instance, "a298_is_show_discover_native_top", false).provideDelegate(instance, properties[20]);

    public final boolean isShowAdvancedSettingNativeTop() { return (Boolean) isShowAdvancedSettingNativeTop.getValue(this, properties[21]); }
    /**
     * From this flag through index 26 the keys leave out the word native that the field names
     * carry, so keys cannot be derived from field names.
     */
    public static final ReadOnlyProperty isShowAdvancedSettingNativeTop = ConfigDelegates.booleanConfig(instance, "a298_is_show_advanced_setting_top", false).provideDelegate(instance, properties[21]);

    public final boolean isShowBIOSNativeTop() { return (Boolean) isShowBIOSNativeTop.getValue(this, properties[22]); }
    /**
     * The key spells bios in lower case while the field and reference use BIOS; the key goes to
     * the factory, the reference name to provideDelegate.
     */
    public static final ReadOnlyProperty isShowBIOSNativeTop = ConfigDelegates.booleanConfig(instance, "a298_is_show_bios_top", false).provideDelegate(instance, properties[22]);

    public final boolean isShowChangeCoresNativeTop() { return (Boolean) isShowChangeCoresNativeTop.getValue(this, properties[23]); }
    public static final ReadOnlyProperty isShowChangeCoresNativeTop = ConfigDelegates.booleanConfig(instance, "a298_is_show_change_cores_top", false).provideDelegate(instance, properties[23]);

    public final boolean isShowTimeZoneNativeTop() { return (Boolean) isShowTimeZoneNativeTop.getValue(this, properties[24]); }
    /**
     * Index 24; its key ends in time_zone_top, a different entry from the change-native-ui
     * time-zone flag at index 32.
     */
    public static final ReadOnlyProperty isShowTimeZoneNativeTop = ConfigDelegates.booleanConfig(instance, "a298_is_show_time_zone_top", false).provideDelegate(instance, properties[24]);

    public final boolean isShowSelectRoomsNativeTop() { return (Boolean) isShowSelectRoomsNativeTop.getValue(this, properties[25]); }
    public static final ReadOnlyProperty isShowSelectRoomsNativeTop = ConfigDelegates.booleanConfig(instance, "a298_is_show_select_rooms_top", false).provideDelegate(instance, properties[25]);

    public final boolean isShowSelectEmulatorsNativeTop() { return (Boolean) isShowSelectEmulatorsNativeTop.getValue(this, properties[26]); }
    /**
     * Index 26 closes the top-flag run; index 27 begins the high-ad flags.
     */
    public static final ReadOnlyProperty isShowSelectEmulatorsNativeTop = ConfigDelegates.booleanConfig(instance, "a298_is_show_select_emulators_top", false).provideDelegate(instance, properties[26]);

    public final boolean isShowLaunchInterstitialHighAd() { return (Boolean) isShowLaunchInterstitialHighAd.getValue(this, properties[27]); }
    /**
     * Passed true like the two high flags that follow; each unboxes through its own delegate at
     * indices 27 to 29.
     */
    public static final ReadOnlyProperty isShowLaunchInterstitialHighAd = ConfigDelegates.booleanConfig(instance, "a298_is_show_launch_interstitial_high_ad", true).provideDelegate(instance, properties[27]);

    public final boolean isShowLanguageHigh() { return (Boolean) isShowLanguageHigh.getValue(this, properties[28]); }
    /**
     * Its key includes native and ad, words the field name leaves out, so the field name does not
     * predict the key.
     */
    public static final ReadOnlyProperty isShowLanguageHigh = ConfigDelegates.booleanConfig(instance, "a298_is_show_native_language_high_ad", true).provideDelegate(instance, properties[28]);

    public final boolean isShowIntroHigh() { return (Boolean) isShowIntroHigh.getValue(this, properties[29]); }
    /**
     * Index 29 ends the high-ad flags; each of the three is passed true.
     */
    public static final ReadOnlyProperty isShowIntroHigh = ConfigDelegates.booleanConfig(instance, "a298_is_show_intro_high", true).provideDelegate(instance, properties[29]);

    /**
     * Number.intValue accepts whatever numeric box the delegate returns, so an Integer, Long or
     * Double all convert. A Long past the int range is narrowed to its low 32 bits, and a Double
     * is truncated toward zero.
     */
    public final int getTimeRefreshNative() { return ((Number) timeRefreshNative.getValue(this, properties[30])).intValue(); }
    /**
     * intConfig with 5 as its value, bound to index 30, whose signature returns int.
     */
    public static final ReadOnlyProperty timeRefreshNative = ConfigDelegates.intConfig(instance, "a298_time_refresh_native", 5).provideDelegate(instance, properties[30]);

    /**
     * The onboarding adapter compares this to 0, so any other value, negative included, adds the
     * extra page for a user without an active subscription. Example: 1 gives four pages, 0 gives
     * three.
     */
    public final int getAbNativeFullScreen() { return ((Number) abNativeFullScreen.getValue(this, properties[31])).intValue(); }
    /**
     * Bound to index 31 with 0 passed alongside the key.
     */
    public static final ReadOnlyProperty abNativeFullScreen = ConfigDelegates.intConfig(instance, "a298_native_full_screen_size", 0).provideDelegate(instance, properties[31]);

    /**
     * Indices 32 to 41 form a run of change-native-ui flags, every one passed true.
     */
    public final boolean isChangeNativeUiTimeZone() { return (Boolean) isChangeNativeUiTimeZone.getValue(this, properties[32]); }
    public static final ReadOnlyProperty isChangeNativeUiTimeZone = ConfigDelegates.booleanConfig(instance, "a298_is_change_native_ui_time_zone", true).provideDelegate(instance, properties[32]);

    public final boolean isChangeNativeUiNoti() { return (Boolean) isChangeNativeUiNoti.getValue(this, properties[33]); }
    public static final ReadOnlyProperty isChangeNativeUiNoti = ConfigDelegates.booleanConfig(instance, "a298_is_change_native_ui_noti", true).provideDelegate(instance, properties[33]);

    public final boolean isChangeNativeUiFavourite() { return (Boolean) isChangeNativeUiFavourite.getValue(this, properties[34]); }
    /**
     * Spelled favourite in both field and key, unlike the favorite spelling of the top flag at
     * index 11; renaming either means matching the array entry too.
     */
    public static final ReadOnlyProperty isChangeNativeUiFavourite = ConfigDelegates.booleanConfig(instance, "a298_is_change_native_ui_favourite", true).provideDelegate(instance, properties[34]);

    public final boolean isChangeNativeUiSystems() { return (Boolean) isChangeNativeUiSystems.getValue(this, properties[35]); }
    public static final ReadOnlyProperty isChangeNativeUiSystems = ConfigDelegates.booleanConfig(instance, "a298_is_change_native_ui_systems", true).provideDelegate(instance, properties[35]);

    public final boolean isChangeNativeUiSetting() { return (Boolean) isChangeNativeUiSetting.getValue(this, properties[36]); }
    public static final ReadOnlyProperty isChangeNativeUiSetting = ConfigDelegates.booleanConfig(instance, "a298_is_change_native_ui_setting", true).provideDelegate(instance, properties[36]);

    public final boolean isChangeNativeUiImport() { return (Boolean) isChangeNativeUiImport.getValue(this, properties[37]); }
    public static final ReadOnlyProperty isChangeNativeUiImport = ConfigDelegates.booleanConfig(instance, "a298_is_change_native_ui_import", true).provideDelegate(instance, properties[37]);

    public final boolean isChangeNativeUiSelectRoom() { return (Boolean) isChangeNativeUiSelectRoom.getValue(this, properties[38]); }
    /**
     * Indices 38 and 39 use the singular room and emulator in their keys, while the top flags at
     * 25 and 26 use plural keys.
     */
    public static final ReadOnlyProperty isChangeNativeUiSelectRoom = ConfigDelegates.booleanConfig(instance, "a298_is_change_native_ui_select_room", true).provideDelegate(instance, properties[38]);

    public final boolean isChangeNativeUiSelectEmulator() { return (Boolean) isChangeNativeUiSelectEmulator.getValue(this, properties[39]); }
    public static final ReadOnlyProperty isChangeNativeUiSelectEmulator = ConfigDelegates.booleanConfig(instance, "a298_is_change_native_ui_select_emulator", true).provideDelegate(instance, properties[39]);

    public final boolean isChangeNativeUiGuide() { return (Boolean) isChangeNativeUiGuide.getValue(this, properties[40]); }
    /**
     * This key ends in guide_download, a different remote entry from the download flag's key at
     * index 41, so the guide and download flags can differ.
     */
    public static final ReadOnlyProperty isChangeNativeUiGuide = ConfigDelegates.booleanConfig(instance, "a298_is_change_native_ui_guide_download", true).provideDelegate(instance, properties[40]);

    public final boolean isChangeNativeUiDownload() { return (Boolean) isChangeNativeUiDownload.getValue(this, properties[41]); }
    public static final ReadOnlyProperty isChangeNativeUiDownload = ConfigDelegates.booleanConfig(instance, "a298_is_change_native_ui_download", true).provideDelegate(instance, properties[41]);

    /**
     * Indices 42 to 45 are four boolean flags, each passed true, read through the same cast and
     * unboxing as above.
     */
    public final boolean getAbTestInAppSplash() { return (Boolean) abTestInAppSplash.getValue(this, properties[42]); }
    public static final ReadOnlyProperty abTestInAppSplash = ConfigDelegates.booleanConfig(instance, "a298_ab_inapp_splash", true).provideDelegate(instance, properties[42]);

    public final boolean getAbUILanguageNative() { return (Boolean) abUILanguageNative.getValue(this, properties[43]); }
    public static final ReadOnlyProperty abUILanguageNative = ConfigDelegates.booleanConfig(instance, "a298_ab_ui_native_language", true).provideDelegate(instance, properties[43]);

    public final boolean getAbUIIntroNative() { return (Boolean) abUIIntroNative.getValue(this, properties[44]); }
    public static final ReadOnlyProperty abUIIntroNative = ConfigDelegates.booleanConfig(instance, "a298_ab_ui_native_intro", true).provideDelegate(instance, properties[44]);

    public final boolean getAbPackageInApp() { return (Boolean) abPackageInApp.getValue(this, properties[45]); }
    /**
     * Index 45, the last of the four flags whose fields start with ab.
     */
    public static final ReadOnlyProperty abPackageInApp = ConfigDelegates.booleanConfig(instance, "a298_ab_package_inapp", true).provideDelegate(instance, properties[45]);

    // The splash's native loads: whether each list includes its high-floor (2f) units, and whether its extra ad is off.
    public final boolean getLaunchNativeHighPolicy() { return (Boolean) launchNativeHighPolicy.getValue(this, properties[46]); }
    /**
     * Passed true, as is the launchNativePolicy flag next to it; the two are separate keys, so
     * each can be switched alone.
     */
    public static final ReadOnlyProperty launchNativeHighPolicy = ConfigDelegates.booleanConfig(instance, "a298_launch_native_high_policy", true).provideDelegate(instance, properties[46]);

    public final boolean getLaunchNativePolicy() { return (Boolean) launchNativePolicy.getValue(this, properties[47]); }
    public static final ReadOnlyProperty launchNativePolicy = ConfigDelegates.booleanConfig(instance, "a298_launch_native_policy", true).provideDelegate(instance, properties[47]);

    /**
     * Index 48 is the last entry in properties; a new setting needs element 49 there plus a field
     * and getter both using 49.
     */
    public final boolean isSplashExtraAdDisabled() { return (Boolean) isSplashExtraAdDisabled.getValue(this, properties[48]); }
    /**
     * Passed false, the only flag in this last group of three not given true.
     */
    public static final ReadOnlyProperty isSplashExtraAdDisabled = ConfigDelegates.booleanConfig(instance, "a298_is_splash_extra_ad_disabled", false).provideDelegate(instance, properties[48]);
}
