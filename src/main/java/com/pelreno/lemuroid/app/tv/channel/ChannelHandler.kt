/*
 * Publishes recent games to an Android TV preview channel through the TvContract content provider.
 * update looks up this app's channel by its internal provider id, creating the channel and
 * requesting that it be shown the first time. It then deletes all of the channel's programs and
 * inserts one per recent game. Each program's intent names ExternalGameLauncherActivity by class
 * name with the game id extra, and the program's weight orders the row. update does not switch
 * dispatchers, so the provider calls run on the caller's thread.
 */
package com.pelreno.lemuroid.app.tv.channel

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import android.os.Build
import androidx.annotation.RequiresApi
import app.scan.Game
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.flow.first

/**
 * Keeps the app's channel on the TV home screen: one preview program per recently played game,
 * each opening that game through the external game launcher.
 */
class ChannelHandler(private val appContext: Context, private val retrogradeDb: RetrogradeDatabase) {

    /** Replaces the channel's programs with the recent games; needs the preview channels of API 26. */
    suspend fun update() {
        // Below Android 8.0 there are no preview channels, so the method returns without touching
        // the database.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // first takes a single snapshot of the recent games, capped at MAX_PROGRAMS, instead of
        // observing them.
        val games = retrogradeDb.gameDao().observeRecent(MAX_PROGRAMS).first()
        // Reusing the channel found by CHANNEL_KEY keeps a single channel across updates rather
        // than adding a new one each time.
        val channelId = findChannel() ?: createChannel()
        val resolver = appContext.contentResolver
        // Clearing the channel's programs before inserting keeps out duplicates, so each update
        // rebuilds the row from scratch.
        resolver.delete(
            TvContract.PreviewPrograms.CONTENT_URI,
            "${TvContract.PreviewPrograms.COLUMN_CHANNEL_ID} = ?",
            arrayOf(channelId.toString()),
        )
        games.forEachIndexed { index, game -> resolver.insert(TvContract.PreviewPrograms.CONTENT_URI, program(channelId, index, game)) }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun findChannel(): Long? {
        val projection = arrayOf(TvContract.Channels._ID, TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID)
        // The query can return null, and then no channel is found and one is created. use closes
        // the cursor even on the early return.
        appContext.contentResolver.query(TvContract.Channels.CONTENT_URI, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is _ID and 1 is the internal provider
                // id.
                if (cursor.getString(1) == CHANNEL_KEY) return cursor.getLong(0)
            }
        }
        return null
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(): Long {
        val values = ContentValues().apply {
            put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW)
            put(TvContract.Channels.COLUMN_DISPLAY_NAME, appContext.getString(R.string.tv_channel_recent_games))
            put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID, CHANNEL_KEY)
        }
        val channelId = ContentUris.parseId(appContext.contentResolver.insert(TvContract.Channels.CONTENT_URI, values)!!)
        // Asks the system to show the new channel on the home screen. This is done only when the
        // channel is created.
        TvContract.requestChannelBrowsable(appContext, channelId)
        return channelId
    }

    /**
     * The weight comes from the game's position in the recent list: position 0 gets 10 and
     * position 9 gets 1, and higher weights come first.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun program(channelId: Long, weight: Int, game: Game) = ContentValues().apply {
        // The class name and extra key must match ExternalGameLauncherActivity and its
        // EXTRA_GAME_ID, because that activity reads the id under that key.
        val launch = Intent().setClassName(appContext, GAME_LAUNCHER_ACTIVITY).putExtra(EXTRA_GAME_ID, game.id)
        put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId)
        // A poster card: the framework's contract has no game type.
        put(TvContract.PreviewPrograms.COLUMN_TYPE, TvContract.PreviewPrograms.TYPE_MOVIE)
        put(TvContract.PreviewPrograms.COLUMN_TITLE, game.title)
        put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, game.coverFrontUrl)
        put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, TvContract.PreviewPrograms.ASPECT_RATIO_2_3)
        // The intent is stored as an intent: URI string, which the home screen parses when the
        // card is chosen.
        put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, launch.toUri(Intent.URI_INTENT_SCHEME))
        // Using the game's id as the program's provider id ties each program to its game.
        put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, game.id.toString())
        // The most recent game first.
        put(TvContract.PreviewPrograms.COLUMN_WEIGHT, MAX_PROGRAMS - weight)
    }

    companion object {
        const val MAX_PROGRAMS = 10
        const val CHANNEL_KEY = "recent_games"
        const val GAME_LAUNCHER_ACTIVITY = "com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity"
        const val EXTRA_GAME_ID = "game_id"
    }
}
