/*
 * Loads, caches and shows a single Google Mobile Ads interstitial for one ad unit and placement,
 * and reports load, show, click and impression events to the tracking manager. loadInterstitial
 * checks for a cached ad, a load already in flight, the base class's permission check and consent
 * before it requests an ad. Its callbacks store the ad or record the failure, and may schedule a
 * retry. showAd either shows the cached ad or loads one and then shows it. Showing passes through
 * showAdInternal, an optional delay, beginShowing (which raises the shared overlap flag and shows
 * a waiting dialog) and then showInterstitialAd half a second later; the dismiss or failure
 * callback clears the ad, lowers the flags and usually starts the next load. State lives in public
 * mutable fields that the callbacks update through static accessors, and every delayed step is
 * posted to the main looper.
 */
package app.ads.interstitial;

import adtracking.AdRevenueTracker;
import adtracking.FullscreenAdTracker;

import ads4.AdUnitResolver;
import ads4.AdsManager;
import ads4.CloseDelayDialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import adbase.AdsManagerBase;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import consent.ConsentManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

import premium.PremiumAccess;

import tracking.TrackingManager;

/**
 * Extends AdsManagerBase, whose constructor receives the premium and tracking managers and which
 * supplies canLoadAds, getAnalyticsKeys and the token lookups used in tracking below.
 */
@SuppressWarnings({"unused", "FieldCanBeLocal"})
public final class InterstitialAdManager extends AdsManagerBase {
    @NonNull
    public static final Companion Companion = new Companion(null);
    @NonNull
    public final String interstitialAdId;
    @NonNull
    public final Context context;
    @NonNull
    public final AdsManager adsManager;
    @NonNull
    public final PremiumAccess premiumManager;
    @NonNull
    public final TrackingManager trackingManager;
    @NonNull
    public final ConsentManager consentManager;
    @NonNull
    public final AdType adType;
    public final boolean autoRetryEnabled;
    @NonNull
    public final String placement;
    // The one cached ad; non-null means ready to show. Only a successful load sets it, and a load
    // failure, dismissal or show failure clears it.
    @Nullable
    public InterstitialAd interstitialAd;
    // True from the start of a request until either load callback runs. While it is true, new
    // loads report failure and showAd reports closed without showing.
    public boolean isLoading;
    // Set just before interstitialAd.show. While it is set, showAdInternal returns without
    // invoking any listener.
    public boolean isShowingAd;
    // Budget of automatic retries after a failed load. Starts at 10, drops by one per delayed
    // retry, is zeroed by load error code 3 and is reset to 10 after each dismissal or show
    // failure.
    public int retryCount;
    // Set on every load failure and cleared at the start of each load; exposed through
    // isLoadFailed().
    public boolean isLoadFailed;
    // Waiting dialog shown while the ad is about to appear. It is replaced on each show attempt
    // and is null if creating or showing it threw.
    @Nullable
    public CloseDelayDialog loadingDialog;
    // When true, showAdInternal declines to show and reports closed with false.
    public boolean isShowPending;
    // Set when a load fails with code 0 or 2. While it is set, failed loads schedule no delayed
    // retry; retryPendingLoad clears it and may reload.
    public boolean isWaitingForNetwork;

    // Validates the non-null arguments and stores them. retryCount starts at 10, so a fresh
    // manager allows ten delayed retries.
    public InterstitialAdManager(
            @NonNull String interstitialAdId,
            @NonNull Context context,
            @NonNull AdsManager adsManager,
            @NonNull PremiumAccess premiumManager,
            @NonNull TrackingManager trackingManager,
            @NonNull ConsentManager consentManager,
            @NonNull AdType adType,
            boolean autoRetryEnabled,
            @NonNull String placement
    ) {
        super(premiumManager, trackingManager);
        Intrinsics.checkNotNullParameter(interstitialAdId, "interstitialAdId");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adsManager, "adsManager");
        Intrinsics.checkNotNullParameter(premiumManager, "premiumManager");
        Intrinsics.checkNotNullParameter(trackingManager, "trackingManager");
        Intrinsics.checkNotNullParameter(consentManager, "googleMobileAdsConsentManager");
        Intrinsics.checkNotNullParameter(adType, "type");
        Intrinsics.checkNotNullParameter(placement, "tag");
        this.interstitialAdId = interstitialAdId;
        this.context = context;
        this.adsManager = adsManager;
        this.premiumManager = premiumManager;
        this.trackingManager = trackingManager;
        this.consentManager = consentManager;
        this.adType = adType;
        this.autoRetryEnabled = autoRetryEnabled;
        this.placement = placement;
        this.retryCount = 10;
    }

    // Bit 128 of mask replaces autoRetryEnabled with false and bit 256 replaces placement with an
    // empty string, so the manager falls back to the lowercased ad type name. Example: mask 384
    // sets both, giving no auto retry and an empty placement.
    public InterstitialAdManager(String interstitialAdId, Context context, AdsManager adsManager, PremiumAccess premiumAccess, TrackingManager trackingManager, ConsentManager consentManager, AdType adType, boolean autoRetryEnabled, String placement, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(interstitialAdId, context, adsManager, premiumAccess, trackingManager, consentManager, adType, (mask & 128) != 0 ? false : autoRetryEnabled, (mask & 256) != 0 ? "" : placement);
    }

    public final boolean isShowPending() {
        return this.isShowPending;
    }

    // Each mask bit substitutes a default for one argument: 1 drops onSuccess, 2 drops onFailure,
    // 4 forces useCachedAd true, 8 takes retryOnFailure from autoRetryEnabled. Example: mask 8, as
    // used by showAd, keeps both callbacks and useCachedAd false, and retries only if the manager
    // has auto retry on.
    public static void loadInterstitialWithDefaults(InterstitialAdManager manager, Function0<Unit> onSuccess, Function0<Unit> onFailure, boolean useCachedAd, boolean retryOnFailure, int mask, Object unused) {
        manager.loadInterstitial((mask & 1) != 0 ? null : onSuccess, (mask & 2) != 0 ? null : onFailure, (mask & 4) != 0 ? true : useCachedAd, (mask & 8) != 0 ? manager.autoRetryEnabled : retryOnFailure);
    }

    // Requests one ad or returns early. Each early return runs exactly one of the given callbacks;
    // otherwise the SDK callback later runs onSuccess or onFailure. A call made while a load is
    // running is dropped, not queued.
    public final void loadInterstitial(
            @Nullable Function0<Unit> onSuccess,
            @Nullable Function0<Unit> onFailure,
            boolean useCachedAd,
            boolean retryOnFailure
    ) {
        // Checked before isLoading, so a ready ad is reported as success even while another load
        // is in flight.
        if (useCachedAd && isInterstitialReady()) {
            logDebug("Interstitial ad is available.");
            if (onSuccess != null) onSuccess.invoke();
            return;
        }
        if (this.isLoading) {
            logDebug("Interstitial ad is loading.");
            if (onFailure != null) onFailure.invoke();
            return;
        }
        if (!canLoadAds()) {
            logDebug("App not allow to show ad.");
            if (onFailure != null) onFailure.invoke();
            return;
        }
        if (!this.consentManager.canRequestAds()) {
            logDebug("Mobile Ads consent manager cannot request ads.");
            if (onFailure != null) onFailure.invoke();
            return;
        }

        // The flags are set before the request, so a second call during the asynchronous load sees
        // isLoading and backs off.
        this.isLoadFailed = false;
        this.isLoading = true;
        String placementName = resolvePlacementName();
        // The ad unit id is resolved from the placement name and interstitialAdId. Both callbacks
        // capture it for logging and tracking.
        String adUnitId = AdUnitResolver.resolveAdUnitWithDefaults$default(AdUnitResolver.INSTANCE, placementName, this.interstitialAdId, null, null, 12, null);
        Timber.Forest.tag("InterAdsDebugFlow").d("ads_debug=1 event=load_start unit=INTERSTITIAL placement=" + placementName + " adUnit=" + adUnitId + " type=" + this.adType);
        AdRequest request = createAdRequest();
        InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");

                Timber.Forest.tag("InterAdsDebugFlow").e("ads_debug=1 event=load_fail unit=INTERSTITIAL placement=" + InterstitialAdManager.getPlacementName(InterstitialAdManager.this) + " adUnit=" + adUnitId + " type=" + InterstitialAdManager.getAdType(InterstitialAdManager.this) + " code=" + adError.getCode() + " message=" + adError.getMessage());
                // The ad and isLoading are cleared before any listener runs, so onFailure and any
                // later show attempt see the manager as empty and idle.
                InterstitialAdManager.setInterstitialAd(InterstitialAdManager.this, null);
                InterstitialAdManager.setLoading(InterstitialAdManager.this, false);
                InterstitialAdManager.setLoadFailed(InterstitialAdManager.this, true);
                // 0, 2: 네트워크 대기, 3: 재시도 중단
                int code = adError.getCode();
                if (code != 0) {
                    if (code != 2) {
                        if (code == 3) {
                            InterstitialAdManager.setRetryCount(InterstitialAdManager.this, 0);
                        }
                    } else {
                        InterstitialAdManager.setWaitingForNetwork(InterstitialAdManager.this, true);
                        InterstitialAdManager.this.logDebug("Network error -> wait for network");
                    }
                } else {
                    InterstitialAdManager.setWaitingForNetwork(InterstitialAdManager.this, true);
                    InterstitialAdManager.this.logDebug("Network error -> wait for network");
                }

                // A delayed retry needs the caller's permission, remaining budget and no network
                // wait. Example: with retryCount 10 and error code 1, a retry is scheduled; 3000
                // ms later it sets the count to 9 and reloads. After ten consecutive failures the
                // count reaches 0 and retries stop. Codes 0 and 2 set the wait flag, so they never
                // schedule a retry here.
                if (retryOnFailure && InterstitialAdManager.getRetryCount(InterstitialAdManager.this) > 0 && !InterstitialAdManager.isWaitingForNetwork(InterstitialAdManager.this)) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        InterstitialAdManager.setRetryCount(InterstitialAdManager.this, InterstitialAdManager.getRetryCount(InterstitialAdManager.this) - 1);
                        // The retry passes useCachedAd true, so an ad that arrived in the meantime
                        // ends it at once. It keeps retryOnFailure true so the chain continues.
                        InterstitialAdManager.this.reloadInterstitial(true, true);
                    }, 3000L);
                }

                // 광고 이벤트 트랙킹
                InterstitialAdManager.getTrackingManager(InterstitialAdManager.this).track(
                        BundleKt.bundleOf(
                                TuplesKt.to("firebase", BundleKt.bundleOf(
                                        TuplesKt.to("ad_type", "interstitial"),
                                        TuplesKt.to(InterstitialAdManager.this.getAnalyticsKeys().getAdUnitKey(), adUnitId),
                                        TuplesKt.to("error_code", "code=" + adError.getCode() + " message=" + adError.getMessage()),
                                        TuplesKt.to("event_name", "AD_FAIL")
                                ))
                        )
                );

                if (onFailure != null) onFailure.invoke();
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                AdapterResponseInfo adapterInfo = interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo();
                Timber.Forest.tag("InterAdsDebugFlow").d("ads_debug=1 event=load_success unit=INTERSTITIAL placement=" + InterstitialAdManager.getPlacementName(InterstitialAdManager.this) + " adUnit=" + adUnitId + " type=" + InterstitialAdManager.getAdType(InterstitialAdManager.this) + " network=" + (adapterInfo != null ? adapterInfo.getAdSourceName() : null));

                InterstitialAdManager.setInterstitialAd(InterstitialAdManager.this, interstitialAd);
                InterstitialAd loadedAd = InterstitialAdManager.getInterstitialAd(InterstitialAdManager.this);
                if (loadedAd != null) {
                    loadedAd.setImmersiveMode(true);
                }
                InterstitialAd trackedAd = InterstitialAdManager.getInterstitialAd(InterstitialAdManager.this);
                if (trackedAd != null) {
                    // Revenue tracking is attached to the freshly loaded ad under the resolved
                    // placement name.
                    AdRevenueTracker.track(trackedAd, InterstitialAdManager.getTrackingManager(InterstitialAdManager.this), InterstitialAdManager.getPlacementName(InterstitialAdManager.this));
                }
                // Lowered only after the ad is stored, just before onSuccess, so a show started
                // from onSuccess finds the ad ready and isLoading false.
                InterstitialAdManager.setLoading(InterstitialAdManager.this, false);
                if (onSuccess != null) onSuccess.invoke();
            }
        };

        InterstitialAd.load(this.context, adUnitId, request, callback);
    }

    // Meant for a network-available signal. It does nothing unless a load failed with a network
    // code. In that case it reloads only if auto retry is on and retries remain, and it always
    // clears the wait flag so later failures can schedule delayed retries again.
    public final void retryPendingLoad() {
        if (!this.isWaitingForNetwork) {
            logDebug("No pending interstitial for network retry");
            return;
        }

        logDebug("Network available -> retry interstitial load");

        if (this.autoRetryEnabled) {
            if (this.retryCount > 0) {
                // Mask 3 makes this reload skip the cache and take retryOnFailure from
                // autoRetryEnabled, which is true in this branch.
                reloadInterstitialWithDefaults(this, false, false, 3, null);
            }
        }
        this.isWaitingForNetwork = false;
    }

    // Bit 1 forces useCachedAd false and bit 2 takes retryOnFailure from autoRetryEnabled. Mask 3
    // therefore means a fresh load that retries only when auto retry is on.
    public static void reloadInterstitialWithDefaults(InterstitialAdManager manager, boolean useCachedAd, boolean retryOnFailure, int mask, Object unused) {
        manager.reloadInterstitial((mask & 1) != 0 ? false : useCachedAd, (mask & 2) != 0 ? manager.autoRetryEnabled : retryOnFailure);
    }

    // Same as loadInterstitial with no callbacks, so the outcome is visible only through the
    // manager's fields.
    public final void reloadInterstitial(boolean useCachedAd, boolean retryOnFailure) {
        loadInterstitial(null, null, useCachedAd, retryOnFailure);
    }

    // Entry point for callers. It reports closed with false while a load runs, shows a ready ad
    // directly, and otherwise starts a fresh load: success shows the ad and failure reports closed
    // with false. onAdsClosed receives true only after a shown ad is dismissed.
    public final void showAd(@NonNull AppCompatActivity activity, @NonNull Function0<Unit> onAdsShowed, @NonNull Function1<? super Boolean, Unit> onAdsClosed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onAdsShowed, "onAdsShowed");
        Intrinsics.checkNotNullParameter(onAdsClosed, "onAdsClosed");

        if (this.isLoading) {
            logDebug("Interstitial ad is loading.");
            onAdsClosed.invoke(false);
        } else if (isInterstitialReady()) {
            showAdInternalWithDefaults(this, activity, onAdsShowed, onAdsClosed, null, null, 24, null);
        } else {
            // Mask 8 keeps both lambdas and useCachedAd false, and sets retryOnFailure to
            // autoRetryEnabled. With auto retry on, a failed load still calls closeWithoutShowing
            // at once while delayed retries continue in the background.
            loadInterstitialWithDefaults(this, () -> loadAndShow(this, activity, onAdsShowed, onAdsClosed), () -> closeWithoutShowing(onAdsClosed), false, false, 8, null);
        }
    }

    // Success path of showAd's load. It shows the ad without the optional not-ready and
    // show-failure listeners.
    public static final Unit loadAndShow(InterstitialAdManager manager, AppCompatActivity activity, Function0<Unit> onAdsShowed, Function1<? super Boolean, Unit> onAdsClosed) {
        showAdInternalWithDefaults(manager, activity, onAdsShowed, onAdsClosed, null, null, 24, null);
        return Unit.INSTANCE;
    }

    // Failure path of showAd's load; tells the caller nothing was shown.
    public static final Unit closeWithoutShowing(Function1<? super Boolean, Unit> onAdsClosed) {
        onAdsClosed.invoke(false);
        return Unit.INSTANCE;
    }

    // Bits 8 and 16 replace onNotReady and onShowFailed with null. Mask 24 drops both, so
    // onAdsClosed(false) covers those cases.
    public static void showAdInternalWithDefaults(InterstitialAdManager manager, AppCompatActivity activity, Function0<Unit> onAdsShowed, Function1<? super Boolean, Unit> onAdsClosed, Function0<Unit> onNotReady, Function0<Unit> onShowFailed, int mask, Object unused) {
        manager.showAdInternal(activity, onAdsShowed, onAdsClosed, (mask & 8) != 0 ? null : onNotReady, (mask & 16) != 0 ? null : onShowFailed);
    }

    // Runs the show gates in order: already showing, a pending show here or an overlay pending in
    // AdsManager, permission, a cached ad, then the minimum interval. It then installs the
    // full-screen callback for this call's listeners and posts beginShowing. Each gate after the
    // first reports closed with false, or calls onNotReady when no ad is cached.
    public final void showAdInternal(
            @NonNull AppCompatActivity activity,
            @NonNull Function0<Unit> onAdsShowed,
            @NonNull Function1<? super Boolean, Unit> onAdsClosed,
            @Nullable Function0<Unit> onNotReady,
            @Nullable Function0<Unit> onShowFailed
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onAdsShowed, "onAdsShowed");
        Intrinsics.checkNotNullParameter(onAdsClosed, "onAdsClosed");

        // Returns without calling any listener, so this call's listeners are never invoked.
        if (this.isShowingAd) {
            return;
        }

        if (this.isShowPending || this.adsManager.hasOverlayPending()) {
            logDebug("Skip show ad with pending show ad.");
            onAdsClosed.invoke(false);
            return;
        }

        if (!canLoadAds()) {
            logDebug("App not allow to show ad.");
            onAdsClosed.invoke(false);
            return;
        }

        InterstitialAd ad = this.interstitialAd;
        if (ad == null) {
            logDebug("The interstitial ad wasn't ready yet.");
            // A missing ad triggers a fresh load (mask 2: no cache, retry per autoRetryEnabled),
            // but this call does not wait for it.
            reloadInterstitialWithDefaults(this, false, false, 2, null);
            if (onNotReady != null) {
                onNotReady.invoke();
            } else {
                onAdsClosed.invoke(false);
            }
            return;

        }

        // Example: with an interval of 30000 ms and the last dismissal 20000 ms ago, 20000 < 30000
        // and the show is skipped; 31000 ms after the dismissal it proceeds.
        long intervalMs = this.adsManager.getShowIntervalMs();
        // Elapsed time since the last dismissed ad is compared with intervalMs. Only
        // onAdDismissedFullScreenContent updates the last shown time, so a failed show does not
        // start a new interval.
        if (System.currentTimeMillis() - this.adsManager.getLastShownTime() < intervalMs) {
            logDebug("Skip show ad with time interval show interstitial ad.");
            onAdsClosed.invoke(false);
            return;
        }

        InterstitialAd ad2 = this.interstitialAd;
        if (ad2 != null) {
            // The callback is set on the ad each time it is about to be shown, binding this call's
            // activity and listeners; a later call on the same ad replaces them.
            ad2.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // 광고 클릭 시점 트랙킹

                    Timber.Forest.tag("InterAdsDebugFlow").d("ads_debug=1 event=click unit=INTERSTITIAL placement=" + InterstitialAdManager.getPlacementName(InterstitialAdManager.this) + " adUnit=" + (InterstitialAdManager.getInterstitialAd(InterstitialAdManager.this) != null ? InterstitialAdManager.getInterstitialAd(InterstitialAdManager.this).getAdUnitId() : null) + " type=" + InterstitialAdManager.getAdType(InterstitialAdManager.this));

                    // Click and impression events use the lowercased ad type as the placement
                    // value, not resolvePlacementName. For example, type BACKGROUND with placement
                    // "home" still reports "background".
                    String placementName = InterstitialAdManager.getAdType(InterstitialAdManager.this).name().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(placementName, "toLowerCase(...)");
                    InterstitialAdManager.getTrackingManager(InterstitialAdManager.this).track(
                            BundleKt.bundleOf(
                                    TuplesKt.to("adjust", InterstitialAdManager.this.getAdjustTokens().getInterstitialClickToken()),
                                    TuplesKt.to("firebase", BundleKt.bundleOf(
                                            TuplesKt.to("placement", placementName),
                                            TuplesKt.to(InterstitialAdManager.this.getAnalyticsKeys().getAdUnitKey(), InterstitialAdManager.getInterstitialAd(InterstitialAdManager.this) != null ? InterstitialAdManager.getInterstitialAd(InterstitialAdManager.this).getAdUnitId() : null),
                                            TuplesKt.to("event_name", "AD_INTERSTITIAL_CLICK")
                                    )), TuplesKt.to("facebook", "")
                            )
                    );
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Timber.Forest.tag("InterAdsDebugFlow").d("ads_debug=1 event=show_dismissed unit=INTERSTITIAL placement=" + InterstitialAdManager.getPlacementName(InterstitialAdManager.this) + " adUnit=" + (InterstitialAdManager.getInterstitialAd(InterstitialAdManager.this) != null ? InterstitialAdManager.getInterstitialAd(InterstitialAdManager.this).getAdUnitId() : null) + " type=" + InterstitialAdManager.getAdType(InterstitialAdManager.this));
                    // Clearing the ad makes isInterstitialReady false. Recording the time here is
                    // what starts the next show interval.
                    InterstitialAdManager.setInterstitialAd(InterstitialAdManager.this, null);
                    InterstitialAdManager.setShowing(InterstitialAdManager.this, false);
                    InterstitialAdManager.this.adsManager.setFullscreenOverlapFlag(false);
                    InterstitialAdManager.this.adsManager.setLastShownTime(System.currentTimeMillis());
                    // Reloads after every dismissal except for OPEN ads with auto retry off. The
                    // retry budget is refilled to 10 before that reload.
                    if (InterstitialAdManager.getAdType(InterstitialAdManager.this) != AdType.OPEN || InterstitialAdManager.this.autoRetryEnabled) {
                        InterstitialAdManager.setRetryCount(InterstitialAdManager.this, 10);
                        InterstitialAdManager.reloadInterstitialWithDefaults(InterstitialAdManager.this, false, false, 3, null);
                    }
                    onAdsClosed.invoke(true);
                    // Reported to FullscreenAdTracker after the caller's listener, with the
                    // activity the ad was shown from.
                    FullscreenAdTracker.onAdClosed(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "adError");
                    Timber.Forest.tag("InterAdsDebugFlow").e("ads_debug=1 event=show_fail unit=INTERSTITIAL placement=" + InterstitialAdManager.getPlacementName(InterstitialAdManager.this) + " adUnit=" + (InterstitialAdManager.getInterstitialAd(InterstitialAdManager.this) != null ? InterstitialAdManager.getInterstitialAd(InterstitialAdManager.this).getAdUnitId() : null) + " type=" + InterstitialAdManager.getAdType(InterstitialAdManager.this) + " code=" + adError.getCode() + " message=" + adError.getMessage());
                    InterstitialAdManager.setInterstitialAd(InterstitialAdManager.this, null);
                    InterstitialAdManager.setShowing(InterstitialAdManager.this, false);
                    InterstitialAdManager.this.adsManager.setFullscreenOverlapFlag(false);
                    // Uses the same reload rule as dismissal, so a failed show still leaves a
                    // fresh ad loading.
                    if (InterstitialAdManager.getAdType(InterstitialAdManager.this) != AdType.OPEN || InterstitialAdManager.this.autoRetryEnabled) {
                        InterstitialAdManager.setRetryCount(InterstitialAdManager.this, 10);
                        InterstitialAdManager.reloadInterstitialWithDefaults(InterstitialAdManager.this, false, false, 3, null);
                    }
                    // When onShowFailed is given, it replaces the onAdsClosed(false) report.
                    if (onShowFailed != null) {
                        onShowFailed.invoke();
                    } else {
                        onAdsClosed.invoke(false);
                    }
                    FullscreenAdTracker.onAdClosed(activity);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Timber.Forest.tag("InterAdsDebugFlow").d("ads_debug=1 event=impression unit=INTERSTITIAL placement=" + InterstitialAdManager.getPlacementName(InterstitialAdManager.this) + " adUnit=" + (InterstitialAdManager.getInterstitialAd(InterstitialAdManager.this) != null ? InterstitialAdManager.getInterstitialAd(InterstitialAdManager.this).getAdUnitId() : null) + " type=" + InterstitialAdManager.getAdType(InterstitialAdManager.this));

                    // 광고 노출 트랙킹
                    String placementName = InterstitialAdManager.getAdType(InterstitialAdManager.this).name().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(placementName, "toLowerCase(...)");
                    // Impression tracking uses the show token, separate from the click token sent
                    // in onAdClicked.
                    InterstitialAdManager.getTrackingManager(InterstitialAdManager.this).track(
                            BundleKt.bundleOf(
                                    TuplesKt.to("adjust", InterstitialAdManager.this.getAdjustTokens().getInterstitialShowToken()),
                                    TuplesKt.to("firebase", BundleKt.bundleOf(
                                            TuplesKt.to("placement", placementName),
                                            TuplesKt.to(InterstitialAdManager.this.getAnalyticsKeys().getAdUnitKey(), InterstitialAdManager.getInterstitialAd(InterstitialAdManager.this) != null ? InterstitialAdManager.getInterstitialAd(InterstitialAdManager.this).getAdUnitId() : null),
                                            TuplesKt.to("event_name", "AD_INTERSTITIAL_SHOW")
                                    )), TuplesKt.to("facebook", "")
                            ));
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Timber.Forest.tag("InterAdsDebugFlow").d("ads_debug=1 event=show_success unit=INTERSTITIAL placement=" + InterstitialAdManager.getPlacementName(InterstitialAdManager.this) + " adUnit=" + (InterstitialAdManager.getInterstitialAd(InterstitialAdManager.this) != null ? InterstitialAdManager.getInterstitialAd(InterstitialAdManager.this).getAdUnitId() : null) + " type=" + InterstitialAdManager.getAdType(InterstitialAdManager.this));
                    InterstitialAdManager.setShowing(InterstitialAdManager.this, false);
                    // onAdsShowed runs once the ad is on screen; onAdsClosed follows later from
                    // dismissal or failure.
                    onAdsShowed.invoke();
                    FullscreenAdTracker.onAdShown(activity);
                }
            });
        }

        // BACKGROUND ads wait 500 ms before beginShowing; other types post with no delay. Adding
        // the 500 ms in beginShowing, a BACKGROUND ad reaches show() about 1000 ms after this call
        // and other types about 500 ms.
        long delayMs = this.adType == AdType.BACKGROUND ? 500L : 0L;
        new Handler(Looper.getMainLooper()).postDelayed(() -> beginShowing(InterstitialAdManager.this, activity, onAdsClosed), delayMs);
    }

    // Checks that the whole app process is in the foreground, raises the overlap flag in
    // AdsManager, shows a waiting dialog and posts showInterstitialAd 500 ms later. The flag stays
    // raised until dismissal, show failure or a failing gate in showInterstitialAd lowers it.
    public static final void beginShowing(InterstitialAdManager manager, AppCompatActivity activity, Function1<? super Boolean, Unit> onAdsClosed) {
        Lifecycle.State state = Lifecycle.State.RESUMED;

        // If the app left the foreground during the delay, the caller is told nothing was shown.
        // The overlap flag has not been raised yet, so nothing needs undoing.
        if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(state)) {
            onAdsClosed.invoke(false);
            return;
        }

        manager.adsManager.setFullscreenOverlapFlag(true);
        try {
            CloseDelayDialog dialog = manager.loadingDialog;
            // Any dialog left from an earlier attempt is dismissed before a new one takes its
            // place in the field.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            manager.loadingDialog = new CloseDelayDialog(activity);
            manager.loadingDialog.show();
        } catch (Exception e) {
            manager.loadingDialog = null;
            e.printStackTrace();
        }

        new Handler(Looper.getMainLooper()).postDelayed(() -> showInterstitialAd(activity, manager, onAdsClosed), 500L);
    }

    // Second check, this time on the activity rather than the process. If the activity is resumed,
    // the waiting dialog is scheduled to close 1000 ms later and the ad is shown. Otherwise the
    // dialog is closed, the overlap flag lowered and the caller told nothing was shown.
    public static final void showInterstitialAd(AppCompatActivity activity, InterstitialAdManager manager, Function1<? super Boolean, Unit> onAdsClosed) {
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> dismissLoadingDialog(manager, activity), 1000L);
            // Raised before show(), so a later showAdInternal call returns at its first gate.
            manager.isShowingAd = true;
            // The ad may have been cleared during the delays. In that case the showing and overlap
            // flags are lowered and the caller is told nothing was shown.
            if (manager.interstitialAd != null) {
                Timber.Forest.tag("InterAdsDebugFlow").d("ads_debug=1 event=show_start unit=INTERSTITIAL placement=" + manager.resolvePlacementName() + " adUnit=" + (manager.interstitialAd != null ? manager.interstitialAd.getAdUnitId() : null) + " type=" + manager.adType);

                manager.interstitialAd.show(activity);
            } else {
                manager.isShowingAd = false;
                manager.adsManager.setFullscreenOverlapFlag(false);
                onAdsClosed.invoke(false);
            }
        } else {
            CloseDelayDialog dialog = manager.loadingDialog;
            // The destroyed check avoids dismissing a dialog whose window belongs to a destroyed
            // activity.
            if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
                dialog.dismiss();
            }
            manager.adsManager.setFullscreenOverlapFlag(false);
            onAdsClosed.invoke(false);
        }
    }

    // Posted 1000 ms after the show call. The same guards apply because the activity may have been
    // destroyed in that time.
    public static final void dismissLoadingDialog(InterstitialAdManager manager, AppCompatActivity activity) {
        CloseDelayDialog dialog = manager.loadingDialog;
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }

    // Readiness means only that an ad object is cached; the interval and lifecycle gates are
    // checked separately at show time.
    public final boolean isInterstitialReady() {
        return this.interstitialAd != null;
    }

    // Messages are logged only when placement is non-blank. A manager built with an empty
    // placement logs nothing through this method, though its direct Timber calls elsewhere still
    // log.
    public final void logDebug(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        if (!StringsKt.isBlank(this.placement)) {
            Timber.Forest.tag("InterAdsDebugFlow").d("placement=" + this.placement + " type=" + this.adType + " " + string);
        }
    }

    // Returns placement unless it is blank, else the ad type name lowercased with Locale.ROOT, so
    // OPEN becomes "open" regardless of device locale.
    public final String resolvePlacementName() {
        String str = this.placement;
        if (StringsKt.isBlank(str)) {
            str = this.adType.name();
            Locale locale = Locale.ROOT;
            str = str.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(str, "toLowerCase(...)");
        }
        return str;
    }

    // Static accessors and setters through which the anonymous callbacks and posted lambdas read
    // and change this manager's state.
    @NonNull
    public static final AdsManager getAdsManager(InterstitialAdManager manager) {
        return manager.adsManager;
    }

    public static final boolean isAutoRetryEnabled(InterstitialAdManager manager) {
        return manager.autoRetryEnabled;
    }

    public static final int getRetryCount(InterstitialAdManager manager) {
        return manager.retryCount;
    }

    public static final String getPlacementName(InterstitialAdManager manager) {
        return manager.resolvePlacementName();
    }

    public static final boolean isWaitingForNetwork(InterstitialAdManager manager) {
        return manager.isWaitingForNetwork;
    }

    public static final InterstitialAd getInterstitialAd(InterstitialAdManager manager) {
        return manager.interstitialAd;
    }

    public static final TrackingManager getTrackingManager(InterstitialAdManager manager) {
        return manager.trackingManager;
    }

    public static final AdType getAdType(InterstitialAdManager manager) {
        return manager.adType;
    }

    public static final void setRetryCount(InterstitialAdManager manager, int retryCount) {
        manager.retryCount = retryCount;
    }

    public static final void setWaitingForNetwork(InterstitialAdManager manager, boolean isWaitingForNetwork) {
        manager.isWaitingForNetwork = isWaitingForNetwork;
    }

    public static final void setLoadFailed(InterstitialAdManager manager, boolean isLoadFailed) {
        manager.isLoadFailed = isLoadFailed;
    }

    public static final void setLoading(InterstitialAdManager manager, boolean isLoading) {
        manager.isLoading = isLoading;
    }

    public static final void setInterstitialAd(InterstitialAdManager manager, InterstitialAd interstitialAd) {
        manager.interstitialAd = interstitialAd;
    }

    public static final void setShowing(InterstitialAdManager manager, boolean isShowingAd) {
        manager.isShowingAd = isShowingAd;
    }

    // True after the most recent load failed; reset when the next load starts.
    public final boolean isLoadFailed() {
        return this.isLoadFailed;
    }

    // Holds no state or members beyond its constructors.
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
