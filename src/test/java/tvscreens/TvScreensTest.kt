/*
 * Fills a fresh database with four games before each test and checks three readers of it: the TV
 * search view model, the leanback home and games screens, and the channel worker that publishes
 * preview programs. The home test starts whichever activity answers the leanback launcher intent,
 * waits in real time for the rows to load, and reads cards from each row's grid; clicking a system
 * card replaces the home fragment with the games grid, and a game card asks for GameActivity for a
 * result. The play times 30, 20 and 10 make the recently played order differ from both insertion
 * and title order.
 */
package tvscreens

import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRowPresenter
import androidx.work.ListenableWorker
import app.injection.DatabaseFactory
import app.scan.Game
import app.tv.inject.TVSearchViewModel
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity
import com.pelreno.lemuroid.app.tv.channel.ChannelHandler
import com.pelreno.lemuroid.app.tv.channel.ChannelUpdateWork
import com.pelreno.lemuroid.app.tv.games.TVGamesFragment
import com.pelreno.lemuroid.app.tv.home.TVHomeFragment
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
import org.robolectric.annotation.Config
import testsupport.AppFixture
import testsupport.AppFixture.await
import testsupport.testWorkerParameters

@RunWith(RobolectricTestRunner::class)
class TvScreensTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var database: RetrogradeDatabase

    @Before
    fun fill() = runBlocking<Unit> {
        database = DatabaseFactory.provide(context)
        // The inserts run on Dispatchers.IO rather than on the test's own thread, which
        // Robolectric treats as the main thread.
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

    /**
     * Only title, system, play time and favourite flag vary; a game with no lastPlayedAt, like
     * Quest For Gold, stays out of the recent row and the channel.
     */
    private fun game(title: String, system: String, playedAt: Long? = null, favorite: Boolean = false) =
        Game(fileName = "$title.$system", fileUri = "file:///$title", title = title, systemId = system, developer = null,
            coverFrontUrl = "https://covers.invalid/$title.png", lastIndexedAt = 1L, lastPlayedAt = playedAt, isFavorite = favorite)

    /**
     * Each child of a leanback grid holds an ItemBridgeAdapter view holder wrapping the
     * presenter's own; only attached children are read, so cards not laid out are missed.
     */
    private fun BaseGridView.cards() = (0 until childCount).map { (getChildViewHolder(getChildAt(it)) as ItemBridgeAdapter.ViewHolder).viewHolder.view as ImageCardView }

    @Test
    fun tvSearchFindsGamesByTitle() = runBlocking {
        val viewModel = TVSearchViewModel(database)
        assertEquals(emptyList<Game>(), viewModel.searchResults.first())

        viewModel.queryString.value = "quest"

        // Matching ignores case and finds the word at the start or in the middle of a title.
        assertEquals(setOf("Dragon Quest Island", "Quest For Gold"), viewModel.searchResults.first().map { it.title }.toSet())
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp")
    fun theTvStartShowsTheLibraryInRowsASystemOpensItsGamesAndAGameCardStartsTheGame() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER).setPackage(context.packageName)
        // single() fails unless exactly one activity answers the leanback launcher intent; its
        // class is then set explicitly so AppFixture.start can load it.
        val start = context.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        val tv = AppFixture.start<FragmentActivity>(launch.setClassName(context, start))
        val home = tv.supportFragmentManager.fragments.single() as TVHomeFragment
        // The rows load off the main thread, so the test waits until the Systems header is on
        // screen.
        await { AppFixture.texts(tv).takeIf { "Systems" in it } }
        fun row(position: Int): List<ImageCardView> {
            // Selecting a row first makes the rows fragment create that row's view holder before
            // it is looked up.
            home.setSelectedPosition(position, false)
            AppFixture.idle()
            return (home.rowsSupportFragment.findRowViewHolderByPosition(position) as ListRowPresenter.ViewHolder).gridView.cards()
        }
        assertEquals(listOf("Recently played", "Favourites", "Systems"), AppFixture.texts(tv).take(3))
        assertEquals(
            listOf(listOf("Sky Racer", "Tiny Knight", "Dragon Quest Island"), listOf("Sky Racer", "All favourites"), listOf("SNES", "Game Boy Advance")),
            (0..2).map { i -> row(i).map { it.titleText } },
        )

        row(2).first().performClick()
        // The games fragment replaces the home one, so the wait ends when the single remaining
        // fragment is a TVGamesFragment.
        val games = await { tv.supportFragmentManager.fragments.singleOrNull() as? TVGamesFragment }
        val grid = games.requireView().findViewById<BaseGridView>(androidx.leanback.R.id.browse_grid)
        // The grid fills asynchronously, so the wait is for both SNES games, which then appear in
        // title order.
        val cards = await { grid.cards().takeIf { it.size == 2 } }
        assertEquals(listOf("Quest For Gold", "Sky Racer"), cards.map { it.titleText })

        cards.first().performClick()
        // A game card starts GameActivity for a result, so the intent is read from the for-result
        // queue.
        val started = await { shadowOf(tv).nextStartedActivityForResult }
        assertEquals(GameActivity::class.java.name, started.intent.component!!.className)
        assertEquals("Quest For Gold", (started.intent.getSerializableExtra(GameActivity.EXTRA_GAME) as Game).title)
    }

    @Test
    fun theChannelWorkerPublishesTheRecentGames() = runBlocking {
        val params = testWorkerParameters()
        val worker = ChannelUpdateWork(context, params, ChannelHandler(context, database))

        // doWork is called directly on Dispatchers.Default, off the test thread.
        val result = withContext(Dispatchers.Default) { worker.doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        // The shadow resolver records every insert in order: the channel first, then one preview
        // program per recently played game.
        val inserts = shadowOf(context.contentResolver).insertStatements
        assertEquals(TvContract.Channels.CONTENT_URI, inserts.first().uri)
        val programs = inserts.drop(1).map { it.contentValues }
        assertEquals(listOf("Sky Racer", "Tiny Knight", "Dragon Quest Island"), programs.map { it.getAsString(TvContract.PreviewPrograms.COLUMN_TITLE) })
        // The program stores its launch intent as an intent: URI, parsed back here to read the
        // game id extra.
        val launch = Intent.parseUri(programs.first().getAsString(TvContract.PreviewPrograms.COLUMN_INTENT_URI), Intent.URI_INTENT_SCHEME)
        assertEquals(2, launch.getIntExtra(ChannelHandler.EXTRA_GAME_ID, 0))
    }
}
