/*
 * Pins a home-screen shortcut that launches a game, using its cover image as the icon when one can
 * be fetched. The Retrofit-backed ThumbnailsApi streams the cover from the game's URL. The stream
 * is decoded into a bitmap on the IO dispatcher, and the result feeds the shortcut builder before
 * the pin request is sent.
 */
package com.pelreno.lemuroid.app.mobile.feature.shortcuts

import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.scan.Game
import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

class ShortcutsGenerator(appContext: Context, retrofit: Retrofit) {
    private val context = appContext

    private val thumbnailsApi: ThumbnailsApi =
        retrofit.create(ThumbnailsApi::class.java)

    /** Whether the launcher takes pinned shortcuts. */
    fun supportShortcuts(): Boolean = ShortcutManagerCompat.isRequestPinShortcutSupported(context)

    /**
     * Asks the launcher to pin a shortcut that starts [game]; its icon is the game's cover when the
     * cover can be fetched.
     */
    suspend fun pinShortcutForGame(game: Game) {
        // The shortcut id is built from the game id, so pinning the same game again reuses the id
        // "game_" plus that id.
        val builder = ShortcutInfoCompat.Builder(context, "game_${game.id}")
            .setShortLabel(game.title)
            .setLongLabel(game.title)
            .setIntent(ExternalGameLauncherActivity.intent(context, game.id))
        // A missing or undecodable cover leaves the builder without an icon.
        downloadCover(game)?.let { builder.setIcon(IconCompat.createWithBitmap(it)) }
        // Passing null for the callback means no notice is received when the user accepts or
        // rejects the pin.
        ShortcutManagerCompat.requestPinShortcut(context, builder.build(), null)
    }

    /**
     * Returns null when the game has no cover URL. Any exception from the request or the decode is
     * caught by runCatching and also yields null, as does an empty response body.
     */
    private suspend fun downloadCover(game: Game) = withContext(Dispatchers.IO) {
        val url = game.coverFrontUrl ?: return@withContext null
        // The stream is closed by use after BitmapFactory decodes it.
        runCatching { thumbnailsApi.downloadThumbnail(url).body()?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
    }

    interface ThumbnailsApi {
        @GET
        @Streaming
        suspend fun downloadThumbnail(@Url url: String): Response<InputStream>
    }
}
