/*
 * Counts how many times each load status was recorded and remembers the latest one, as a value
 * object. incrementStatus never alters the receiver: it copies the counts, bumps one entry and
 * returns a new instance, so callers must keep the result. Equality compares the count map and the
 * last status.
 */
package app.ads2;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdStatus {
    public final LoadStatus lastStatus;
    /**
     * Maps a status to its Integer count, where an absent key means zero.
     */
    public final Map statusCounts;

    public NativeAdStatus(Map statusCounts, LoadStatus loadStatus) {
        Intrinsics.checkNotNullParameter(statusCounts, "statusCounts");
        this.statusCounts = statusCounts;
        this.lastStatus = loadStatus;
    }

    public /* synthetic */ NativeAdStatus(Map map, LoadStatus loadStatus, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 1 substitutes an empty map and bit 2 a null last status.
        this((i & 1) != 0 ? MapsKt.emptyMap() : map, (i & 2) != 0 ? null : loadStatus);
    }

    public static NativeAdStatus copy$default(NativeAdStatus status, Map map, LoadStatus loadStatus, int i, Object obj) {
        return status.copy((i & 1) != 0 ? status.statusCounts : map, (i & 2) != 0 ? status.lastStatus : loadStatus);
    }

    // When no last status is given, the counted type becomes the last status.
    public static NativeAdStatus incrementStatus$default(NativeAdStatus status, LoadStatus type, LoadStatus loadStatus, int i, Object obj) {
        // Mask bit 2 marks the last-status argument as omitted.
        return status.incrementStatus(type, (i & 2) != 0 ? type : loadStatus);
    }

    public final NativeAdStatus incrementStatus(LoadStatus type, LoadStatus loadStatus) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Working on a mutable copy leaves the old map unchanged, which matters because that map
        // may be Kotlin's immutable empty map.
        Map copyOf = MapsKt.toMutableMap(this.statusCounts);
        Integer num = (Integer) copyOf.get(type);
        // Example: counts {X=2} and incrementStatus(X, Y) give {X=3} with last status Y. A type
        // not seen before starts at 1.
        copyOf.put(type, Integer.valueOf((num != null ? num.intValue() : 0) + 1));
        return copy(copyOf, loadStatus);
    }

    public final NativeAdStatus copy(Map statusCounts, LoadStatus loadStatus) {
        Intrinsics.checkNotNullParameter(statusCounts, "statusCounts");
        return new NativeAdStatus(statusCounts, loadStatus);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeAdStatus)) {
            return false;
        }
        NativeAdStatus nativeAdStatus = (NativeAdStatus) obj;
        return Intrinsics.areEqual(this.statusCounts, nativeAdStatus.statusCounts) && this.lastStatus == nativeAdStatus.lastStatus;
    }

    public int hashCode() {
        int hashCode = this.statusCounts.hashCode() * 31;
        LoadStatus loadStatus = this.lastStatus;
        return hashCode + (loadStatus == null ? 0 : loadStatus.hashCode());
    }

    public String toString() {
        return "NativeAdStatus(statusCounts=" + this.statusCounts + ", lastStatus=" + this.lastStatus + ")";
    }
}
