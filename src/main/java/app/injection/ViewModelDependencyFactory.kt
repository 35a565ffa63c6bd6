/*
 * Supplies the application instance as the Context, read from LemuroidApplication.getInstance() on
 * each call.
 */
package app.injection

import android.content.Context
import com.pelreno.lemuroid.app.LemuroidApplication

/** The application context the view models of AppInjector's view-model component get. */
object ViewModelDependencyFactory {
    @JvmStatic
    fun provide(): Context = LemuroidApplication.getInstance()
}
