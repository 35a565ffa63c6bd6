package ads.nativead;

import ads.MapEntries;
import ads.MapEntry;
import app.remoteconfig.FeatureConfig;

/**
 * Stateless singleton. Each flag-driven getter reads FeatureConfig.instance on every call, so its
 * result follows the current config and is never cached.
 */
public final class PremiumResourceMapper {
    public static final PremiumResourceMapper INSTANCE;
    static {
        INSTANCE = new PremiumResourceMapper();
    }

    /**
     * Only the first value depends on the flag, and the second is the same in both branches. The
     * fallback equals getDefaultPair().
     */
    public final MapEntry getDarkModePair() {
        return FeatureConfig.instance.isDarkMode() ? MapEntries.of(2131624100, 2132082734) : MapEntries.of(2131624086, 2132082734);
    }

    public final MapEntry getDefaultPair() {
        return MapEntries.of(2131624086, 2132082734);
    }

    /**
     * Only 2131624100 is in TierLabelMapper.premiumIconIds. If the first value goes to
     * getLabelResId, the label changes with this flag.
     */
    public final MapEntry getHighlightPair() {
        return FeatureConfig.instance.isHighlightEnabled() ? MapEntries.of(2131624100, 2132082748) : MapEntries.of(2131624080, 2132082748);
    }

    public final int getDescriptionTextRes() {
        return 2132082743;
    }

    public final MapEntry getFreePlanPair() {
        return MapEntries.of(2131624080, 2132082734);
    }

    public final int getHintTextRes() {
        return 2132082742;
    }

    public final int getLabelTextRes() {
        return 2132082735;
    }

    public final int getSubtitleTextRes() {
        return 2132082738;
    }

    public final int getSummaryTextRes() {
        return 2132082741;
    }

    public final MapEntry getTrialPlanPair() {
        return MapEntries.of(2131624080, 2132082734);
    }

    public final int getTooltipTextRes() {
        return 2132082737;
    }

    public final int getErrorTextRes() {
        return 2132082740;
    }

    public final int getWarningTextRes() {
        return 2132082739;
    }

    public final int getPrimaryTextRes() {
        return 2132082745;
    }

    public final int getSecondaryTextRes() {
        return 2132082744;
    }

    public final MapEntry getBasicPlanPair() {
        return MapEntries.of(2131624080, 2132082734);
    }

    public final MapEntry getLitePlanPair() {
        return MapEntries.of(2131624086, 2132082734);
    }

    public final MapEntry getProPlanPair() {
        // Neither first value is in TierLabelMapper.premiumIconIds, so getLabelResId gives the
        // same result with the flag on or off.
        return FeatureConfig.instance.isPro() ? MapEntries.of(2131624087, 2132082734) : MapEntries.of(2131624085, 2132082734);
    }

    public final int getButtonTextRes() {
        return 2132082736;
    }

    public final MapEntry getUpgradePair() {
        return MapEntries.of(2131624090, 2132082731);
    }

    public final MapEntry getRestorePair() {
        // Both first values are in TierLabelMapper.premiumIconIds, as in getDarkModePair.
        return FeatureConfig.instance.isRestoreEnabled() ? MapEntries.of(2131624100, 2132082734) : MapEntries.of(2131624086, 2132082734);
    }

    public final MapEntry getBillingPair() {
        return FeatureConfig.instance.isBillingEnabled() ? MapEntries.of(2131624087, 2132082734) : MapEntries.of(2131624080, 2132082734);
    }

    public final MapEntry getCancelPair() {
        return MapEntries.of(2131624086, 2132082734);
    }

    public final MapEntry getManagePair() {
        return FeatureConfig.instance.isManageEnabled() ? MapEntries.of(2131624087, 2132082734) : MapEntries.of(2131624085, 2132082734);
    }

    /**
     * Returns a single value, not a pair. With the flag off it equals the first value of
     * getFreePlanPair().
     */
    public final int getIconRes() {
        return FeatureConfig.instance.isCustomIcon() ? 2131624092 : 2131624080;
    }

    public final MapEntry getBadgePair() {
        return FeatureConfig.instance.isBadgeEnabled() ? MapEntries.of(2131624092, 2132082746) : MapEntries.of(2131624080, 2132082746);
    }

    public final int getStatusIconRes() {
        return FeatureConfig.instance.isStatusIconEnabled() ? 2131624087 : 2131624080;
    }

    public final MapEntry getHelpPair() {
        return MapEntries.of(2131624081, 2132082734);
    }

    public final MapEntry getSupportPair() {
        return MapEntries.of(2131624080, 2132082734);
    }

    public final MapEntry getAlertPair() {
        return FeatureConfig.instance.isAlertEnabled() ? MapEntries.of(2131624087, 2132082734) : MapEntries.of(2131624080, 2132082734);
    }

    public final MapEntry getInfoPair() {
        return FeatureConfig.instance.isInfoEnabled() ? MapEntries.of(2131624087, 2132082734) : MapEntries.of(2131624080, 2132082734);
    }

    /**
     * Both first values are in TierLabelMapper.premiumIconIds, so getLabelResId gives the same
     * result whichever branch runs.
     */
    public final MapEntry getRatingPair() {
        return FeatureConfig.instance.isRatingEnabled() ? MapEntries.of(2131624088, 2132082734) : MapEntries.of(2131624089, 2132082734);
    }
}
