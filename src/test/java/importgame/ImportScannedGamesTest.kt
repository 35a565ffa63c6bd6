/*
 * Tests GameLoaderViewModel on top of a real SampleInstaller whose ContentLoader always fails, and
 * DownloadAdapter's tap hand-off. Events from the view model's eventFlow are collected on an
 * Unconfined scope into a list. nextEvent polls that list while idling the main looper, so
 * assertions consume events in the order they were emitted. The database and the collector are
 * created before each test, and both are cancelled or closed after it.
 */
package importgame

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bios.BiosManager
import app.core.model.ContentLoader
import app.garvorix.BiosInstaller
import app.garvorix.SampleInstaller
import app.injection.DatabaseFactory
import app.library.GameLibrary
import app.metadata.MetadataProvider
import app.scan.ScannedGameFile
import app.storage.DirectoriesManager
import com.pelreno.lemuroid.app.mobile.feature.gamu.GameEvent
import com.pelreno.lemuroid.app.mobile.feature.gamu.GameLoaderViewModel
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ImportScannedGamesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var database: RetrogradeDatabase
    private lateinit var viewModel: GameLoaderViewModel
    private lateinit var installer: SampleInstaller
    /**
     * Unconfined starts the collector right away on the calling thread, so collection is already
     * running when setUp returns.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val events = mutableListOf<GameEvent>()

    @Before
    fun setUp() {
        database = DatabaseFactory.provide(context)
        val directories = DirectoriesManager(context)
        val metadata = MetadataProvider()
        // Every load fails with "offline", so any step that needs downloaded content fails without
        // going to the network.
        val noCores = object : ContentLoader {
            override suspend fun load(context: Context, entries: List<Pair<String, String>>) = Result.failure<File>(IllegalStateException("offline"))
        }
        installer = SampleInstaller(context, BiosInstaller(context, metadata, BiosManager(directories), directories), database, directories,
            GameLibrary(database, directories, metadata), noCores)
        viewModel = GameLoaderViewModel(installer)
        scope.launch { viewModel.eventFlow.collect { events += it } }
    }

    @After
    fun tearDown() {
        scope.cancel()
        database.close()
    }

    /**
     * Polls every 10 ms while idling the main looper, and throws IllegalStateException("timed
     * out") once ten seconds have passed.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    private fun nextEvent(): GameEvent {
        waitUntil { events.isNotEmpty() }
        // removeAt(0) consumes the oldest event, so successive calls walk the events in order.
        return events.removeAt(0)
    }

    @Test
    fun aRowWhoseFileIsGoneReportsAnErrorAndAFailedInstallTooInsteadOfOpening() {
        // The file URI uses the "gone" authority, which no provider in this test serves, while the
        // row still carries the "PLAY" status.
        val gone = ScannedGameFile("old", "content://gone/Old.gba", null, "Old.gba", 1, 1, null, null, "PLAY", 0, 1, "gba", "Old", null, null, null, "old")

        viewModel.openGame(gone)
        // Opening the row must produce exactly this message.
        assertEquals(GameEvent.ErrorMessage("Game file is missing"), nextEvent())

        viewModel.loadGame(gone)
        val failed = nextEvent()
        // Loading also fails, with some ErrorMessage. Checking for the absence of GameWithState
        // shows the game was never handed over to open.
        assertTrue(failed is GameEvent.ErrorMessage)
        assertFalse(events.any { it is GameEvent.GameWithState })
    }
}

@RunWith(RobolectricTestRunner::class)
class ImportDownloadListTest {
    @Test
    fun aTapOnADownloadSourceHandsOverItsLink() {
        // A real activity supplies the context used to inflate the row.
        val context = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val opened = mutableListOf<String>()
        // The callback records the link of whatever item was tapped, cast to Download.
        val adapter = app.download.DownloadAdapter { opened += (it as app.download.Download).link }
        adapter.submitList(app.download.DownloadViewModel().downloads)
        // Idling the main looper lets any posted list update land before the row is bound.
        ShadowLooper.idleMainLooper()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // The holder is created and bound at position 1 by hand, with no layout pass, so it shows
        // the second entry of the downloads list.
        val row = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, 1) }

        row.binding.root.performClick()

        assertEquals("PDRoms", row.binding.titleText.text.toString())
        // One tap must hand over exactly one link.
        assertEquals(listOf("https://pdroms.de"), opened)
    }
}
