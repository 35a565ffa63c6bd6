/*
 * Startup entry that only writes one info line through Timber. It depends on nothing and yields
 * Unit.
 */
package fxc.dev.common.utils.timber

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

class TimberInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    /**
     * The context argument is not used; the method just logs.
     */
    fun initTimber(context: Context) {
        Timber.tag(TAG).i("Timber initialized successfully!")
    }

    override fun create(context: Context) {
        initTimber(context)
    }

    companion object {
        private const val TAG = "Initializer"
    }
}
