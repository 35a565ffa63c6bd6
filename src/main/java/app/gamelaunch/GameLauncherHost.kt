/*
 * Interface a game-starting screen implements to expose its activity and its loading state.
 */
package app.gamelaunch

import android.app.Activity

/** A screen that starts games: the activity the game returns to, and whether it is busy loading. */
interface GameLauncherHost {
    val activity: Activity

    fun isLoading(): Boolean
}
