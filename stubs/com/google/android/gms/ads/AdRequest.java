// Stand-in for Google Mobile Ads' AdRequest: an empty request; the stand-in SDK answers every load
// made with it (see StandInAds).
package com.google.android.gms.ads;

/**
 * This builder has none of the SDK's targeting setters.
 */
public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
