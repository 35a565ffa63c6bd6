/*
 * Loads one native ad at a time through the Mobile Ads AdLoader and shows it full screen by
 * launching FullScreenNativeAdActivity through a launcher the caller supplies. loadAd checks the
 * canLoadAds gate and consent, then requests an ad; onNativeAdLoaded stores the result in nativeAd
 * and records its metadata and revenue tracking. show checks the gates and the timing intervals
 * held by AdsManager, opens a loading dialog, and 500 ms later calls showAfterDelay, which either
 * launches the activity or reports closure. release destroys the held ad, and show starts a new
 * load whenever nativeAd is null.
 */
package adlist;

import adbase.AdsManagerBase;

import ads4.AdUnitResolver;
import ads4.AdsManager;
import ads4.CloseDelayDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import consent.ConsentManager;

import fxc.dev.fox_ads.nativeAd.FullScreenNativeAdActivity;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import placement.AdPlacement;

import premium.PremiumAccess;

import adtracking.AdRevenueTracker;

import timber.log.Timber;

import tracking.AnalyticsTracker;
import tracking.TrackingManager;

public final class NativeFullScreenAd extends AdsManagerBase {
   public static final Companion companion = new Companion((DefaultConstructorMarker)null);
   public final AdsManager adsManager;
   public final String adUnitId;
   public final Context context;
   public final String placementId;
   public final PremiumAccess premiumManager;
   public final TrackingManager trackingManager;
   public final ConsentManager consentManager;
   /**
    * The dialog opened by show. It is replaced on each show and dismissed either when the ad is
    * skipped or 1000 ms after the launch decision.
    */
   public CloseDelayDialog loadingDialog;
   /**
    * The single held ad. It is null before a load succeeds and after release; show treats non-null
    * as ready to display.
    */
   public NativeAd nativeAd;

   public NativeFullScreenAd(String nativeAdId, Context context, AdsManager adsManager, PremiumAccess premiumManager, TrackingManager trackingManager, ConsentManager googleMobileAdsConsentManager) {
      super(premiumManager, trackingManager);
      Intrinsics.checkNotNullParameter(nativeAdId, "nativeAdId");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(adsManager, "adsManager");
      Intrinsics.checkNotNullParameter(premiumManager, "premiumManager");
      Intrinsics.checkNotNullParameter(trackingManager, "trackingManager");
      Intrinsics.checkNotNullParameter(googleMobileAdsConsentManager, "googleMobileAdsConsentManager");
      this.adUnitId = nativeAdId;
      this.context = context;
      this.adsManager = adsManager;
      this.premiumManager = premiumManager;
      this.trackingManager = trackingManager;
      this.consentManager = googleMobileAdsConsentManager;
      // A fixed key that is used in every log line, in the metadata store, and as the placement
      // passed to AdUnitResolver.
      this.placementId = "ads_native_full_screen_id";
   }

   // Called by the ad loader once the native ad is ready; records it and keeps it for showing
   public static final void onNativeAdLoaded(NativeFullScreenAd adManager, String adUnit, NativeAd ad) {
      Timber.Tree tree = Timber.Forest.tag("NativeAdsDebugFlow");
      String placement = adManager.placementId;
      ResponseInfo responseInfo = ad.getResponseInfo();
      AdapterResponseInfo adapterInfo;
      String network;
      // When the response info or its loaded adapter info is missing, network stays null and is
      // logged as the text null.
      if (responseInfo != null && (adapterInfo = responseInfo.getLoadedAdapterResponseInfo()) != null) {
         network = adapterInfo.getAdSourceName();
      } else {
         network = null;
      }
      tree.d("ads_debug=1 event=load_success unit=NATIVE placement=" + placement + " adUnit=" + adUnit + " network=" + network);
      // Registers placement and ad unit under the ad, so showAfterDelay can log them at show time;
      // release removes the entry.
      NativeAdMetadataStore.INSTANCE.putMetadata(ad, adManager.placementId, adUnit);
      AdRevenueTracker.track(ad, adManager.trackingManager, adManager.placementId, adUnit);
      // Overwrites any reference held from an earlier load.
      adManager.nativeAd = ad;
   }

   // Runs after the loading dialog was shown: opens the full screen ad if the activity is still resumed
   public static final void showAfterDelay(AppCompatActivity activity, NativeFullScreenAd adManager, ActivityResultLauncher activityResultLauncher, Function0 onAdsClosed) {
      // Only a resumed activity launches the ad. Otherwise the dialog is closed, the overlap flag
      // is cleared and the caller continues as though the ad had closed.
      if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
         // Keeps the loading dialog up for 1000 ms after this point, then dismisses it on the main
         // thread.
         new Handler(Looper.getMainLooper()).postDelayed(() -> dismissLoadingDialog(adManager, activity), 1000L);
         NativeAd ad = adManager.nativeAd;
         // If nativeAd is null by now, nothing is launched and the caller is released through
         // onAdsClosed.
         if (ad != null) {
            NativeAdMetadataStore registry = NativeAdMetadataStore.INSTANCE;
            Intrinsics.checkNotNull(ad);
            NativeAdMetadataStore.Metadata entry = registry.getMetadata(ad);
            if (entry != null) {
               Timber.Forest.tag("NativeAdsDebugFlow")
                  .d("ads_debug=1 event=show_start unit=NATIVE placement=" + entry.getPlacement() + " adUnit=" + entry.getAdUnitId());
            }
            // On this path onAdsClosed is not invoked here and the overlap flag remains true.
            activityResultLauncher.launch(new Intent(activity, FullScreenNativeAdActivity.class));
         } else {
            adManager.adsManager.setFullscreenOverlapFlag(false);
            onAdsClosed.invoke();
         }
      } else {
         Dialog dialog = adManager.loadingDialog;
         if (dialog != null) {
            Intrinsics.checkNotNull(dialog);
            // Dismisses only a dialog that is still showing and whose activity is not destroyed.
            if (dialog.isShowing() && !activity.isDestroyed()) {
               CloseDelayDialog loadingDialog = adManager.loadingDialog;
               Intrinsics.checkNotNull(loadingDialog);
               loadingDialog.dismiss();
            }
         }
         adManager.adsManager.setFullscreenOverlapFlag(false);
         onAdsClosed.invoke();
      }
   }

   /**
    * Does nothing when there is no dialog, when it is already hidden, or when the activity is
    * destroyed.
    */
   public static final void dismissLoadingDialog(NativeFullScreenAd adManager, AppCompatActivity activity) {
      Dialog dialog = adManager.loadingDialog;
      if (dialog != null) {
         Intrinsics.checkNotNull(dialog);
         if (dialog.isShowing() && !activity.isDestroyed()) {
            CloseDelayDialog loadingDialog = adManager.loadingDialog;
            Intrinsics.checkNotNull(loadingDialog);
            loadingDialog.dismiss();
         }
      }
   }

   public final NativeAd getNativeAd() {
      return this.nativeAd;
   }

   /**
    * Gives up the held ad once it has been shown: it is destroyed and the next show loads anew.
    */
   public final void release() {
      NativeAd ad = this.nativeAd;
      if (ad != null) {
         // The metadata entry is removed before destroy, so the store keeps no entry for a
         // destroyed ad.
         NativeAdMetadataStore.INSTANCE.removeMetadata(ad);
         ad.destroy();
      }
      // Cleared even when nothing was held, so a later show always sees null and starts a new
      // load.
      this.nativeAd = null;
   }

   public final void loadAd() {
      // The resolved unit is used for the request and for every log line, while the analytics
      // bundles below report the constructor's unresolved adUnitId.
      String adUnit = AdUnitResolver.resolveAdUnitWithDefaults$default(AdUnitResolver.INSTANCE, this.placementId, this.adUnitId, null, null, 12, null);
      // The two gates are checked in order. A failing gate logs its reason and returns without
      // making a request.
      if (!this.canLoadAds()) {
         Timber.Forest.tag("NativeAdsDebugFlow")
            .d("ads_debug=1 event=load_fail unit=NATIVE placement=" + this.placementId + " adUnit=" + adUnit + " reason=app_not_allow");
         return;
      }
      if (!this.consentManager.canRequestAds()) {
         Timber.Forest.tag("NativeAdsDebugFlow")
            .d("ads_debug=1 event=load_fail unit=NATIVE placement=" + this.placementId + " adUnit=" + adUnit + " reason=consent_not_ready");
         return;
      }
      // Video creatives start muted.
      VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
      NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
      AdListener listener = new AdListener() {
         @Override
         public void onAdFailedToLoad(LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            Timber.Forest.tag("NativeAdsDebugFlow")
               .e("ads_debug=1 event=load_fail unit=NATIVE placement=" + NativeFullScreenAd.this.placementId + " adUnit=" + adUnit
                  + " code=" + adError.getCode() + " message=" + adError.getMessage());
            // A failure goes to the firebase channel only, as one bundle keyed by channel name.
            Pair[] pairs = new Pair[1];
            Bundle bundle = BundleKt.bundleOf(TuplesKt.to("placement", AnalyticsTracker.get(AdPlacement.INSTANCE).placementName()), TuplesKt.to("ad_type", "native"),
               TuplesKt.to(NativeFullScreenAd.this.getAnalyticsKeys().getAdUnitKey(), NativeFullScreenAd.this.adUnitId),
               TuplesKt.to("error_code", "code=" + adError.getCode() + " message=" + adError.getMessage()),
               TuplesKt.to("event_name", "AD_FAIL"));
            TrackingManager tracker = NativeFullScreenAd.this.trackingManager;
            pairs[0] = TuplesKt.to("firebase", bundle);
            tracker.track(BundleKt.bundleOf(pairs));
         }

         @Override
         public void onAdImpression() {
            super.onAdImpression();
            Timber.Forest.tag("NativeAdsDebugFlow")
               .d("ads_debug=1 event=impression unit=NATIVE placement=" + NativeFullScreenAd.this.placementId + " adUnit=" + adUnit);
            // An impression is sent to three channels: the adjust show token, the firebase bundle,
            // and facebook with an empty string.
            Pair[] pairs = new Pair[3];
            Bundle bundle = BundleKt.bundleOf(TuplesKt.to("placement", AnalyticsTracker.get(AdPlacement.INSTANCE).placementName()), TuplesKt.to("format", "fullscreen"),
               TuplesKt.to(NativeFullScreenAd.this.getAnalyticsKeys().getAdUnitKey(), NativeFullScreenAd.this.adUnitId), TuplesKt.to("event_name", "AD_NATIVE_SHOW"));
            TrackingManager tracker = NativeFullScreenAd.this.trackingManager;
            pairs[0] = TuplesKt.to("adjust", NativeFullScreenAd.this.getAdjustTokens().getNativeShowToken());
            pairs[1] = TuplesKt.to("firebase", bundle);
            pairs[2] = TuplesKt.to("facebook", "");
            tracker.track(BundleKt.bundleOf(pairs));
         }

         @Override
         public void onAdClicked() {
            super.onAdClicked();
            Timber.Forest.tag("NativeAdsDebugFlow")
               .d("ads_debug=1 event=click unit=NATIVE placement=" + NativeFullScreenAd.this.placementId + " adUnit=" + adUnit);
            // A click uses the same three-channel shape as an impression, with the adjust click
            // token instead.
            Pair[] pairs = new Pair[3];
            Bundle bundle = BundleKt.bundleOf(TuplesKt.to("placement", AnalyticsTracker.get(AdPlacement.INSTANCE).placementName()), TuplesKt.to("format", "fullscreen"),
               TuplesKt.to(NativeFullScreenAd.this.getAnalyticsKeys().getAdUnitKey(), NativeFullScreenAd.this.adUnitId), TuplesKt.to("event_name", "AD_NATIVE_CLICK"));
            TrackingManager tracker = NativeFullScreenAd.this.trackingManager;
            pairs[0] = TuplesKt.to("adjust", NativeFullScreenAd.this.getAdjustTokens().getNativeClickToken());
            pairs[1] = TuplesKt.to("firebase", bundle);
            pairs[2] = TuplesKt.to("facebook", "");
            tracker.track(BundleKt.bundleOf(pairs));
         }
      };
      NativeFullScreenAd self = this;
      // The native-ad callback receives the resolved unit, so the stored metadata matches the unit
      // that was requested.
      AdLoader adLoader = new AdLoader.Builder(this.context, adUnit)
         .forNativeAd(ad -> onNativeAdLoaded(self, adUnit, ad))
         .withAdListener(listener)
         .withNativeAdOptions(adOptions)
         .build();
      Timber.Forest.tag("NativeAdsDebugFlow").d("ads_debug=1 event=load_start unit=NATIVE placement=" + this.placementId + " adUnit=" + adUnit);
      adLoader.loadAd(this.createAdRequest());
   }

   public final void show(AppCompatActivity activity, ActivityResultLauncher activityResultLauncher, Function0 onAdsClosed) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(activityResultLauncher, "activityResultLauncher");
      Intrinsics.checkNotNullParameter(onAdsClosed, "onAdsClosed");
      // The gates run in this order: canLoadAds, held ad, time since native load, time since last
      // show, process resumed. Each failing gate calls onAdsClosed at once.
      if (!this.canLoadAds()) {
         Timber.Forest.d("App not allow to show ad.");
         onAdsClosed.invoke();
      } else if (this.nativeAd != null) {
         // Too soon after the last native load. For example, with a 30000 ms interval and a load
         // 10000 ms ago, 10000 < 30000, so nothing is shown.
         if ((System.currentTimeMillis() - this.adsManager.getNativeLoadTime()) < this.adsManager.getRetryIntervalMs()) {
            onAdsClosed.invoke();
         } else if ((System.currentTimeMillis() - this.adsManager.getLastShownTime()) < this.adsManager.getShowIntervalMs()) {
            onAdsClosed.invoke();
         } else if (ProcessLifecycleOwner.Companion.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // Set before the dialog opens. showAfterDelay clears it on every path that does not
            // launch the ad.
            this.adsManager.setFullscreenOverlapFlag(true);

            try {
               Dialog dialog = this.loadingDialog;
               if (dialog != null) {
                  Intrinsics.checkNotNull(dialog);
                  if (dialog.isShowing()) {
                     CloseDelayDialog previousDialog = this.loadingDialog;
                     Intrinsics.checkNotNull(previousDialog);
                     previousDialog.dismiss();
                  }
               }

               (this.loadingDialog = new CloseDelayDialog(activity)).show();
            } catch (Exception exception) {
               this.loadingDialog = null;
               exception.printStackTrace();
            }

            NativeFullScreenAd self = this;
            (new Handler(Looper.getMainLooper())).postDelayed(() -> showAfterDelay(activity, self, activityResultLauncher, onAdsClosed), 500L);
         } else {
            onAdsClosed.invoke();
         }
      } else {
         Timber.Forest.d("The interstitial ad wasn't ready yet.");
         // With no ad held, a load starts for a later call and the caller continues immediately.
         this.loadAd();
         onAdsClosed.invoke();
      }

   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
