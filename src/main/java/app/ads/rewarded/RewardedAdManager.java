/*
 * Loads and shows a rewarded ad for an activity, trying a primary ad unit first and the optional
 * fallback unit only when the primary load fails. showRewardedAd raises the shared fullscreen
 * overlap flag and opens a loading dialog, loadRewardedAd checks consent and requests the ad,
 * scheduleShow waits 500 ms, and showIfResumed shows it if the activity is still resumed. The
 * caller's five callbacks are passed down through the static helpers and fire on show, dismissal,
 * failure and reward. The loadingDialog field is the state shared by the show and dismiss paths,
 * and the failure exits shown here clear the overlap flag before reporting.
 */
package app.ads.rewarded;

import consent.ConsentManager;

import tracking.TrackingManager;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import androidx.core.os.BundleKt;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads4.AdUnitResolver;
import ads4.AdsManager;
import ads4.CloseDelayDialog;

import adsdebug.AdRole;

import adtracking.AdRevenueTracker;
import adtracking.FullscreenAdTracker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import logging.Logger2;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import premium.PremiumAccess;

import kotlin.text.StringsKt;

import adbase.AdsManagerBase;

public final class RewardedAdManager extends AdsManagerBase {
    public static final Companion Companion = new Companion(null);
    /**
     * May be null, since the constructor does not null-check it; loadAdUnitOrFallback treats null
     * or blank as no fallback, and loadRewardedAd also hands it to the ad unit resolver.
     */
    public final String fallbackAdId;
    public final String rewardedAdId;
    public final AdsManager adsManager;
    public final PremiumAccess premiumManager;
    public final TrackingManager trackingManager;
    /**
     * Gate for every load: when it reports that ads can't be requested, loadRewardedAd fails at
     * once without making a request.
     */
    public final ConsentManager consentManager;
    
    /**
     * At most one loading dialog is tracked; showLoadingDialog replaces it, and dismissDialog
     * closes it but leaves the reference set. It is null before the first show and after a failed
     * creation.
     */
    public CloseDelayDialog loadingDialog;

    /**
     * Every argument except the fallback id is null-checked and throws on null; trackingManager
     * goes both to the base class and to this class's own field.
     */
    public RewardedAdManager(final String str, final String str2, AdsManager adsManager, PremiumAccess premiumAccess, final TrackingManager trackingManager, final ConsentManager consentManager) {
        super(premiumAccess, trackingManager);
        Intrinsics.checkNotNullParameter(str, "rewardedAdId");
        Intrinsics.checkNotNullParameter(adsManager, "adsManager");
        Intrinsics.checkNotNullParameter(premiumAccess, "premiumManager");
        Intrinsics.checkNotNullParameter(trackingManager, "trackingManager");
        Intrinsics.checkNotNullParameter(consentManager, "googleMobileAdsConsentManager");
        this.rewardedAdId = str;
        this.fallbackAdId = str2;
        this.adsManager = adsManager;
        this.premiumManager = premiumAccess;
        this.trackingManager = trackingManager;
        this.consentManager = consentManager;
    }

    /**
     * Success continuation of the primary load, with the arguments in a different order: callback3
     * here is the reward callback and callback4 the caller's failure callback. A show failure of
     * the primary ad therefore goes through onPrimaryShowFailed to the caller, and the fallback
     * unit is not tried for it.
     */
    public static final Unit onPrimaryAdLoaded(final RewardedAdManager manager, final AppCompatActivity activity, final Function0 callback, final Function0 callback2, final Function1 callback3, final Function0 callback4, final RewardedAd adLoaded, final String adUnitId) {
        Intrinsics.checkNotNullParameter(adLoaded, "rewardedAd");
        Intrinsics.checkNotNullParameter(adUnitId, "loadedAdId");
        manager.scheduleShow(activity, adLoaded, adUnitId, "ads_rewarded_id", "primary", callback, callback2, () -> onPrimaryShowFailed(manager, callback4), callback3);
        return Unit.INSTANCE;
    }

    /**
     * Clears the overlap flag and then invokes the caller's failure callback.
     */
    public static final Unit onPrimaryShowFailed(final RewardedAdManager manager, final Function0 callback) {
        manager.adsManager.setFullscreenOverlapFlag(false);
        callback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * The primary load failed, whether from a network error or a consent block; the same callbacks
     * go to loadAdUnitOrFallback, which tries the fallback unit once.
     */
    public static final Unit onPrimaryLoadFailed(final RewardedAdManager manager, final AppCompatActivity activity, final Function0 callback, final Function0 callback2, final Function0 callback3, final Function1 callback4) {
        manager.loadAdUnitOrFallback(activity, callback, callback2, callback3, callback4);
        return Unit.INSTANCE;
    }

    /**
     * Used from the content callback; closes the loading dialog only when dismissDialog's
     * conditions hold.
     */
    public static final void endLoading(final RewardedAdManager manager, AppCompatActivity activity) {
        manager.dismissDialog(activity);
    }

    /**
     * Static accessors through which the anonymous callbacks reach the collaborators of the
     * manager instance passed in.
     */
    public static final AdsManager adsManagerOf(RewardedAdManager rewardedAdManager) {
        return rewardedAdManager.adsManager;
    }

    public static final TrackingManager trackingManagerOf(RewardedAdManager rewardedAdManager) {
        return rewardedAdManager.trackingManager;
    }


    /**
     * Fallback counterpart of onPrimaryAdLoaded; here callback3 is already the caller's failure
     * callback, so a show failure ends the flow directly. The placement key and source label mark
     * this show as admob_only.
     */
    public static final Unit onFallbackAdLoaded(final RewardedAdManager manager, final AppCompatActivity activity, final Function0 callback, final Function0 callback2, final Function0 callback3, final Function1 callback4, final RewardedAd adLoaded, final String adUnitId) {
        Intrinsics.checkNotNullParameter(adLoaded, "rewardedAd");
        Intrinsics.checkNotNullParameter(adUnitId, "loadedAdId");
        manager.scheduleShow(activity, adLoaded, adUnitId, "ads_rewarded_admob_only_id", "admob_only", callback, callback2, callback3, callback4);
        return Unit.INSTANCE;
    }

    /**
     * Last failure exit of the load chain: closes the dialog, clears the overlap flag and reports
     * failure.
     */
    public static final Unit onFallbackLoadFailed(final RewardedAdManager manager, final AppCompatActivity activity, final Function0 callback) {
        manager.dismissDialog(activity);
        manager.adsManager.setFullscreenOverlapFlag(false);
        callback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Parameter roles: callback is the failure path, s the placement key, s2 the ad unit, s3 the
     * source label, callback2 dismissal, callback3 shown, callback4 reward. The activity's own
     * lifecycle is checked here rather than the process lifecycle, so an ad that arrives after
     * this activity has left RESUMED ends as a failure instead of being shown.
     */
    public static final void showIfResumed(final AppCompatActivity activity, final RewardedAdManager manager, final Function0 callback, final RewardedAd rewardedAd, final String s, final String s2, final String s3, final Function0 callback2, final Function0 callback3, final Function1 callback4) {
        if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            manager.dismissDialog(activity);
            manager.adsManager.setFullscreenOverlapFlag(false);
            callback.invoke();
            return;
        }
        // Closes the loading dialog 1000 ms after showing starts, even if no content callback has
        // fired. Example: the load finishes at t, the show begins at t+500 ms, and the dialog is
        // closed by t+1500 ms at the latest.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public final void run() {
                onShowDelayElapsed(manager, activity);
            }
        }, 1_000L);
        // Each terminal event cleans up differently: dismissal clears the flag and reports
        // dismissal, a show failure also closes the dialog and reports failure, and success
        // reports shown. Click and impression only log and track.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Logger2.INSTANCE.tag("RewardAdsDebugFlow").debug("ads_debug=1 event=click unit=REWARDED placement=" + s + " adUnit=" + s2 + " source=" + s3);
                // The analytics bundle uses the base class's keys: the screen is the activity's
                // simple class name, the ad type is always rewarded, and the ad unit is the
                // resolved unit.
                final Bundle bundle = BundleKt.bundleOf(
                        new Pair[] { TuplesKt.to(manager.getAnalyticsKeys().getScreenKey(), activity.getClass().getSimpleName()), TuplesKt.to(manager.getAnalyticsKeys().getAdTypeKey(), "rewarded"), TuplesKt.to(manager.getAnalyticsKeys().getAdUnitKey(), s2), TuplesKt.to("event_name", "") });
                // One track call covers all destinations: adjust gets the rewarded click token,
                // firebase gets the bundle above, and facebook gets an empty string.
                trackingManagerOf(manager).track(
                        BundleKt.bundleOf(
                                new Pair[] { TuplesKt.to("adjust", manager.getAdjustTokens().getRewardedClickToken()), TuplesKt.to("firebase", bundle), TuplesKt.to("facebook", "") }));
                return;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Logger2.INSTANCE.tag("RewardAdsDebugFlow").debug("ads_debug=1 event=show_dismissed unit=REWARDED placement=" + s + " adUnit=" + s2 + " source=" + s3);
                // On the success path, the overlap flag raised in showRewardedAd stays set until
                // this point.
                adsManagerOf(manager).setFullscreenOverlapFlag(false);
                FullscreenAdTracker.onAdClosed(activity);
                callback2.invoke();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(final AdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                Logger2.INSTANCE.tag("RewardAdsDebugFlow").error("ads_debug=1 event=show_fail unit=REWARDED placement=" + s + " adUnit=" + s2 + " source=" + s3 + " code=" + adError.getCode() + " message=" + adError.getMessage());
                // The dialog is closed here because onAdShowedFullScreenContent, which would
                // otherwise close it, does not run for a failed show.
                endLoading(manager, activity);
                adsManagerOf(manager).setFullscreenOverlapFlag(false);
                FullscreenAdTracker.onAdClosed(activity);
                callback.invoke();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Logger2.INSTANCE.tag("RewardAdsDebugFlow").debug("ads_debug=1 event=impression unit=REWARDED placement=" + s + " adUnit=" + s2 + " source=" + s3);
                final Bundle bundle = BundleKt.bundleOf(
                        new Pair[] { TuplesKt.to(manager.getAnalyticsKeys().getScreenKey(), activity.getClass().getSimpleName()), TuplesKt.to(manager.getAnalyticsKeys().getAdTypeKey(), "rewarded"), TuplesKt.to(manager.getAnalyticsKeys().getAdUnitKey(), s2), TuplesKt.to("event_name", "") });
                // Same bundle shape as for a click, but carrying the rewarded show token.
                trackingManagerOf(manager).track(
                        BundleKt.bundleOf(
                                new Pair[] { TuplesKt.to("adjust", manager.getAdjustTokens().getRewardedShowToken()), TuplesKt.to("firebase", bundle), TuplesKt.to("facebook", "") }));
                return;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Logger2.INSTANCE.tag("RewardAdsDebugFlow").debug("ads_debug=1 event=show_success unit=REWARDED placement=" + s + " adUnit=" + s2 + " source=" + s3);
                FullscreenAdTracker.onAdShown(activity);
                // The shown callback fires before the loading dialog is closed.
                callback3.invoke();
                endLoading(manager, activity);
            }
        });
        Logger2.INSTANCE.tag("RewardAdsDebugFlow").debug("ads_debug=1 event=show_start unit=REWARDED placement=" + s + " adUnit=" + s2 + " source=" + s3);
        // The reward listener only logs and forwards the RewardItem; reward and dismissal arrive
        // as separate callbacks, and no order between them is enforced here.
        rewardedAd.show(activity, it -> onUserEarnedReward(s2, s3, callback4, it));
    }

    /**
     * Target of the 1000 ms timer in showIfResumed.
     */
    public static final void onShowDelayElapsed(final RewardedAdManager manager, final AppCompatActivity activity) {
        manager.dismissDialog(activity);
    }

    /**
     * s is the ad unit and str the source label; callback is the caller's reward callback and
     * receives the RewardItem unchanged after the log line.
     */
    public static final void onUserEarnedReward(final String s, final String str, final Function1 callback, final RewardItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        final Logger2.TaggedLogger logger = Logger2.INSTANCE.tag("RewardAdsDebugFlow");
        final StringBuilder sb = new StringBuilder();
        sb.append("event=reward_earned adUnit=");
        sb.append(s);
        sb.append(" source=");
        sb.append(str);
        sb.append(" type=");
        sb.append(it.getType());
        sb.append(" amount=");
        sb.append(it.getAmount());
        logger.debug(sb.toString());
        callback.invoke(it);
    }

    /**
     * Dismisses only a dialog that exists and is showing, and only while the activity is not
     * destroyed; otherwise it does nothing. The field is not cleared, so a later call finds
     * isShowing() false and skips.
     */
    public final void dismissDialog(AppCompatActivity activity) {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            CloseDelayDialog dialog1 = loadingDialog;
            if (dialog1 != null) {
                dialog1.dismiss();
            }
        }
    }

    /**
     * Tries the fallback unit when fallbackAdId is non-null and not blank, so a whitespace-only id
     * counts as missing; otherwise the flow ends with failure at once. The fallback load has no
     * fallback of its own, so one showRewardedAd call makes at most two load attempts.
     */
    public final void loadAdUnitOrFallback(final AppCompatActivity activity, final Function0 callback, final Function0 callback2, final Function0 callback3, final Function1 callback4) {
        String fallbackAdId = this.fallbackAdId;
        if (fallbackAdId != null && !StringsKt.isBlank((CharSequence) fallbackAdId)) {
            final RewardedAdManager manager = this;
            this.loadRewardedAd(activity, fallbackAdId, AdRole.ADMOB_ONLY,
                    (spA, str3) -> onFallbackAdLoaded(manager, activity, callback, callback2, callback3, callback4, (RewardedAd) spA, (String) str3),
                    () -> onFallbackLoadFailed(manager, activity, callback3));
            return;
        }
        this.dismissDialog(activity);
        this.adsManager.setFullscreenOverlapFlag(false);
        callback3.invoke();
    }

    public final void loadRewardedAd(final Context context, final String adUnitId, final AdRole adSource, final Function2 onLoaded, final Function0 callback) {
        String s;
        // The placement key follows the role: ADMOB_ONLY maps to the admob-only key and every
        // other role to the primary key. The same key labels the logs and revenue tracking.
        if (adSource == AdRole.ADMOB_ONLY) {
            s = "ads_rewarded_admob_only_id";
        } else {
            s = "ads_rewarded_id";
        }
        // The unit actually requested comes from AdUnitResolver, given the key, the requested id,
        // the fallback id and the role; onLoaded receives this resolved unit, not adUnitId.
        final String resolveAdUnit = (AdUnitResolver.INSTANCE.resolveAdUnit(s, adUnitId, this.fallbackAdId, adSource));
        // Without consent, the failure callback runs synchronously and no request is made. When a
        // fallback id is set, a consent block during showRewardedAd passes this check twice, once
        // per unit, before onLoadFailed fires.
        if (!this.consentManager.canRequestAds()) {
            Logger2.INSTANCE.tag("RewardAdsDebugFlow").debug("ads_debug=1 event=load_fail unit=REWARDED placement=" + s + " adUnit=" + resolveAdUnit + " reason=consent_not_ready");
            // Unlike the other callbacks in this class, the failure callback here is nullable.
            if (callback != null) {
                callback.invoke();
            }
            return;
        }
        Logger2.INSTANCE.tag("RewardAdsDebugFlow").debug("ads_debug=1 event=load_start unit=REWARDED placement=" + s + " adUnit=" + resolveAdUnit);
        // The request is built by the base class's createAdRequest.
        RewardedAd.load(context, resolveAdUnit, createAdRequest(), new RewardedAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(final LoadAdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                Logger2.INSTANCE.tag("RewardAdsDebugFlow").error("ads_debug=1 event=load_fail unit=REWARDED placement=" + s + " adUnit=" + resolveAdUnit + " code=" + adError.getCode() + " message=" + adError.getMessage());
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public void onAdLoaded(final RewardedAd loadedRewardedAd) {
                Intrinsics.checkNotNullParameter(loadedRewardedAd, "rewardedAd");
                final Logger2.TaggedLogger logger = Logger2.INSTANCE.tag("RewardAdsDebugFlow");
                final StringBuilder sb = new StringBuilder();
                sb.append("ads_debug=1 event=load_success unit=REWARDED placement=");
                sb.append(s);
                sb.append(" adUnit=");
                sb.append(resolveAdUnit);
                sb.append(" network=");
                // The network name is read from the adapter that served the ad; when there is no
                // adapter info, the StringBuilder appends the text null.
                final AdapterResponseInfo adapterInfo = loadedRewardedAd.getResponseInfo().getLoadedAdapterResponseInfo();
                String network;
                if (adapterInfo != null) {
                    network = adapterInfo.getAdSourceName();
                } else {
                    network = null;
                }
                sb.append(network);
                logger.debug(sb.toString());
                // Revenue tracking is registered under the placement key before onLoaded passes
                // the ad on for display.
                AdRevenueTracker.track(loadedRewardedAd, RewardedAdManager.trackingManagerOf(RewardedAdManager.this), s);
                onLoaded.invoke(loadedRewardedAd, resolveAdUnit);
            }
        });
    }

    /**
     * Waits 500 ms on the main looper, then calls showIfResumed with the arguments reordered: s
     * (the ad unit) and s2 (the placement key) swap places, callback3 becomes the failure path,
     * and callback becomes the shown callback.
     */
    public final void scheduleShow(final AppCompatActivity activity, final RewardedAd rewardedAd, final String s, final String s2, final String s3, final Function0 callback, final Function0 callback2, final Function0 callback3, final Function1 callback4) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public final void run() {
                showIfResumed(activity, RewardedAdManager.this, callback3, rewardedAd, s2, s, s3, callback2, callback,
                        callback4);
            }
        }, 500L);
    }

    /**
     * Replaces any visible dialog with a new CloseDelayDialog. If creating or showing it throws,
     * the field is set to null, dismissDialog later does nothing, and the ad flow continues
     * without a dialog.
     */
    public final void showLoadingDialog(AppCompatActivity activity) {
        try {
            Dialog dialog = loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                CloseDelayDialog dialog1 = loadingDialog;
                if(dialog1 != null){
                    dialog1.dismiss();
                }
            }
            loadingDialog = new CloseDelayDialog(activity);
            loadingDialog.show();
        } catch (Exception e) {
            loadingDialog = null;
            e.printStackTrace();
        }
    }



    /**
     * When the whole app process is not RESUMED, reports onLoadFailed and returns before raising
     * the overlap flag or opening a dialog. Otherwise the flag and the dialog come first, then the
     * primary load, whose continuations lead to the caller's callbacks.
     */
    public final void showRewardedAd(final AppCompatActivity activity, final Function0 callback, final Function0 callback2, final Function0 callback3, final Function1 callback4) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "onAdShowed");
        Intrinsics.checkNotNullParameter(callback2, "onAdDismissed");
        Intrinsics.checkNotNullParameter(callback3, "onLoadFailed");
        Intrinsics.checkNotNullParameter(callback4, "onRewarded");
        if (!ProcessLifecycleOwner.Companion.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            callback3.invoke();
            return;
        }
        adsManager.setFullscreenOverlapFlag(true);
        showLoadingDialog(activity);
        final RewardedAdManager manager = this;
        loadRewardedAd(activity, rewardedAdId, AdRole.PRIMARY,
                (spA, str2) -> onPrimaryAdLoaded(manager, activity, callback, callback2, callback4, callback3, (RewardedAd) spA, (String) str2),
                () -> onPrimaryLoadFailed(manager, activity, callback, callback2, callback3, callback4));
    }

    /**
     * Holds no state; the constructor that takes a marker only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
