/*
 * Holds the premium, tracking and consent dependencies for native ads and passes the first two to
 * AdsManagerBase; unlike NativeAdLoader2 it takes no Context and keeps no cache or retry state.
 */
package adlist;

import consent.ConsentManager;
import tracking.TrackingManager;
import premium.PremiumAccess;
import adbase.AdsManagerBase;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoaderConfig extends AdsManagerBase {

    public final PremiumAccess premiumManager;
    public final TrackingManager trackingManager;
    public final ConsentManager consentManager;

    /**
     * All three arguments must be non-null; the base constructor receives premium and tracking
     * before those checks run.
     */
    public NativeAdLoaderConfig(PremiumAccess premiumManager, TrackingManager trackingManager, ConsentManager googleMobileAdsConsentManager) {
        super(premiumManager, trackingManager);
        Intrinsics.checkNotNullParameter(premiumManager, "premiumManager");
        Intrinsics.checkNotNullParameter(trackingManager, "trackingManager");
        Intrinsics.checkNotNullParameter(googleMobileAdsConsentManager, "googleMobileAdsConsentManager");

        this.premiumManager = premiumManager;
        this.trackingManager = trackingManager;
        this.consentManager = googleMobileAdsConsentManager;
    }
}
