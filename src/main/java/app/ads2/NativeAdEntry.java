/*
 * Holds one native ad slot: its tag, ad network and unit id, which are fixed, plus the loaded
 * NativeAd and an auto-reload flag, which can change in place. Equality and hashing cover all five
 * fields, so changing the ad or the flag changes both, and an entry must not be mutated while it
 * is a map key or set member.
 */
package app.ads2;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdEntry {
    public final AdNetwork adType;
    public final String adId;
    public NativeAd nativeAd;
    public boolean autoReload;
    public final String tagName;

    public NativeAdEntry(String tagName, AdNetwork type, String adId, NativeAd nativeAd, boolean z) {
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(adId, "adId");
        this.tagName = tagName;
        this.adType = type;
        this.adId = adId;
        this.nativeAd = nativeAd;
        this.autoReload = z;
    }

    public /* synthetic */ NativeAdEntry(String str, AdNetwork adNetwork, String str2, NativeAd nativeAd, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 8 leaves the ad null and bit 16 sets the flag to false; the first three
        // arguments are always used as passed.
        this(str, adNetwork, str2, (i & 8) != 0 ? null : nativeAd, (i & 16) != 0 ? false : z);
    }

    public static NativeAdEntry copy$default(NativeAdEntry entry, String str, AdNetwork adNetwork, String str2, NativeAd nativeAd, boolean z, int i, Object obj) {
        // Each set mask bit keeps this entry's value for that field: 1 tag, 2 type, 4 id, 8 ad, 16
        // flag. For example, mask 23 (1+2+4+16) keeps every field except the ad, which comes from
        // the argument.
        return entry.copy((i & 1) != 0 ? entry.tagName : str, (i & 2) != 0 ? entry.adType : adNetwork, (i & 4) != 0 ? entry.adId : str2,
                (i & 8) != 0 ? entry.nativeAd : nativeAd, (i & 16) != 0 ? entry.autoReload : z);
    }

    /**
     * The new entry gets the same NativeAd reference, so both entries point at one ad object.
     */
    public final NativeAdEntry copy(String tagName, AdNetwork type, String adId, NativeAd nativeAd, boolean z) {
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(adId, "adId");
        return new NativeAdEntry(tagName, type, adId, nativeAd, z);
    }

    public final NativeAd getAd() {
        return this.nativeAd;
    }

    public final String getAdId() {
        return this.adId;
    }

    public final boolean getAutoReload() {
        return this.autoReload;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeAdEntry)) {
            return false;
        }
        NativeAdEntry nativeAdEntry = (NativeAdEntry) obj;
        // The type is compared by reference with ==, and the other fields with null-safe equals.
        return Intrinsics.areEqual(this.tagName, nativeAdEntry.tagName) && this.adType == nativeAdEntry.adType && Intrinsics.areEqual(this.adId, nativeAdEntry.adId) && Intrinsics.areEqual(this.nativeAd, nativeAdEntry.nativeAd) && this.autoReload == nativeAdEntry.autoReload;
    }

    public final String getTagName() {
        return this.tagName;
    }

    public final AdNetwork getType() {
        return this.adType;
    }

    public final void setAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public int hashCode() {
        // A 31-multiplier fold over the fields in declaration order, where a null ad contributes
        // 0; it stays consistent with equals.
        int hashCode = ((((this.tagName.hashCode() * 31) + this.adType.hashCode()) * 31) + this.adId.hashCode()) * 31;
        NativeAd nativeAd = this.nativeAd;
        return ((hashCode + (nativeAd == null ? 0 : nativeAd.hashCode())) * 31) + Boolean.hashCode(this.autoReload);
    }

    public String toString() {
        String str = this.tagName;
        AdNetwork adNetwork = this.adType;
        String str2 = this.adId;
        NativeAd nativeAd = this.nativeAd;
        boolean z = this.autoReload;
        return "Native2FAd(tagName=" + str + ", type=" + adNetwork + ", adId=" + str2 + ", ad=" + nativeAd + ", autoReload=" + z + ")";
    }

}
