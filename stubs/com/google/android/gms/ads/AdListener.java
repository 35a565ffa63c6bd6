// Stand-in for Google Mobile Ads' AdListener: the callbacks of a native ad load.
package com.google.android.gms.ads;

/**
 * Has none of the SDK's opened and closed callbacks.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
