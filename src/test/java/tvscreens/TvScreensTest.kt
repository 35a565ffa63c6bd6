package tvscreens

import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import androidx.work.ListenableWorker
import app.injection.DatabaseFactory
import app.scan.Game
import app.tv.games.TVGamesViewModel
import app.tv.inject.TVSearchViewModel
import com.pelreno.lemuroid.app.tv.channel.ChannelHandler
import com.pelreno.lemuroid.app.tv.channel.ChannelUpdateWork
import com.pelreno.lemuroid.app.tv.home.HomeNavigationActions
import com.pelreno.lemuroid.app.tv.home.TVHomeViewModel
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.testWorkerParameters

@RunWith(RobolectricTestRunner::class)
class TvScreensTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var database: RetrogradeDatabase

    @Before
    fun fill() = runBlocking<Unit> {
        database = DatabaseFactory.provide(context)
        withContext(Dispatchers.IO) { database.gameDao().insertGames(
            listOf(
                game("Dragon Quest Island", "gba", playedAt = 10L),
                game("Sky Racer", "snes", playedAt = 30L, favorite = true),
                game("Quest For Gold", "snes"),
                game("Tiny Knight", "gba", playedAt = 20L),
            ),
        ) }
    }

    @After
    fun close() = database.close()

    private fun game(title: String, system: String, playedAt: Long? = null, favorite: Boolean = false) =
        Game(fileName = "$title.$system", fileUri = "file:///$title", title = title, systemId = system, developer = null,
            coverFrontUrl = "https://covers.invalid/$title.png", lastIndexedAt = 1L, lastPlayedAt = playedAt, isFavorite = favorite)

    @Test
    fun tvSearchFindsGamesByTitle() = runBlocking {
        val viewModel = TVSearchViewModel(database)
        assertEquals(emptyList<Game>(), viewModel.searchResults.first())

        viewModel.queryString.value = "quest"

        assertEquals(setOf("Dragon Quest Island", "Quest For Gold"), viewModel.searchResults.first().map { it.title }.toSet())
    }

    @Test
    fun theHomeListsItsRowsAndASystemsActionOpensThatSystemsGames() = runBlocking {
        val state = TVHomeViewModel(database, context).state.first()
        assertEquals(listOf("Sky Racer", "Tiny Knight", "Dragon Quest Island"), state.recentGames.map { it.title })
        assertEquals(listOf("Sky Racer"), state.favoriteGames.map { it.title })
        assertEquals(listOf("snes" to 2, "gba" to 2), state.systems.map { it.systemId to it.count })

        val action = HomeNavigationActions.Companion.toNavigationAction(arrayOf(state.systems.first().systemId))
        val games = TVGamesViewModel(database)
        games.systemIds.value = action.arguments.getStringArray("system_ids")!!.toList()

        assertEquals(listOf("Quest For Gold", "Sky Racer"), games.games.first().map { it.title })
    }

    @Test
    fun theChannelWorkerPublishesTheRecentGames() = runBlocking {
        val params = testWorkerParameters()
        val worker = ChannelUpdateWork(context, params, ChannelHandler(context, database))

        val result = withContext(Dispatchers.Default) { worker.doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        val inserts = shadowOf(context.contentResolver).insertStatements
        assertEquals(TvContract.Channels.CONTENT_URI, inserts.first().uri)
        val programs = inserts.drop(1).map { it.contentValues }
        assertEquals(listOf("Sky Racer", "Tiny Knight", "Dragon Quest Island"), programs.map { it.getAsString(TvContract.PreviewPrograms.COLUMN_TITLE) })
        val launch = Intent.parseUri(programs.first().getAsString(TvContract.PreviewPrograms.COLUMN_INTENT_URI), Intent.URI_INTENT_SCHEME)
        assertEquals(2, launch.getIntExtra(ChannelHandler.EXTRA_GAME_ID, 0))
    }
}
