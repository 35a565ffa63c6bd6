/*
 * Builds a new Retrofit client per call and reads the base address from a JVM system property each
 * time. It falls back to the built-in default when the property is unset.
 */
package app.injection

import retrofit2.Retrofit

/**
 * The HTTP client of the core server (AppInjector id 6), which the core downloader and the
 * shortcut thumbnails read. Its address is the `coreserver.url` setting (a system property),
 * this machine by default.
 */
object SchedulerFactory {
    const val CORE_SERVER_URL = "coreserver.url"

    @JvmStatic
    fun provide(): Retrofit =
        Retrofit.Builder().baseUrl(System.getProperty(CORE_SERVER_URL, "http://127.0.0.1/")).build()
}
