/*
 * An androidx.startup initializer with an empty create, which exists to pull in its dependencies.
 * The startup library initializes each listed class before this one and caches the results, so an
 * initializer shared with others still runs only once.
 */
package com.pelreno.lemuroid.app.shared.startup

import android.content.Context
import androidx.startup.Initializer
import com.pelreno.lemuroid.app.mobile.initializer.FirebaseInitializer
import com.chibatching.kotpref.initializer.KotprefInitializer
import fxc.dev.common.premium.PremiumInitializer
import fxc.dev.common.timeAccess.TimeAccessInitializer
import fxc.dev.common.utils.timber.TimberInitializer
import fxc.dev.fox_ads.initializer.FoxAdsInitializer

/** The main process's start: Firebase, premium state, time access, logging, preferences and ads, each once. */
class MainProcessInitializer : Initializer<Unit> {
    override fun create(context: Context) = Unit

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            FirebaseInitializer::class.java,
            PremiumInitializer::class.java,
            TimeAccessInitializer::class.java,
            TimberInitializer::class.java,
            KotprefInitializer::class.java,
            FoxAdsInitializer::class.java,
        )
}
