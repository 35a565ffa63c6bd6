/*
 * Decides whether a game may be launched. Premium users launch it directly. Other users have their
 * reward status looked up by key: a cooling-down reward launches at its deadline, an expired one
 * opens the subscription screen, and any other status shows a dialog offering the subscription
 * screen or a rewarded ad. When the ad is earned after being shown, a reward is claimed through
 * the repository and the game is launched at the returned timestamp once the activity is resumed.
 * Each step runs in the activity's lifecycleScope.
 */
package app.garvorix

import ads.nativead.PremiumGateLogger
import ads.nativead.SubscriptionGate
import placement.AdPlacement
import ads4.toAdsManager
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import app.interaction.GameInteractor
import app.scan.Game
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

internal object RewardGate {

    // Waits until the activity is resumed, then launches the game on the next animation frame
    private suspend fun ComponentActivity.awaitResumed(
        game: Game,
        rewardClaimedAt: Long,
        gameInteractor: GameInteractor
    ) {
        // withStateAtLeast suspends until RESUMED, but its block is not suspending, so the launch
        // is deferred to the next animation frame through the decor view.
        lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
            window.decorView.postOnAnimation {
                // The activity can finish between posting and the frame running, so the launch is
                // skipped for a finishing or destroyed activity.
                if (!isFinishing && !isDestroyed) {
                    gameInteractor.launchAt(game, rewardClaimedAt)
                }
            }
        }
    }

    private fun ComponentActivity.startSubscriptionActivity() {
        val intent = Intent(this, SubscriptionActivity::class.java)
        // Because this is an extension receiver, the tracking source is the simple name of the
        // concrete activity subclass.
        intent.putExtra("extra_tracking_source", this::class.java.simpleName)
        startActivity(intent)
    }

    fun requireAccess(
        activity: ComponentActivity,
        game: Game,
        stableKey: String,
        gameInteractor: GameInteractor,
        accessRepository: RewardRepository,
    ) {
        // Premium users bypass the reward repository, the dialog and the ad, and launch without a
        // timestamp.
        if (SubscriptionGate.isPremium()) {
            gameInteractor.launch(game)
        } else {
            activity.lifecycleScope.launch {
                // One timestamp is shared by the lookup and both status checks, so they all judge
                // the same instant.
                val now = System.currentTimeMillis()
                val reward = accessRepository.getRewardStatus(stableKey, now)
                // The cooldown check comes first, so a reward still in its window launches at
                // deadlineMillis without logging a gate hit.
                if (reward.isCoolingDown(now)) {
                    gameInteractor.launchAt(game, reward.deadlineMillis)
                } else if (reward.isExpired(now)) {
                    PremiumGateLogger.logFeatureGateHit(activity, "gamu_reward_gate")
                    activity.startSubscriptionActivity()
                } else {
                    PremiumGateLogger.logFeatureGateHit(activity, "gamu_reward_gate")
                    // The first callback opens the subscription screen and the second starts the
                    // rewarded-ad flow below.
                    PremiumDialog(
                        activity,
                        {
                            activity.startSubscriptionActivity()
                        },
                        {
                            activity.checkAccessAndReward(
                                game,
                                stableKey,
                                gameInteractor,
                                accessRepository
                            )
                        }
                    ).show()
                }
            }
        }
    }

    private fun ComponentActivity.checkAccessAndReward(
        game: Game,
        stableKey: String,
        gameInteractor: GameInteractor,
        accessRepository: RewardRepository,
    ) {
        // isShown is set only by the last callback given to showRewardedAd, so earn events before
        // that are ignored. compareAndSet on action lets only the first qualifying event claim.
        val isShown = AtomicBoolean(false)
        val action = AtomicBoolean(false)
        // Claims the reward only once, and only after it was earned
        val onEarned: () -> Unit = {
            if (isShown.get() && action.compareAndSet(false, true)) {
                lifecycleScope.launch {
                    val result = runCatching {
                        // Any exception from claimReward becomes a failure result and ends in the
                        // error toast instead of a launch.
                        accessRepository.claimReward(stableKey)
                    }
                    result.onSuccess { rewardClaimedAt ->
                        awaitResumed(game, rewardClaimedAt, gameInteractor)
                    }
                    result.onFailure {
                        showErrorToast()
                    }
                }
            }
        }

        AdPlacement
            .toAdsManager()
            .rewardedAd
            .showRewardedAd(
                this as AppCompatActivity,
                {},
                onEarned,
                {
                    showErrorToast()
                },
                { isShown.set(true) },
            )
    }

    private fun ComponentActivity.showErrorToast() {
        Toast.makeText(
            this,
            R.string.error_something_went_wrong,
            Toast.LENGTH_SHORT
        ).show()
    }
}
