/*
 * Returns a new CoverLoader bound to the context passed in, once per call.
 */
package app.injection

import android.content.Context
import app.covers.CoverLoader

/** Loads game covers (AppInjector id 35). */
object CoverLoaderFactory {
    @JvmStatic
    fun provide(context: Context): CoverLoader = CoverLoader(context)
}
