/*
 * Creates the ads manager at app startup after the Timber, premium and tracking startup entries
 * have run, because AdsManager.initialize takes the premium manager and the tracking manager as
 * inputs. It returns the manager so androidx.startup can hold on to it.
 */
package fxc.dev.fox_ads.initializer

import ads4.AdsManager
import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import fxc.dev.common.premium.PremiumInitializer
import fxc.dev.common.premium.PremiumManager
import fxc.dev.common.utils.timber.TimberInitializer
import fxc.dev.fox_tracking.initializer.TrackingInitializer
import timber.log.Timber
import tracking.TrackingManager

class FoxAdsInitializer : Initializer<AdsManager> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            TimberInitializer::class.java,
            PremiumInitializer::class.java,
            TrackingInitializer::class.java,
        )
    }

    override fun create(context: Context): AdsManager {
        // The cast requires an Application context and throws otherwise.
        val ctx = context as Application
        val adsManager =
            AdsManager.initialize(ctx, PremiumManager.INSTANCE.getInstance(), TrackingManager.instance)
        Timber.tag(TAG).d("AdsManager initialized successfully!")
        return adsManager
    }

    companion object {
        private const val TAG = "Initializer"
    }
}
