/*
 * Shows one library game and starts it through the reward gate. The game id from the intent goes
 * to the view model, whose cover flow delivers the game. showGame fills the views and enables Play
 * only once a game is there. Play hands the game, its stable key, the interactor and the reward
 * repository to RewardGate, and the game screen's result comes back through onActivityResult to
 * the launch task handler.
 */
package com.pelreno.lemuroid.app.mobile.feature.gamu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.covers.CoverLoader
import app.gamelaunch.GameLaunchTaskHandler
import app.gamelaunch.GameLauncherHost
import app.garvorix.GameInfoActivityBase
import app.garvorix.GameViewModel
import app.garvorix.RewardGate
import app.garvorix.RewardRepository
import app.interaction.GameInteractor
import app.scan.Game
import app.system.SystemId
import databinding.GamuGameInfoBinding
import kotlinx.coroutines.launch

/**
 * A game of the library: its cover, title and system, and Play, which goes through the reward
 * gate. Opened from the home list and the scanned-games screen with the game's id and stable key.
 */
class GamuGameInfoActivity : GameInfoActivityBase<GamuGameInfoBinding>(), GameLauncherHost {
    override val viewModel: GameViewModel by viewModels()

    /**
     * These four must be set before initViews runs.
     */
    lateinit var coverLoader: CoverLoader
    lateinit var gameInteractor: GameInteractor
    lateinit var gameLaunchTaskHandler: GameLaunchTaskHandler
    lateinit var rewardAccessRepository: RewardRepository

    /**
     * The host interface's activity is this screen.
     */
    override val activity: Activity get() = this

    override fun isLoading(): Boolean = viewModel.loading.value

    override fun inflateBinding(inflater: LayoutInflater) = GamuGameInfoBinding.inflate(inflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // Attached first, before Play can be pressed.
        gameInteractor.attach(this)
        // Goes through the dispatcher so that registered back callbacks run.
        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.playButton.setOnClickListener { play() }
        lifecycleScope.launch {
            // Collects only while the screen is started; stopping cancels the collection and
            // starting again resumes it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cover.collect { showGame(it) }
            }
        }
        // A missing id arrives as 0.
        viewModel.updateProgress(intent.getIntExtra(EXTRA_GAME_ID, 0))
    }

    private fun showGame(game: Game?) {
        binding.playButton.isEnabled = game != null
        if (game == null) return
        binding.tvGameTitle.text = game.title
        // An unknown system id makes fromDbName fail, and the subtitle is then left empty.
        binding.tvGameSubtitle.text = runCatching { getString(SystemId.fromDbName(game.systemId).nameResId) }.getOrDefault("")
        coverLoader.load(game, binding.ivCover)
    }

    private fun play() {
        // Does nothing until the game has arrived, or when the intent has no stable key.
        val game = viewModel.cover.value ?: return
        val stableKey = intent.getStringExtra(EXTRA_STABLE_KEY) ?: return
        RewardGate.requireAccess(this, game, stableKey, gameInteractor, rewardAccessRepository)
    }

    @Deprecated("The game screen reports back through the activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the game screen's request code is handled, and the handler runs in a coroutine tied
        // to this activity's lifecycle.
        if (requestCode == REQUEST_GAME) {
            lifecycleScope.launch { gameLaunchTaskHandler.handleResult(false, this@GamuGameInfoActivity, resultCode, data) }
        }
    }

    companion object {
        private const val EXTRA_GAME_ID = "game_id"
        private const val EXTRA_STABLE_KEY = "stable_key"
        private const val REQUEST_GAME = 1001

        /**
         * The extra keys are private, so this is how an intent that this screen can read gets
         * built.
         */
        fun createIntent(context: Context, gameId: Int, stableKey: String): Intent =
            Intent(context, GamuGameInfoActivity::class.java)
                .putExtra(EXTRA_GAME_ID, gameId)
                .putExtra(EXTRA_STABLE_KEY, stableKey)
    }
}
