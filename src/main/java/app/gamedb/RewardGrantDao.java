package app.gamedb;

import app.scan.RewardGrant;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface RewardGrantDao {
    /**
     * Completes with null when no grant exists for the id.
     */
    Object findGrant(String stableGameId, Continuation<? super RewardGrant> $completion);

    Object insertGrant(RewardGrant grant, Continuation<? super Unit> $completion);
}
