/*
 * Each call returns a new ChannelHandler built only on the context and the library database passed
 * in. Nothing is cached here, so any reuse depends on how the graph scopes this binding.
 */
package app.injection

import android.content.Context
import com.pelreno.lemuroid.app.tv.channel.ChannelHandler
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import retrofit2.Retrofit

/**
 * Builds the TV channel handler (AppInjector id 4). The programs' posters are the games' cover
 * addresses, which the TV launcher loads itself, so the handler needs no HTTP client.
 */
object ChannelHandlerFactory {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun provide(context: Context, database: RetrogradeDatabase, retrofit: Retrofit): ChannelHandler =
        ChannelHandler(context, database)
}
