/*
 * The deadline check runs synchronously on the caller's thread. After it passes, a coroutine loads
 * the selected core and starts GameActivity, passing the deadline on as an extra when there is
 * one.
 */
package launcher

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.model.CoreSelector
import app.gamelaunch.GameLaunchTaskHandler
import app.scan.Game
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The launch path: picks the game's core and starts the game screen for a result (request
 * [GameLaunchTaskHandler.REQUEST_PLAY_GAME]), which the calling screen hands to [gameLaunchHelper].
 * A game whose rewarded access has already ended is not started: the caller gets [EVENT_TRIAL_OVER].
 */
class GameLauncher(
    private val coreSelector: CoreSelector,
    val gameLaunchHelper: GameLaunchTaskHandler,
) {
    fun launchGame(activity: Activity, game: Game, deadlineMillis: Long?, onEvent: (String) -> Unit) {
        // A null deadline means no limit. A deadline equal to now counts as over: a deadline of
        // 1,000 checked at clock 1,000 ends here.
        if (deadlineMillis != null && deadlineMillis <= System.currentTimeMillis()) {
            onEvent(EVENT_TRIAL_OVER)
            return
        }
        // A lifecycle-aware activity gives a scope that is cancelled when it is destroyed. Any
        // other activity falls back to MainScope, which nothing here cancels.
        val scope = (activity as? LifecycleOwner)?.lifecycleScope ?: MainScope()
        scope.launch {
            // The !! throws NullPointerException inside the coroutine when no core comes back.
            val core = coreSelector.loadSelectedCore(game)!!
            val intent = GameActivity.intent(activity, game, core.name, true)
            // Without a deadline, the extra is left out of the intent entirely.
            if (deadlineMillis != null) intent.putExtra(GameActivity.EXTRA_DEADLINE, deadlineMillis)
            // The result comes back through the activity's onActivityResult under this request
            // code.
            activity.startActivityForResult(intent, GameLaunchTaskHandler.REQUEST_PLAY_GAME)
        }
    }

    companion object {
        const val EVENT_TRIAL_OVER = "trial_over"
    }
}
