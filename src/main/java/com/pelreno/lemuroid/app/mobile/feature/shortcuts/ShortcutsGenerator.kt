package com.pelreno.lemuroid.app.mobile.feature.shortcuts

import android.content.Context
import java.io.InputStream
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

class ShortcutsGenerator(appContext: Context, retrofit: Retrofit) {
    private val context = appContext

    private val thumbnailsApi: ThumbnailsApi =
        retrofit.create(ThumbnailsApi::class.java)

    interface ThumbnailsApi {
        // @Url lets each call pass a full thumbnail address, and @Streaming returns the body as a
        // stream instead of buffering it.
        @GET
        @Streaming
        suspend fun downloadThumbnail(@Url url: String): Response<InputStream>
    }
}
