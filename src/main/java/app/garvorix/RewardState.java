/*
 * Immutable value that pairs a used flag with a deadline in milliseconds, with equality and
 * hashing over both fields. Given the current time, it tells whether a used reward is still
 * cooling down or has expired.
 */
package app.garvorix;

public final class RewardState {
    public final boolean used;
    public final long deadlineMillis;

    public RewardState(boolean used, long deadlineMillis) {
        this.used = used;
        this.deadlineMillis = deadlineMillis;
    }

    public final long getDeadlineMillis() {
        return this.deadlineMillis;
    }

    public final boolean isCoolingDown(long nowMillis) {
        // The two checks split exactly at the deadline: with a deadline of 1000, time 999 is
        // cooling down and time 1000 is expired. An unused state is neither.
        return this.used && this.deadlineMillis > nowMillis;
    }

    public final boolean isExpired(long nowMillis) {
        return this.used && this.deadlineMillis <= nowMillis;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardState)) {
            return false;
        }
        RewardState rewardState = (RewardState) obj;
        return this.used == rewardState.used && this.deadlineMillis == rewardState.deadlineMillis;
    }

    public int hashCode() {
        return (Boolean.hashCode(this.used) * 31) + Long.hashCode(this.deadlineMillis);
    }

    public String toString() {
        return "GamuRewardState(used=" + this.used + ", deadlineMillis=" + this.deadlineMillis + ")";
    }
}
