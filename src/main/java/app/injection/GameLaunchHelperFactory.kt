/*
 * Builds a GameLaunchTaskHandler over the library database; GameLauncherFactory takes it as its
 * second argument.
 */
package app.injection

import app.gamelaunch.GameLaunchTaskHandler
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase

/** Checks and records a game's launch (AppInjector id 34). */
object GameLaunchHelperFactory {
    @JvmStatic
    fun provide(database: RetrogradeDatabase): GameLaunchTaskHandler = GameLaunchTaskHandler(database)
}
