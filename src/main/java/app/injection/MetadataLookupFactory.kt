/*
 * Returns the very MetadataProvider it receives, so the lookup and the source are one object.
 */
package app.injection

import app.metadata.MetadataProvider

/** The metadata lookup (AppInjector id 16): the provider reads no database, so it is the source itself. */
object MetadataLookupFactory {
    @JvmStatic
    fun provide(source: MetadataProvider): MetadataProvider = source
}
