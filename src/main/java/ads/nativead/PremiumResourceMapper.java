/*
 * Hands out fixed integer resource ids, either singly or as Pair values, plus string tags for
 * native ad units. Twelve getters choose between two values using a FeatureConfig flag; the rest
 * always return the same constant. In every flag-driven pair only the first element moves, and the
 * second is the same in both branches. AdSlot exposes getBadgePair's two elements as a slot's
 * layout and id.
 */
package ads.nativead;

import app.remoteconfig.FeatureConfig;

import java.util.function.Supplier;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Stateless; its getters are static so that Kotlin screens call them on the class. Each flag-driven getter reads FeatureConfig.instance on every call, so its
 * result follows the current config and is never cached.
 */
public final class PremiumResourceMapper {
    public static final PremiumResourceMapper INSTANCE;
    static {
        INSTANCE = new PremiumResourceMapper();
    }

    public static Pair<Integer, Integer> getDarkModePair() {
        // With the flag on, the first element is 2131624100; with it off, it is 2131624086, which
        // is exactly getDefaultPair.
        return FeatureConfig.instance.isChangeNativeUiSystems() ? TuplesKt.to(2131624100, 2132082734) : TuplesKt.to(2131624086, 2132082734);
    }

    public static Pair<Integer, Integer> getDefaultPair() {
        // Same values as getLitePlanPair, getCancelPair and the off branch of getDarkModePair.
        return TuplesKt.to(2131624086, 2132082734);
    }

    public static Pair<Integer, Integer> getHighlightPair() {
        // Only the first element follows isChangeNativeUiDownload: 2131624100 when set, 2131624080
        // otherwise.
        return FeatureConfig.instance.isChangeNativeUiDownload() ? TuplesKt.to(2131624100, 2132082748) : TuplesKt.to(2131624080, 2132082748);
    }

    public static int getDescriptionTextRes() {
        return 2132082743;
    }

    public static Pair<Integer, Integer> getFreePlanPair() {
        // getTrialPlanPair, getBasicPlanPair and getSupportPair return this same pair.
        return TuplesKt.to(2131624080, 2132082734);
    }

    public static int getHintTextRes() {
        return 2132082742;
    }

    public static int getLabelTextRes() {
        return 2132082735;
    }

    public static int getSubtitleTextRes() {
        return 2132082738;
    }

    public static int getSummaryTextRes() {
        return 2132082741;
    }

    public static Pair<Integer, Integer> getTrialPlanPair() {
        return TuplesKt.to(2131624080, 2132082734);
    }

    public static int getTooltipTextRes() {
        return 2132082737;
    }

    public static int getErrorTextRes() {
        return 2132082740;
    }

    public static int getWarningTextRes() {
        return 2132082739;
    }

    public static int getPrimaryTextRes() {
        return 2132082745;
    }

    public static int getSecondaryTextRes() {
        return 2132082744;
    }

    public static Pair<Integer, Integer> getBasicPlanPair() {
        return TuplesKt.to(2131624080, 2132082734);
    }

    public static Pair<Integer, Integer> getLitePlanPair() {
        return TuplesKt.to(2131624086, 2132082734);
    }

    public static Pair<Integer, Integer> getProPlanPair() {
        // isChangeNativeUiTimeZone picks 2131624087 over 2131624085. getManagePair uses the same
        // two values under its own flag.
        return FeatureConfig.instance.isChangeNativeUiTimeZone() ? TuplesKt.to(2131624087, 2132082734) : TuplesKt.to(2131624085, 2132082734);
    }

    public static int getButtonTextRes() {
        return 2132082736;
    }

    public static Pair<Integer, Integer> getUpgradePair() {
        return TuplesKt.to(2131624090, 2132082731);
    }

    public static Pair<Integer, Integer> getRestorePair() {
        // Same two branches as getDarkModePair but keyed on isChangeNativeUiFavourite, so the two
        // can differ when only one flag is set.
        return FeatureConfig.instance.isChangeNativeUiFavourite() ? TuplesKt.to(2131624100, 2132082734) : TuplesKt.to(2131624086, 2132082734);
    }

    public static Pair<Integer, Integer> getBillingPair() {
        // The off branch here is 2131624080, not 2131624085 as in getProPlanPair.
        return FeatureConfig.instance.isChangeNativeUiGuide() ? TuplesKt.to(2131624087, 2132082734) : TuplesKt.to(2131624080, 2132082734);
    }

    public static Pair<Integer, Integer> getCancelPair() {
        return TuplesKt.to(2131624086, 2132082734);
    }

    public static Pair<Integer, Integer> getManagePair() {
        return FeatureConfig.instance.isChangeNativeUiImport() ? TuplesKt.to(2131624087, 2132082734) : TuplesKt.to(2131624085, 2132082734);
    }

    public static int getIconRes() {
        // Returns a plain id, not a Pair: 2131624092 when getAbUIIntroNative is true, else
        // 2131624080.
        return FeatureConfig.instance.getAbUIIntroNative() ? 2131624092 : 2131624080;
    }

    public static Pair<Integer, Integer> getBadgePair() {
        // Drives AdSlot. With getAbUILanguageNative true the slot's layout is 2131624092,
        // otherwise 2131624080; its id is 2132082746 in both cases.
        return FeatureConfig.instance.getAbUILanguageNative() ? TuplesKt.to(2131624092, 2132082746) : TuplesKt.to(2131624080, 2132082746);
    }

    public static int getStatusIconRes() {
        // Returns an int under isChangeNativeUiNoti, using the same two values that getAlertPair
        // and getInfoPair put in their first element.
        return FeatureConfig.instance.isChangeNativeUiNoti() ? 2131624087 : 2131624080;
    }

    public static Pair<Integer, Integer> getHelpPair() {
        return TuplesKt.to(2131624081, 2132082734);
    }

    public static Pair<Integer, Integer> getSupportPair() {
        return TuplesKt.to(2131624080, 2132082734);
    }

    public static Pair<Integer, Integer> getAlertPair() {
        return FeatureConfig.instance.isChangeNativeUiSelectRoom() ? TuplesKt.to(2131624087, 2132082734) : TuplesKt.to(2131624080, 2132082734);
    }

    public static Pair<Integer, Integer> getInfoPair() {
        return FeatureConfig.instance.isChangeNativeUiSelectEmulator() ? TuplesKt.to(2131624087, 2132082734) : TuplesKt.to(2131624080, 2132082734);
    }

    public static Pair<Integer, Integer> getRatingPair() {
        // Both first elements, 2131624088 and 2131624089, are members of
        // TierLabelMapper.premiumIconIds.
        return FeatureConfig.instance.isChangeNativeUiSetting() ? TuplesKt.to(2131624088, 2132082734) : TuplesKt.to(2131624089, 2132082734);
    }

    /**
     * Native pool tags (the entry names of the units' string resources) that the get-started screen
     * loads for the screens after it: the language screen tries 2f, then mf, then all-price (as
     * its minAdHeight, maxAdHeight and adLayoutId); the intro's ad pages do the same with theirs.
     */
    public static final String languageNative2f = "ads_native_secondary_id";
    public static final String languageNativeMf = "ads_native_primary_id";
    /**
     * A Supplier rather than a constant; get() returns the same tag on every call, as
     * nativePreloadCount does with its count.
     */
    public static final Supplier<String> languageNativeAllPrice = () -> "ads_native_badge_id";
    public static final String introNative2fFirst = "ads_native_subtitle_id";
    /**
     * Second and Third alias First in each intro tier, so all three intro pages request one tag
     * per tier.
     */
    public static final String introNative2fSecond = introNative2fFirst;
    public static final String introNative2fThird = introNative2fFirst;
    public static final String introNativeMfFirst = "ads_native_warning_id";
    public static final String introNativeMfSecond = introNativeMfFirst;
    public static final String introNativeMfThird = introNativeMfFirst;
    public static final String introNativeAllPriceFirst = "ads_native_error_id";
    public static final String introNativeAllPriceSecond = introNativeAllPriceFirst;
    public static final String introNativeAllPriceThird = introNativeAllPriceFirst;

    /** How many of the cache's slots the get-started screen preloads. */
    public static final Supplier<Integer> nativePreloadCount = () -> 2;

    /** The language screen's native slot, as getBadgePair() gives it now. */
    public static final AdSlot adConfig = new AdSlot();

    /** A native slot: its ad layout and its unit (a string resource id). */
    public static final class AdSlot {
        /**
         * Re-reads getBadgePair, and so FeatureConfig, on each call; two calls can disagree if the
         * flag changes between them.
         */
        public int getNativeAdLayout() {
            return getBadgePair().getFirst();
        }

        public int getAdLayoutId() {
            return getBadgePair().getSecond();
        }
    }
}
