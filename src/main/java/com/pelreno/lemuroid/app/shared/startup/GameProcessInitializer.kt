/*
 * An androidx.startup initializer whose create does nothing. Listing Kotpref and Timber as
 * dependencies makes the startup library run those two first, so creating this initializer brings
 * up only preferences and logging.
 */
package com.pelreno.lemuroid.app.shared.startup

import android.content.Context
import androidx.startup.Initializer
import com.chibatching.kotpref.initializer.KotprefInitializer
import fxc.dev.common.utils.timber.TimberInitializer

/**
 * A secondary (game) process's start: the preferences and logging it reads, none of the main
 * process's services (the startup provider runs in the main process only).
 */
class GameProcessInitializer : Initializer<Unit> {
    override fun create(context: Context) = Unit

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(KotprefInitializer::class.java, TimberInitializer::class.java)
}
