package app.timezone;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class representing a time zone.
 *
 */
public final class TimeZoneModel {
    public final String timeZone;
    public final String gmt;

    /**
     * Constructs a TimeZoneModel instance.
     *
     * @param timeZone Time zone id.
     * @param gmt      GMT offset text.
     */
    public TimeZoneModel(String timeZone, String gmt) {
        // Both fields are checked to be non-null here, so equals and hashCode need no null guards.
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Intrinsics.checkNotNullParameter(gmt, "gmt");
        this.timeZone = timeZone;
        this.gmt = gmt;
    }

    /**
     * Returns the GMT offset text.
     *
     * @return GMT offset text.
     */
    public final String getGmt() {
        return this.gmt;
    }

    /**
     * Returns the time zone ID.
     *
     * @return Time zone ID.
     */
    public final String getTimeZone() {
        return this.timeZone;
    }

    /**
     * Equality uses timeZone and gmt; TimeZoneDiffCallback relies on this to detect content
     * changes.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TimeZoneModel)) {
            return false;
        } else {
            TimeZoneModel otherModel = (TimeZoneModel) other;
            if (!Intrinsics.areEqual(this.timeZone, otherModel.timeZone)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gmt, otherModel.gmt)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // The result is 31 times the timeZone hash plus the gmt hash, and int overflow wraps
        // silently.
        int result = this.timeZone.hashCode();
        result = result * 31 + this.gmt.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TimeZoneModel(timeZone=" + this.timeZone + ", gmt=" + this.gmt + ')';
    }
}
