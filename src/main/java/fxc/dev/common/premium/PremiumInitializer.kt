/*
 * Supplies premium access to androidx.startup once the Kotpref initializer has run, so the
 * preference-backed premium state is ready when the premium manager is fetched.
 */
package fxc.dev.common.premium

import android.content.Context
import androidx.startup.Initializer
import com.chibatching.kotpref.initializer.KotprefInitializer
import premium.PremiumAccess
import timber.log.Timber

class PremiumInitializer : Initializer<PremiumAccess> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(KotprefInitializer::class.java)
    }

    /**
     * Returns the shared PremiumManager instance rather than building a new one.
     */
    override fun create(context: Context): PremiumAccess {
        val premiumManager = PremiumManager.INSTANCE.getInstance()
        Timber.tag(TAG).i("PremiumManager initialized successfully!")
        return premiumManager
    }

    companion object {
        private const val TAG = "Initializer"
    }
}
