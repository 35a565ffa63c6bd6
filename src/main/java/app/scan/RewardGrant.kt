package app.scan

/** A rewarded-ad grant for one game (a row of gamu_reward_grants). */
data class RewardGrant(
    val stableGameId: String,
    val grantedAt: Long,
    @get:JvmName("isUsed") val used: Boolean,
)
