/*
 * Suspend interface for looking up and storing reward grants keyed by a stable game id.
 */
package app.gamedb

import app.scan.RewardGrant

interface RewardGrantDao {
    /**
     * Completes with null when no grant exists for the id.
     */
    suspend fun findGrant(stableGameId: String): RewardGrant?

    suspend fun insertGrant(grant: RewardGrant)
}
