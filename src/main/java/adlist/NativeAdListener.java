/*
 * Receives the SDK callbacks for one native ad request made by NativeAdLoader2 and turns them into
 * analytics events and loader state changes. On failure it runs the caller's callback, reports the
 * error and counts a FAILED status for the placement. It then picks one of three outcomes by error
 * code: wait for the network, give up, or schedule a retry through the loader. Impressions and
 * clicks are only reported.
 */
package adlist;

import app.ads2.LoadStatus;
import app.ads2.NativeAdEntry;
import app.ads2.NativeAdStatus;

import androidx.core.os.BundleKt;

import tracking.AnalyticsTracker;
import tracking.TrackingManager;
import placement.AdPlacement;

import timber.log.Timber;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Bundle;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdListener extends AdListener {

    /**
     * Caller's failure hook. It may be null, as on loader retries, which drop both callbacks.
     */
    public final Function0 callback;
    public final NativeAdEntry entry;
    public final NativeAdLoader2 loader;
    public final String adUnit;
    /**
     * Tag used in logs and as the loader's state key; analytics events take their placement name
     * from AnalyticsTracker instead.
     */
    public final String placement;

    public NativeAdListener(Function0 callback, NativeAdLoader2 loader, NativeAdEntry entry, String placement, String adUnit) {
        super();

        this.callback = callback;
        this.loader = loader;
        this.entry = entry;
        this.placement = placement;
        this.adUnit = adUnit;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // The callback runs before anything is tracked or retried.
        Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("placement", AnalyticsTracker.get(AdPlacement.INSTANCE).placementName()), TuplesKt.to("ad_type", "native"), TuplesKt.to(this.loader.getAnalyticsKeys().getAdIdKey(), this.entry.getAdId()), TuplesKt.to("error_code", "code=" + adError.getCode() + " message=" + adError.getMessage()), TuplesKt.to("event_name", "AD_FAIL"));
        TrackingManager trackingManager = NativeAdLoader2.getTrackingManager(this.loader);
        // The event bundle is nested under the key "firebase"; impression and click events put
        // other backend keys beside it.
        trackingManager.track(BundleKt.bundleOf(new Pair[]{TuplesKt.to("firebase", bundle)}));
        Timber.Forest companion = Timber.Forest;
        companion.tag("NativeAdsDebugFlow").e("ads_debug=1 event=load_fail unit=NATIVE placement=" + this.placement + " adUnit=" + this.adUnit + " code=" + adError.getCode() + " message=" + adError.getMessage());
        NativeAdLoader2.updateStateFor(this.loader, this.placement, state -> markFailed((NativeAdStatus) state));
        // Codes 2 and 0 both count as network trouble: no retry is scheduled now, and the waiting
        // flag lets the loader's reloadPendingAds restart auto-reload entries later. Code 3 (no
        // fill) also stops retrying but leaves the flag unset. Any other code retries after the
        // loader's delay.
        if (CollectionsKt.listOf(new Integer[]{2, 0}).contains(adError.getCode())) {
            companion.w("[" + this.placement + "] Network error detected \u2192 stop retry, will retry when network available");
            NativeAdLoader2.setWaitingForNetwork(this.loader, true);
            return;
        }
        if (adError.getCode() == 3) {
            companion.w("[" + this.placement + "] No fill error detected \u2192 stop retry");
        } else {
            NativeAdLoader2.scheduleRetryFor(this.loader, this.entry);
        }
    }

    /**
     * Passed to updateState. It adds one FAILED to the placement's counts; mask 2 leaves the
     * second argument at its default.
     */
    public static final NativeAdStatus markFailed(NativeAdStatus current) {
        Intrinsics.checkNotNullParameter(current, "current");
        return NativeAdStatus.incrementStatus$default(current, LoadStatus.FAILED, null, 2, null);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("placement", AnalyticsTracker.get(AdPlacement.INSTANCE).placementName()), TuplesKt.to("format", "single"), TuplesKt.to(this.loader.getAnalyticsKeys().getAdIdKey(), this.entry.getAdId()), TuplesKt.to("event_name", "AD_NATIVE_SHOW"));
        TrackingManager trackingManager = NativeAdLoader2.getTrackingManager(this.loader);
        // The impression pairs the adjust show token with the Firebase bundle; the "facebook"
        // entry is an empty string.
        trackingManager.track(BundleKt.bundleOf(new Pair[]{TuplesKt.to("adjust", this.loader.getAdjustTokens().getNativeShowToken()), TuplesKt.to("firebase", bundle), TuplesKt.to("facebook", "")}));
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("placement", AnalyticsTracker.get(AdPlacement.INSTANCE).placementName()), TuplesKt.to("format", "single"), TuplesKt.to(this.loader.getAnalyticsKeys().getAdIdKey(), this.entry.getAdId()), TuplesKt.to("event_name", "AD_NATIVE_CLICK"));
        TrackingManager trackingManager = NativeAdLoader2.getTrackingManager(this.loader);
        // Same shape as the impression event, with the click token and the AD_NATIVE_CLICK event
        // name.
        trackingManager.track(BundleKt.bundleOf(new Pair[]{TuplesKt.to("adjust", this.loader.getAdjustTokens().getNativeClickToken()), TuplesKt.to("firebase", bundle), TuplesKt.to("facebook", "")}));
    }
}
