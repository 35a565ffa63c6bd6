/*
 * Pairs the core selector with the launch task handler in a new GameLauncher;
 * GameInteractorFactory then takes the result.
 */
package app.injection

import app.core.model.CoreSelector
import app.gamelaunch.GameLaunchTaskHandler
import launcher.GameLauncher

/** Starts a game on its selected core (AppInjector id 33). */
object GameLauncherFactory {
    @JvmStatic
    fun provide(coreSelector: CoreSelector, gameLaunchHelper: GameLaunchTaskHandler): GameLauncher =
        GameLauncher(coreSelector, gameLaunchHelper)
}
