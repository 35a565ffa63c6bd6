/*
 * Lets an implementer satisfy GameLauncherHost's activity property by providing hostActivity,
 * which is called again on every read.
 */
package launcher

import android.app.Activity
import app.gamelaunch.GameLauncherHost

/** A [GameLauncherHost] that names its activity through [hostActivity]. */
interface GameLaunchHost : GameLauncherHost {
    fun hostActivity(): Activity

    override val activity: Activity get() = hostActivity()
}
