/*
 * Lets a screen act as a launcher host by supplying only its activity and its subscription state.
 */
package gamelaunch

import android.app.Activity
import app.gamelaunch.GameLauncherHost

/** A [GameLauncherHost] that names its activity through [asActivity] and never waits on a load. */
interface ActivityContract : GameLauncherHost {
    fun asActivity(): Activity

    fun isSubscribed(): Boolean

    override val activity: Activity get() = asActivity()

    /**
     * Always false, so callers never see a load in progress through this host.
     */
    override fun isLoading(): Boolean = false
}
