// Stand-in for Google Mobile Ads' ResponseInfo: tells which adapter served a loaded ad.
package com.google.android.gms.ads;

/**
 * Holds only the loaded adapter's info, not the SDK's response id or adapter list.
 */
public final class ResponseInfo {
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    ResponseInfo(AdapterResponseInfo loadedAdapterResponseInfo) {
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}
