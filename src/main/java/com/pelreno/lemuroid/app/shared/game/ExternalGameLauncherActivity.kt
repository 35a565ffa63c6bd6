/*
 * Launches a game behind a screen whose only content is a progress spinner. initViews reads the
 * game id from the intent, loads the game on the IO dispatcher and hands it to GameLauncher. The
 * game screen's result returns through onActivityResult, which forwards it to
 * GameLaunchTaskHandler before finishing. The screen does not stay open by itself: a missing game,
 * the launcher's callback and the handled result each call finish.
 */
package com.pelreno.lemuroid.app.shared.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import ads3.AdViewModel
import app.core.model.CoreSelector
import app.gamelaunch.GameLaunchTaskHandler
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.BaseGameLauncherActivity
import launcher.GameLauncher

/**
 * Starts a game from a home-screen shortcut: looks the game up by the id the shortcut carries,
 * starts it through the launch path, hands the game screen's result to the launch handler and
 * closes. A game no longer in the library closes the screen at once.
 */
class ExternalGameLauncherActivity : BaseGameLauncherActivity() {
    lateinit var coreSelector: CoreSelector
    lateinit var gameLaunchTaskHandler: GameLaunchTaskHandler
    lateinit var gameLauncher: GameLauncher
    lateinit var database: RetrogradeDatabase

    override val viewModel: ViewModel by viewModels<AdViewModel>()

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val progress = ProgressBar(this)
        // ViewBinding has a single method, so the lambda supplies getRoot and the spinner becomes
        // the whole screen.
        return ViewBinding { progress }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // After a recreation the game screen is already running and its result still arrives.
        if (savedInstanceState != null) return
        // A missing extra gives -1. If the lookup finds no game, the activity closes.
        val gameId = intent.getIntExtra(EXTRA_GAME_ID, -1)
        lifecycleScope.launch {
            // The database read runs on the IO dispatcher. The code after it resumes on the
            // lifecycle scope's dispatcher.
            val game = withContext(Dispatchers.IO) { database.gameDao().getGameById(gameId) }
            if (game == null) {
                finish()
                return@launch
            }
            // The null argument and the finish callback are passed to GameLauncher unchanged. The
            // callback closes this screen whenever the launcher calls it.
            gameLauncher.launchGame(this@ExternalGameLauncherActivity, game, null) { finish() }
        }
    }

    @Deprecated("The game screen reports back through the activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request are left to the base class alone.
        if (requestCode != GameLaunchTaskHandler.REQUEST_PLAY_GAME) return
        lifecycleScope.launch {
            // handleResult runs before finish, so the handler still receives a live activity. The
            // false flag is passed unchanged.
            gameLaunchTaskHandler.handleResult(false, this@ExternalGameLauncherActivity, resultCode, data)
            finish()
        }
    }

    companion object {
        const val EXTRA_GAME_ID = "game_id"

        /** The intent a shortcut holds: starts the game with [gameId]. */
        fun intent(context: Context, gameId: Int): Intent =
            Intent(context, ExternalGameLauncherActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .putExtra(EXTRA_GAME_ID, gameId)
    }
}
