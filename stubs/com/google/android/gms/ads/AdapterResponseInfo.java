// Stand-in for Google Mobile Ads' AdapterResponseInfo: names the ad source that served an ad.
package com.google.android.gms.ads;

/**
 * Carries only the source name, of the SDK's many adapter fields.
 */
public final class AdapterResponseInfo {
    private final String adSourceName;

    AdapterResponseInfo(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public String getAdSourceName() {
        return adSourceName;
    }
}
