/*
 * Holds one native ad and its callbacks in static fields shared across the process, reached
 * through a singleton. A screen calls attachCallbacks once an ad is marked loaded; this stores the
 * screen's callbacks and hands over the ad at once. finish destroys the ad, clears the ad, all
 * three callbacks and the loaded flag, and resets the ads manager's full-screen overlap flag. It
 * then runs the callbacks it captured before clearing.
 */
package app.garvorix;

import com.google.android.gms.ads.nativead.NativeAd;

import ads4.AdsExtensionsKt;
import placement.AdPlacement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdSession {
    public static final AdSession INSTANCE = new AdSession();
    public static NativeAd nativeAd;
    public static Function1 onLoaded;
    public static Function0 onDismissed;
    public static Function0 onFinished;
    public static boolean adLoaded;

    public final boolean isAdLoaded() {
        return adLoaded;
    }

    public final boolean attachCallbacks(Function1<? super NativeAd, kotlin.Unit> onLoaded, Function0 onDismiss) {
        Intrinsics.checkNotNullParameter(onLoaded, "onLoaded");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        // Returns false and stores nothing while no ad is marked loaded, so callbacks are only
        // kept alongside a loaded ad.
        if (!adLoaded) {
            return false;
        }
        AdSession.onLoaded = onLoaded;
        onDismissed = onDismiss;
        NativeAd ad = nativeAd;
        if (ad != null) {
            onLoaded.invoke(ad);
        }
        return true;
    }

    public final void clearCallbacks() {
        onLoaded = null;
        onDismissed = null;
    }

    public final void finish(boolean dismissed) {
        // Callbacks are captured before the fields are cleared so they can still run after the
        // reset. The dismiss callback runs first, and only when dismissed is true.
        Function0 finishedCallback = onFinished;
        Function0 dismissedCallback = onDismissed;
        NativeAd ad = nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        nativeAd = null;
        onFinished = null;
        onLoaded = null;
        onDismissed = null;
        adLoaded = false;
        AdsExtensionsKt.toAdsManager(AdPlacement.INSTANCE).setFullscreenOverlapFlag(false);
        if (dismissed && dismissedCallback != null) {
            dismissedCallback.invoke();
        }
        if (finishedCallback != null) {
            finishedCallback.invoke();
        }
    }
}
