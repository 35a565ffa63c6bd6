/*
 * Adapts a fragment to GameLauncherHost; the activity is read anew on each access.
 */
package com.pelreno.lemuroid.app.tv.shared

import android.app.Activity
import androidx.fragment.app.Fragment
import app.gamelaunch.GameLauncherHost

/** Lets a TV fragment's activity start games; TV screens have no loading state that blocks it. */
class TVLauncherHost(private val fragment: Fragment) : GameLauncherHost {
    /**
     * requireActivity throws if the fragment is not attached when a launch asks for it.
     */
    override val activity: Activity get() = fragment.requireActivity()

    override fun isLoading() = false
}
