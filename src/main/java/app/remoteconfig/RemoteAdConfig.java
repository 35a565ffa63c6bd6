/*
 * Holds a second set of remote configuration settings, built the same way: a shared instance, an
 * array of property references, and static delegates. ConfigDelegates creates each delegate from
 * the instance, a key and a typed value, then binds it to the reference at its index. Getters pass
 * this and that reference to getValue. They then unbox a Boolean, convert a Number to int or
 * double, or cast to String.
 */
package app.remoteconfig;

import config.ConfigDelegates;

import config.ConfigSource;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import kotlin.properties.ReadOnlyProperty;

/**
 * All sixteen delegates are static and share the one instance as their owner.
 */
public final class RemoteAdConfig implements ConfigSource {

    /**
     * Must stay first among the static fields; the array and the delegates below read it while the
     * class initialises, and would see null if it came later.
     */
    public static final RemoteAdConfig instance = new RemoteAdConfig();

    // Property references handed to the remote config delegates, one per entry below.
    public static final KProperty[] properties = {
            Reflection.property1(new PropertyReference1Impl(RemoteAdConfig.class, "isShowAdLanguage", "isShowAdLanguage()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteAdConfig.class, "isShowAdTimeZone", "isShowAdTimeZone()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteAdConfig.class, "isShowAdIntro", "isShowAdIntro()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteAdConfig.class, "isShowInterstitialAd", "isShowInterstitialAd()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteAdConfig.class, "isShowLaunchInterstitialAd", "isShowLaunchInterstitialAd()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteAdConfig.class, "delayShowInternalInterstitial", "getDelayShowInternalInterstitial()I", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteAdConfig.class, "delayShowInternalInterstitialAfterOpen", "getDelayShowInternalInterstitialAfterOpen()I", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteAdConfig.class, "navigateReinstallingId", "getNavigateReinstallingId()Ljava/lang/String;", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteAdConfig.class, "isShowWeek", "isShowWeek()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteAdConfig.class, "isShowMonth", "isShowMonth()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteAdConfig.class, "isShowYear", "isShowYear()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteAdConfig.class, "isShowOneTime", "isShowOneTime()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteAdConfig.class, "isTrackPurchaseSuccess", "isTrackPurchaseSuccess()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteAdConfig.class, "videoTutorialUrl", "getVideoTutorialUrl()Ljava/lang/String;", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteAdConfig.class, "facebookAdRevenueThreshold", "getFacebookAdRevenueThreshold()D", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteAdConfig.class, "facebookAdRevenueBidMultiplier", "getFacebookAdRevenueBidMultiplier()D", 0))
    };

    /**
     * Unboxing the cast Boolean throws NullPointerException if the delegate returns null.
     */
    public final boolean isShowAdLanguage() { return (Boolean) isShowAdLanguage.getValue(this, properties[0]); }
    public static final ReadOnlyProperty isShowAdLanguage = ConfigDelegates.booleanConfig(instance, "a298_is_show_ad_language", true).provideDelegate(instance, properties[0]);

    public final boolean isShowAdTimeZone() { return (Boolean) isShowAdTimeZone.getValue(this, properties[1]); }
    public static final ReadOnlyProperty isShowAdTimeZone = ConfigDelegates.booleanConfig(instance, "a298_is_show_ad_time_zone", true).provideDelegate(instance, properties[1]);

    public final boolean isShowAdIntro() { return (Boolean) isShowAdIntro.getValue(this, properties[2]); }
    public static final ReadOnlyProperty isShowAdIntro = ConfigDelegates.booleanConfig(instance, "a298_is_show_ad_intro", true).provideDelegate(instance, properties[2]);

    /**
     * Indices 0 to 4 are boolean flags, each passed true.
     */
    public final boolean isShowInterstitialAd() { return (Boolean) isShowInterstitialAd.getValue(this, properties[3]); }
    public static final ReadOnlyProperty isShowInterstitialAd = ConfigDelegates.booleanConfig(instance, "a298_is_show_interstitial_ad", true).provideDelegate(instance, properties[3]);

    public final boolean isShowLaunchInterstitialAd() { return (Boolean) isShowLaunchInterstitialAd.getValue(this, properties[4]); }
    public static final ReadOnlyProperty isShowLaunchInterstitialAd = ConfigDelegates.booleanConfig(instance, "a298_is_show_launch_interstitial_ad", true).provideDelegate(instance, properties[4]);

    /**
     * intValue converts any numeric box; a Long above the int range is narrowed to its low 32
     * bits, and a Double is truncated toward zero.
     */
    public final int getDelayShowInternalInterstitial() { return ((Number) delayShowInternalInterstitial.getValue(this, properties[5])).intValue(); }
    /**
     * Passed 30000. The key says interval while the field says Internal, so the field name is not
     * derived from the key.
     */
    public static final ReadOnlyProperty delayShowInternalInterstitial = ConfigDelegates.intConfig(instance, "a298_delay_show_interval_interstitial", 30000).provideDelegate(instance, properties[5]);

    public final int getDelayShowInternalInterstitialAfterOpen() { return ((Number) delayShowInternalInterstitialAfterOpen.getValue(this, properties[6])).intValue(); }
    /**
     * Passed 0 here, unlike the 30000 on the other interstitial delay.
     */
    public static final ReadOnlyProperty delayShowInternalInterstitialAfterOpen = ConfigDelegates.intConfig(instance, "a298_delay_show_interval_interstitial_after_open", 0).provideDelegate(instance, properties[6]);

    /**
     * Cast to String without unboxing, so a null from the delegate reaches the caller as null.
     */
    public final String getNavigateReinstallingId() { return (String) navigateReinstallingId.getValue(this, properties[7]); }
    public static final ReadOnlyProperty navigateReinstallingId = ConfigDelegates.stringConfig(instance, "a298_navigate_reinstalling", "").provideDelegate(instance, properties[7]);

    /**
     * Index 8 must remain this entry; the month, year and one-time flags read indices 9 to 11, so
     * an insertion before them shifts all three.
     */
    public static final ReadOnlyProperty isShowWeek = ConfigDelegates.booleanConfig(instance, "a298_is_show_week", true).provideDelegate(instance, properties[8]);

    public final boolean isShowMonth() { return (Boolean) isShowMonth.getValue(this, properties[9]); }
    public static final ReadOnlyProperty isShowMonth = ConfigDelegates.booleanConfig(instance, "a298_is_show_month", true).provideDelegate(instance, properties[9]);

    public final boolean isShowYear() { return (Boolean) isShowYear.getValue(this, properties[10]); }
    /**
     * The year flag, like the month flag before it and the one-time flag after it, is passed true.
     */
    public static final ReadOnlyProperty isShowYear = ConfigDelegates.booleanConfig(instance, "a298_is_show_year", true).provideDelegate(instance, properties[10]);

    public final boolean isShowOneTime() { return (Boolean) isShowOneTime.getValue(this, properties[11]); }
    public static final ReadOnlyProperty isShowOneTime = ConfigDelegates.booleanConfig(instance, "a298_is_show_one_time", true).provideDelegate(instance, properties[11]);

    public final boolean isTrackPurchaseSuccess() { return (Boolean) isTrackPurchaseSuccess.getValue(this, properties[12]); }
    /**
     * Passed true and bound to index 12, the last boolean before the string and double settings.
     */
    public static final ReadOnlyProperty isTrackPurchaseSuccess = ConfigDelegates.booleanConfig(instance, "a298_is_track_purchase_success", true).provideDelegate(instance, properties[12]);

    /**
     * The cast only checks the type; the returned text is not parsed or validated here.
     */
    public final String getVideoTutorialUrl() { return (String) videoTutorialUrl.getValue(this, properties[13]); }
    /**
     * stringConfig, whose value argument continues onto the next line, is bound to index 13.
     */
    public static final ReadOnlyProperty videoTutorialUrl = ConfigDelegates.stringConfig(
            instance, "a298_video_tutorial_url", "https://youtube.com/shorts/NfxLWbls498?feature=share"
    ).provideDelegate(instance, properties[13]);

    /**
     * doubleValue converts any numeric box, so an Integer or Long from the delegate still yields a
     * double.
     */
    public final double getFacebookAdRevenueThreshold() { return ((Number) facebookAdRevenueThreshold.getValue(this, properties[14])).doubleValue(); }
    /**
     * Passed 0.001 alongside the key and bound to index 14, a reference whose signature returns
     * double.
     */
    public static final ReadOnlyProperty facebookAdRevenueThreshold = ConfigDelegates.doubleConfig(instance, "a298_facebook_ad_revenue_threshold", 0.001).provideDelegate(instance, properties[14]);

    public final double getFacebookAdRevenueBidMultiplier() { return ((Number) facebookAdRevenueBidMultiplier.getValue(this, properties[15])).doubleValue(); }
    /**
     * Index 15 is the final array element and is passed 1.0. Adding a setting means a new array
     * element at 16 plus a field and getter using 16.
     */
    public static final ReadOnlyProperty facebookAdRevenueBidMultiplier = ConfigDelegates.doubleConfig(instance, "a298_facebook_ad_revenue_bid_multiplier", 1.0).provideDelegate(instance, properties[15]);
}
