// Stand-in for Google Mobile Ads' NativeAd: a plain ad whose assets are built from its ad unit. Its
// impression is recorded when a NativeAdView takes it, as the SDK does, and reported to the load's
// AdListener and paid-event listener.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;

public class NativeAd {
    private final String adUnitId;
    private final AdListener listener;
    private final ResponseInfo responseInfo = StandInAds.responseInfo();
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    public NativeAd(String adUnitId, AdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public String getHeadline() {
        return "Ad " + adUnitId;
    }

    public String getBody() {
        return "Sponsored content for " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    /**
     * A new gray drawable on every call here, never null; the SDK gives the ad's own icon or null.
     */
    public Image getIcon() {
        return new Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.GRAY);
            }
        };
    }

    /**
     * Always 4.5 here; the SDK gives the ad's rating, or null when it has none.
     */
    public Double getStarRating() {
        return 4.5;
    }

    public String getAdvertiser() {
        return "Advertiser";
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /**
     * Here this only stops later impressions and clicks from being reported.
     */
    public void destroy() {
        destroyed = true;
    }

    void recordImpression() {
        if (impressionRecorded || destroyed) {
            return;
        }
        impressionRecorded = true;
        if (listener != null) {
            listener.onAdImpression();
        }
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(StandInAds.paidValue());
        }
    }

    void performClick() {
        if (listener != null && !destroyed) {
            listener.onAdClicked();
        }
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
