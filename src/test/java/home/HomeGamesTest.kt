/*
 * Robolectric tests for two home-screen paths: recording a finished game launch into play history,
 * and how the library list adapter shows each row's state, takes taps and reports updates. The
 * first test inserts a game into the shared fixture database, feeds launch results to
 * GameLaunchTaskHandler and reads the history back. The second submits single-row lists to
 * GameListAdapter2, idles the main looper, binds position 0 and inspects the bound views.
 */
package home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.pelreno.lemuroid.R
import androidx.recyclerview.widget.RecyclerView
import app.covers.CoverLoader
import app.gamelaunch.GameLaunchTaskHandler
import app.garvorix.GameListAdapter2
import app.garvorix.GamuHomeGame
import app.scan.Game
import app.scan.ScannedGameFile
import drawable.LetterDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testsupport.AppFixture

@RunWith(RobolectricTestRunner::class)
class HomeGamesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun game(title: String, systemId: String = "gba") =
        Game(fileName = "$title.$systemId", fileUri = "file:///roms/$title", title = title, systemId = systemId, developer = null, coverFrontUrl = null, lastIndexedAt = 1L)

    /**
     * Only the status differs between calls, so two rows built here differ in that field alone.
     */
    private fun scanned(status: String) = ScannedGameFile(
        "fp", "content://tree/a.gba", null, "a.gba", 10L, 1L, null, null, status, 0, 1L, "gba", "Alpha", null, null, null, "fp",
    )

    private fun <VH : RecyclerView.ViewHolder> bindFirst(adapter: RecyclerView.Adapter<VH>): VH {
        // The themed wrapper lets layout inflation resolve the app theme's attributes.
        val parent = FrameLayout(ContextThemeWrapper(context, R.style.AppTheme))
        return adapter.createViewHolder(parent, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
    }

    @Test
    fun aGameThatReturnsIsStampedAsPlayedAndJoinsTheRecentGames() = runBlocking {
        val db = AppFixture.database
        // The insert runs on the IO dispatcher, and single() fails unless exactly one row id comes
        // back.
        val id = runBlocking(Dispatchers.IO) { db.gameDao().insertGames(listOf(game("Tiny Racer"))).single().toInt() }
        val handler = GameLaunchTaskHandler(db)
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        // A cancelled result must leave history empty, which shows that only RESULT_OK stamps a
        // game as played.
        handler.handleResult(true, activity, Activity.RESULT_CANCELED, Intent().putExtra(GameLaunchTaskHandler.EXTRA_GAME_ID, id))
        assertTrue(db.gameDao().observeHistory().first().isEmpty())

        handler.handleResult(true, activity, Activity.RESULT_OK, Intent().putExtra(GameLaunchTaskHandler.EXTRA_GAME_ID, id))
        assertEquals(listOf("Tiny Racer"), db.gameDao().observeHistory().first().map { it.title })
    }

    @Test
    fun libraryRowsShowTheirStateAndOnlyActionableRowsTakeATap() {
        val clicked = mutableListOf<String>()
        val adapter = GameListAdapter2(CoverLoader(context)) { clicked += it.key }

        adapter.submitList(listOf(GamuHomeGame("scan_fp", "Alpha", null, scanned("INSTALL"))))
        ShadowLooper.idleMainLooper()
        val installRow = bindFirst(adapter)
        assertEquals("Tap to install", installRow.binding.titleText.text.toString())
        assertTrue(installRow.binding.shapedImage.drawable is LetterDrawable)
        installRow.binding.root.performClick()
        assertEquals(listOf("scan_fp"), clicked)

        val updates = mutableListOf<String>()
        // The observer is registered after the first list, so it records only the second submit's
        // callbacks.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { updates += "changed" }
            override fun onItemRangeInserted(start: Int, count: Int) { updates += "inserted" }
            override fun onItemRangeRemoved(start: Int, count: Int) { updates += "removed" }
        })
        adapter.submitList(listOf(GamuHomeGame("scan_fp", "Alpha", null, scanned("INSTALLING"))))
        // A lone "changed" means the same key was kept and updated in place rather than removed
        // and inserted.
        assertEquals(listOf("changed"), AppFixture.await { updates.takeIf { it.isNotEmpty() } })

        // A fresh adapter holds only an INSTALLING row, so a tap on it must not reach the
        // callback.
        val unsupported = GameListAdapter2(CoverLoader(context)) { clicked += it.key }
        unsupported.submitList(listOf(GamuHomeGame("scan_x", "Beta", null, scanned("INSTALLING"))))
        ShadowLooper.idleMainLooper()
        bindFirst(unsupported).binding.root.performClick()
        // The list still holds only the first tap.
        assertEquals(listOf("scan_fp"), clicked)
    }
}
