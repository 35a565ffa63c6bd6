package importgame

import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.provider.DocumentsContract
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bios.BiosManager
import app.core.model.ContentLoader
import app.garvorix.BiosInstaller
import app.garvorix.FolderAccess
import app.garvorix.GamuFileAdapter
import app.garvorix.GamuHomeGame
import app.garvorix.SampleInstaller
import app.injection.DatabaseFactory
import app.library.GameLibrary
import app.library.LibraryTestDocuments
import app.metadata.MetadataProvider
import app.scan.ScannedGameFile
import app.storage.DirectoriesManager
import com.pelreno.lemuroid.app.mobile.feature.gamu.GameEvent
import com.pelreno.lemuroid.app.mobile.feature.gamu.GameLibraryViewModel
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ImportScannedGamesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val games by lazy { File(context.cacheDir, "picked/Games").also(File::mkdirs) }
    private val treeUri by lazy { DocumentsContract.buildTreeDocumentUri(LibraryTestDocuments.AUTHORITY, "primary:Games") }
    private lateinit var database: RetrogradeDatabase
    private lateinit var viewModel: GameLoaderViewModel
    private lateinit var installer: SampleInstaller
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val events = mutableListOf<GameEvent>()
    private var rows = emptyList<ScannedGameFile>()

    @Before
    fun setUp() {
        LibraryTestDocuments.root = games
        Robolectric.buildContentProvider(LibraryTestDocuments::class.java).create(ProviderInfo().apply { authority = LibraryTestDocuments.AUTHORITY })
        database = DatabaseFactory.provide(context)
        val directories = DirectoriesManager(context)
        val metadata = MetadataProvider()
        val noCores = object : ContentLoader {
            override suspend fun load(context: Context, entries: List<Pair<String, String>>) = Result.failure<File>(IllegalStateException("offline"))
        }
        installer = SampleInstaller(context, BiosInstaller(context, metadata, BiosManager(directories), directories), database, directories,
            GameLibrary(database, directories, metadata), noCores)
        viewModel = GameLoaderViewModel(installer)
        scope.launch { viewModel.eventFlow.collect { events += it } }
        scope.launch { viewModel.state.collect { rows = it } }
    }

    @After
    fun tearDown() {
        scope.cancel()
        database.close()
    }

    private fun put(name: String, bytes: ByteArray) {
        val file = File(games, name).also { it.writeBytes(bytes) }
        val uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, "primary:Games/$name")
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
    }

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    private fun row(name: String) = rows.first { it.fileName == name }

    private fun nextEvent(): GameEvent {
        waitUntil { events.isNotEmpty() }
        return events.removeAt(0)
    }

    @Test
    fun rescanListsTheFolderThenInstallOpensTheGameInfoAndPlayOpensItAgain() {
        put("Hero.gba", ByteArray(300) { 7 })
        put("Lost.cue", "FILE \"Lost (Track 1).bin\" BINARY\n".toByteArray())
        FolderAccess.INSTANCE.saveFolder(context, treeUri)
        context.contentResolver.takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // The screen rescans on start.
        viewModel.clearCache()
        waitUntil { rows.size == 2 && !viewModel.isLoading.value }

        // Each row shows its status: the cue sheet without its track cannot be installed.
        val clicked = mutableListOf<ScannedGameFile>()
        val adapter = GamuFileAdapter { clicked += it }
        adapter.submitList(rows)
        ShadowLooper.idleMainLooper()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val lost = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, rows.indexOf(row("Lost.cue"))) }
        assertTrue(lost.binding.subtitleText.text.endsWith("A file this game needs is missing"))
        assertEquals("Not supported", lost.binding.titleText.text.toString())
        lost.binding.titleText.performClick()
        assertTrue(clicked.isEmpty())
        val hero = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, rows.indexOf(row("Hero.gba"))) }
        hero.binding.titleText.performClick()
        assertEquals("INSTALL", clicked.single().status)

        // INSTALL installs the file and opens the game's info with its stable key.
        viewModel.loadGame(clicked.single())
        val installed = nextEvent() as GameEvent.GameWithState
        assertEquals("gba", installed.game.systemId)
        waitUntil { row("Hero.gba").status == "PLAY" }
        assertEquals(row("Hero.gba").stableGameId ?: row("Hero.gba").fingerprint, installed.stableKey)

        // The home list merges the library and the scan: the installed game once, the other file beside it.
        var home = emptyList<GamuHomeGame>()
        scope.launch { GameLibraryViewModel(installer).libraryItems.collect { home = it } }
        waitUntil { home.size == 2 }
        assertEquals(listOf(installed.game.id), home.mapNotNull { it.game?.id })
        assertEquals("Lost.cue", home.single { it.game == null }.scannedFile.fileName)

        // PLAY opens the same game.
        viewModel.openGame(row("Hero.gba"))
        assertEquals(installed, nextEvent())
    }

    @Test
    fun aRowWhoseFileIsGoneReportsAnErrorAndAFailedInstallTooInsteadOfOpening() {
        val gone = ScannedGameFile("old", "content://gone/Old.gba", null, "Old.gba", 1, 1, null, null, "PLAY", 0, 1, "gba", "Old", null, null, null, "old")

        viewModel.openGame(gone)
        assertEquals(GameEvent.ErrorMessage("Game file is missing"), nextEvent())

        viewModel.loadGame(gone)
        val failed = nextEvent()
        assertTrue(failed is GameEvent.ErrorMessage)
        assertFalse(events.any { it is GameEvent.GameWithState })
    }
}

@RunWith(RobolectricTestRunner::class)
class ImportDownloadListTest {
    @Test
    fun aTapOnADownloadSourceHandsOverItsLink() {
        val context = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val opened = mutableListOf<String>()
        val adapter = app.download.DownloadAdapter { opened += (it as app.download.Download).link }
        adapter.submitList(app.download.DownloadViewModel().downloads)
        ShadowLooper.idleMainLooper()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val row = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, 1) }

        row.binding.root.performClick()

        assertEquals("PDRoms", row.binding.titleText.text.toString())
        assertEquals(listOf("https://pdroms.de"), opened)
    }
}
