/*
 * Records one reward grant per game key and reports its status. A grant counts as expiring
 * GameKeyHasher.CACHE_MILLIS after grantedAt.
 */
package app.garvorix

import app.scan.RewardGrant
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase

class RewardRepository(database: RetrogradeDatabase) {
    private val rewardDao = database.rewardGrantDao()

    suspend fun claimReward(
        key: String,
        nowMillis: Long = System.currentTimeMillis(),
    ): Long {
        val existingRewardGrant = rewardDao.findGrant(key)

        // A key with no row, or with a row not yet marked used, may be claimed.
        if (existingRewardGrant?.used == true) {
            throw IllegalStateException("Reward has already been used for this game")
        }

        rewardDao.insertGrant(
            RewardGrant(
                stableGameId = key,
                grantedAt = nowMillis,
                used = true,
            ),
        )
        // For example, with nowMillis 1000 the result is 1000 plus CACHE_MILLIS.
        val expiresAt = nowMillis + GameKeyHasher.CACHE_MILLIS
        return expiresAt
    }

    suspend fun getRewardStatus(
        key: String,
        nowMillis: Long,
    ): RewardState {
        val row = rewardDao.findGrant(key)
        val used = row?.used == true
        // A missing row gives used false and expiresAt 0.
        val expiresAt = row?.let { it.grantedAt + GameKeyHasher.CACHE_MILLIS } ?: 0L
        return RewardState(used, expiresAt)
    }
}
