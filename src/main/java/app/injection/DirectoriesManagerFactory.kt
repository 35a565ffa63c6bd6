/*
 * Each call builds a new DirectoriesManager from the context passed in.
 */
package app.injection

import android.content.Context
import app.storage.DirectoriesManager

/** The app's storage folders (AppInjector id 9). */
object DirectoriesManagerFactory {
    @JvmStatic
    fun provide(context: Context): DirectoriesManager = DirectoriesManager(context)
}
