package home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.pelreno.lemuroid.R
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import androidx.paging.PagingData
import app.core.model.CoreSelector
import app.covers.CoverLoader
import app.gamelaunch.GameLaunchTaskHandler
import app.garvorix.GameListAdapter2
import app.garvorix.GamuHomeGame
import app.injection.DatabaseFactory
import app.interaction.GameInteractor
import app.scan.Game
import app.scan.ScannedGameFile
import app.systems.SystemInfo
import app.systems.SystemsAdapter
import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator
import com.pelreno.lemuroid.lib.library.MetaSystemID
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import drawable.LetterDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import launcher.GameLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import ui.GameAdapter

@RunWith(RobolectricTestRunner::class)
class HomeGamesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private var database: RetrogradeDatabase? = null

    @After
    fun close() {
        database?.close()
    }

    private fun game(title: String, systemId: String = "gba") =
        Game(fileName = "$title.$systemId", fileUri = "file:///roms/$title", title = title, systemId = systemId, developer = null, coverFrontUrl = null, lastIndexedAt = 1L)

    private fun scanned(status: String) = ScannedGameFile(
        "fp", "content://tree/a.gba", null, "a.gba", 10L, 1L, null, null, status, 0, 1L, "gba", "Alpha", null, null, null, "fp",
    )

    private fun <VH : RecyclerView.ViewHolder> bindFirst(adapter: RecyclerView.Adapter<VH>): VH {
        val parent = FrameLayout(ContextThemeWrapper(context, R.style.AppTheme))
        return adapter.createViewHolder(parent, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
    }

    @Test
    fun aGameThatReturnsIsStampedAsPlayedAndJoinsTheRecentGames() = runBlocking {
        val db = DatabaseFactory.provide(context).also { database = it }
        val id = runBlocking(Dispatchers.IO) { db.gameDao().insertGames(listOf(game("Tiny Racer"))).single().toInt() }
        val handler = GameLaunchTaskHandler(db)
        val activity = Robolectric.buildActivity(Activity::class.java).get()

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

        val unsupported = GameListAdapter2(CoverLoader(context)) { clicked += it.key }
        unsupported.submitList(listOf(GamuHomeGame("scan_x", "Beta", null, scanned("INSTALLING"))))
        ShadowLooper.idleMainLooper()
        bindFirst(unsupported).binding.root.performClick()
        assertEquals(listOf("scan_fp"), clicked)
    }

    @Test
    fun aSystemRowNamesItsGamesAndATapHandsOnItsPlatforms() {
        var opened: MetaSystemID? = null
        val adapter = SystemsAdapter(context) { opened = it }
        adapter.submitList(listOf(SystemInfo(MetaSystemID.MD, 2)))
        ShadowLooper.idleMainLooper()

        val row = bindFirst(adapter)
        assertEquals("Mega Drive", row.binding.titleText.text.toString())
        assertEquals("2 games", row.binding.subtitleText.text.toString())
        assertNull(opened)
        row.binding.root.performClick()
        assertEquals(listOf("md"), opened!!.platforms.map { it.dbName })
        assertEquals(MetaSystemID.MD, MetaSystemID.fromDbName("md"))
    }

    @Test
    fun theFavouriteToggleOfAGameRowMarksTheGameInTheLibrary() = runBlocking {
        val db = DatabaseFactory.provide(context).also { database = it }
        val id = runBlocking(Dispatchers.IO) { db.gameDao().insertGames(listOf(game("Tiny Racer"))).single().toInt() }
        val launcher = GameLauncher(CoreSelector(context.getSharedPreferences("fav", 0)), GameLaunchTaskHandler(db))
        val shortcuts = ShortcutsGenerator(context, Retrofit.Builder().baseUrl("http://127.0.0.1/").build())
        val adapter = GameAdapter(GameInteractor(db, shortcuts, launcher), CoverLoader(context)) {}
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        adapter.submitData(host.lifecycle, PagingData.from(listOf(db.gameDao().getGameById(id)!!)))
        ShadowLooper.idleMainLooper()

        val toggle = bindFirst(adapter).binding.toggleButton
        assertFalse(toggle.isChecked)
        toggle.performClick()
        withTimeout(5_000) { while (db.gameDao().getGameById(id)?.isFavorite != true) delay(10) }
    }
}
