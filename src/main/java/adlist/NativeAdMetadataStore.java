/*
 * Records, for each loaded NativeAd, the placement tag and ad unit it was loaded for, so code that
 * later holds only the ad can log where it came from. NativeAdLoader2 writes an entry when a load
 * succeeds and reads it when an ad is taken from its cache. The map lives in a static field of a
 * singleton, so every loader shares it.
 */
package adlist;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdMetadataStore {

    public static final NativeAdMetadataStore INSTANCE = new NativeAdMetadataStore();
    // Weak keys: an entry goes away once its ad is no longer referenced
    public static final WeakHashMap metadataByAd = new WeakHashMap<>();

    /**
     * Returns null for an ad that was never stored or has been removed.
     */
    public final Metadata getMetadata(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        return (Metadata) metadataByAd.get(nativeAd);
    }

    public final void putMetadata(NativeAd nativeAd, String placement, String adUnitId) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        Intrinsics.checkNotNullParameter(placement, "placement");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");

        // A second put for the same ad replaces its earlier metadata.
        metadataByAd.put(nativeAd, new Metadata(placement, adUnitId));
    }

    public final void removeMetadata(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");

        metadataByAd.remove(nativeAd);
    }

    /**
     * Value type: two instances are equal when placement and ad unit are both equal, and the hash
     * is 31 times the placement hash plus the ad unit hash.
     */
    public static final class Metadata {
        public final String adUnitId;
        public final String placement;

        public Metadata(String placement, String adUnitId) {
            Intrinsics.checkNotNullParameter(placement, "placement");
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
            this.placement = placement;
            this.adUnitId = adUnitId;
        }

        public final String getAdUnitId() {
            return this.adUnitId;
        }

        public final String getPlacement() {
            return this.placement;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Metadata)) {
                return false;
            }
            Metadata metadata = (Metadata) obj;
            return Intrinsics.areEqual(this.placement, metadata.placement) && Intrinsics.areEqual(this.adUnitId, metadata.adUnitId);
        }

        @Override
        public int hashCode() {
            return (this.placement.hashCode() * 31) + this.adUnitId.hashCode();
        }

        @Override
        public String toString() {
            return "Metadata(placement=" + this.placement + ", adUnitId=" + this.adUnitId + ")";
        }
    }
}
