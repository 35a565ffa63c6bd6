/*
 * Combines the library database, the shortcut generator and the game launcher into a new
 * GameInteractor per call. The graph must be able to build those three first.
 */
package app.injection

import app.interaction.GameInteractor
import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import launcher.GameLauncher

/** What the screens do with a game: play, favourite, shortcut (AppInjector id 31). */
object GameInteractorFactory {
    @JvmStatic
    fun provide(database: RetrogradeDatabase, shortcutsGenerator: ShortcutsGenerator, gameLauncher: GameLauncher): GameInteractor =
        GameInteractor(database, shortcutsGenerator, gameLauncher)
}
