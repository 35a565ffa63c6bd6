/*
 * Immutable pair of a system id and an integer count, with value equality on both fields.
 */
package app.gamedb;

import kotlin.jvm.internal.Intrinsics;

public final class SystemCount {
    public final String systemId;
    public final int count;

    public SystemCount(String systemId, int count) {
        this.systemId = systemId;
        this.count = count;
    }

    public final String getSystemId() {
        return systemId;
    }

    public final int getCount() {
        return count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SystemCount)) {
            return false;
        }
        SystemCount other = (SystemCount) o;
        // Compares ids with a null-safe check, so two null ids count as equal.
        if (!Intrinsics.areEqual(systemId, other.systemId)) {
            return false;
        }
        return count == other.count;
    }

    @Override
    public int hashCode() {
        // Mixes the id hash with the count: ("psp", 3) gives "psp".hashCode() * 31 + 3, so equal
        // objects hash alike.
        return systemId.hashCode() * 31 + Integer.hashCode(count);
    }

    @Override
    public String toString() {
        // Prints both fields, so ("psp", 3) gives SystemCount(systemId=psp, count=3).
        return "SystemCount(systemId=" + systemId + ", count=" + count + ")";
    }
}
