/*
 * Each call builds a fresh MetadataProvider, which MetadataLookupFactory then passes on unchanged
 * as the lookup.
 */
package app.injection

import android.content.Context
import app.metadata.MetadataProvider

/** Identifies game files (AppInjector id 17); no metadata database ships with the app. */
object MetadataSourceFactory {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun provide(context: Context): MetadataProvider = MetadataProvider()
}
