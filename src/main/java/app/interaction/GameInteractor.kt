/*
 * Turns a screen's actions on a game into work. Launches run on the caller's thread through
 * GameLauncher with the attached host's activity, while shortcut pins and favourite writes run in
 * a background IO scope. attach must be called before launch or launchAt does anything, and a
 * later attach replaces the host.
 */
package app.interaction

import app.gamelaunch.GameLauncherHost
import app.scan.Game
import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import launcher.GameLauncher

/**
 * What a screen does with a game: starts it through the game-play launch path from the attached
 * host screen, or marks it as a favourite. Events of the launch path (a game that needs premium)
 * go to the host's listener, which opens the paywall.
 */
class GameInteractor(
    private val database: RetrogradeDatabase,
    private val shortcutsGenerator: ShortcutsGenerator,
    private val gameLauncher: GameLauncher,
) {
    /**
     * SupervisorJob keeps one failed favourite or shortcut job from cancelling the other jobs in
     * this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var host: GameLauncherHost? = null
    private var isMainApp = false
    private var onEvent: ((String) -> Unit)? = null

    fun attach(host: GameLauncherHost, isMainApp: Boolean = false) {
        this.host = host
        this.isMainApp = isMainApp
    }

    fun setOnEventListener(listener: (String) -> Unit) {
        onEvent = listener
    }

    fun launch(game: Game) = start(game, null)

    /** Starts a game whose rewarded access ends at [deadlineMillis]. */
    fun launchAt(game: Game, deadlineMillis: Long) = start(game, deadlineMillis)

    private fun start(game: Game, deadlineMillis: Long?) {
        // Without an attached host the launch is dropped without any event.
        val host = host ?: return
        // A second tap while the screen is still loading does not start the game twice.
        if (host.isLoading()) return
        // launch passes a null deadline and launchAt passes its own; onEvent is read when an event
        // arrives, so a listener set after the launch still receives it.
        gameLauncher.launchGame(host.activity, game, deadlineMillis) { event -> onEvent?.invoke(event) }
    }

    /** Whether the launcher takes pinned shortcuts. */
    fun supportShortcuts(): Boolean = shortcutsGenerator.supportShortcuts()

    /** Asks the launcher to pin a home-screen shortcut that starts [game]. */
    fun createShortcut(game: Game) {
        scope.launch { shortcutsGenerator.pinShortcutForGame(game) }
    }

    fun setFavorite(game: Game, isFavorite: Boolean) {
        scope.launch {
            val dao = database.gameDao()
            // The current row is read instead of writing the passed game, so columns changed since
            // the game was loaded are kept; a game no longer in the table is skipped.
            val current = dao.getGameById(game.id) ?: return@launch
            dao.updateGames(listOf(current.copy(isFavorite = isFavorite)))
        }
    }
}
