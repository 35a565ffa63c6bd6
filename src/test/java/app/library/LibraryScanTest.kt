package app.library

import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.provider.DocumentsContract
import androidx.work.ListenableWorker
import app.bios.BiosManager
import app.core.model.ContentLoader
import app.garvorix.BiosInstaller
import app.garvorix.FolderAccess
import app.garvorix.SampleInstaller
import app.injection.DatabaseFactory
import app.metadata.MetadataProvider
import app.scan.ScannedGameFile
import app.storage.DirectoriesManager
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuSampleInstallWorker
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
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
import testsupport.testWorkerParameters

@RunWith(RobolectricTestRunner::class)
class LibraryScanTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var database: RetrogradeDatabase
    private lateinit var installer: SampleInstaller
    private val directories by lazy { DirectoriesManager(context) }
    private val games by lazy { File(context.cacheDir, "picked/Games").also(File::mkdirs) }
    private val treeUri by lazy { DocumentsContract.buildTreeDocumentUri(LibraryTestDocuments.AUTHORITY, "primary:Games") }

    @Before
    fun setUp() {
        LibraryTestDocuments.root = games
        Robolectric.buildContentProvider(LibraryTestDocuments::class.java).create(
            ProviderInfo().apply {
                authority = LibraryTestDocuments.AUTHORITY
            },
        )
        database = DatabaseFactory.provide(context)
        val metadata = MetadataProvider()
        val library = GameLibrary(database, directories, metadata)
        val noCores = object : ContentLoader {
            override suspend fun load(context: Context, entries: List<Pair<String, String>>) = Result.failure<File>(IllegalStateException("offline"))
        }
        installer = SampleInstaller(context, BiosInstaller(context, metadata, BiosManager(directories), directories), database, directories, library, noCores)
    }

    @After
    fun tearDown() = database.close()

    /** Writes a file into the picked folder; the test resolver reads it through its document URI. */
    private fun put(name: String, bytes: ByteArray) {
        val file = File(games, name).also { it.parentFile?.mkdirs() }
        file.writeBytes(bytes)
        val uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, "primary:Games/$name")
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
    }

    private fun pickFolder() {
        FolderAccess.INSTANCE.saveFolder(context, treeUri)
        context.contentResolver.takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    private fun scanned(): Map<String, ScannedGameFile> =
        runBlocking(Dispatchers.IO) { database.scannedGameFileDao().getAll() }.associateBy { it.fileName }

    @Test
    fun aPickedFolderIsKeptOnlyWithItsPersistedGrant() {
        FolderAccess.INSTANCE.saveFolder(context, treeUri)
        assertFalse(FolderAccess.INSTANCE.hasPersistedAccess(context))

        context.contentResolver.takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

        assertTrue(FolderAccess.INSTANCE.hasPersistedAccess(context))
        assertEquals("Games", FolderAccess.INSTANCE.getFolderLabel(context))
    }

    @Test
    fun scanSortsFilesPutsBiosAsideAndMarksVanishedRows() = runBlocking {
        put("Hero.gba", ByteArray(300) { 7 })
        put("Lost.cue", "FILE \"Lost (Track 1).bin\" BINARY\n".toByteArray())
        put("sub/mystery.bin", ByteArray(100) { 1 })
        put("gba_bios.bin", ByteArray(16_384) { 2 })
        database.scannedGameFileDao().upsert(
            ScannedGameFile("old", "content://gone/Old.gba", null, "Old.gba", 1, 1, null, null, "INSTALL", 0, 1, "gba", "Old", null, null, null, "old"),
        )
        pickFolder()

        installer.refreshLibrary()

        val rows = scanned()
        assertEquals("INSTALL" to null, rows.getValue("Hero.gba").let { it.status to it.errorCode })
        assertEquals("gba", rows.getValue("Hero.gba").systemId)
        assertEquals("UNSUPPORTED" to "MISSING_COMPANION", rows.getValue("Lost.cue").let { it.status to it.errorCode })
        assertEquals("UNSUPPORTED" to "UNRECOGNIZED_SYSTEM", rows.getValue("mystery.bin").let { it.status to it.errorCode })
        assertEquals("ERROR" to "SOURCE_MISSING", rows.getValue("Old.gba").let { it.status to it.errorCode })
        assertFalse("gba_bios.bin" in rows)
        assertEquals(16_384L, File(directories.baseDirectory, "gamu_bios/gba_bios.bin").length())
    }

    @Test
    fun aMultiDiscPlaylistIsOneGameHoldingEachDiscAndItsTrack() = runBlocking {
        put("Saga.m3u", "Saga (Disc 1).cue\nSaga (Disc 2).cue\n".toByteArray())
        for (disc in 1..2) {
            put("Saga (Disc $disc).cue", "FILE \"Saga (Disc $disc).bin\" BINARY\n".toByteArray())
            put("Saga (Disc $disc).bin", ByteArray(100) { disc.toByte() })
        }
        pickFolder()

        installer.refreshLibrary()

        val rows = scanned()
        assertEquals(setOf("Saga.m3u"), rows.keys)
        assertEquals(4, database.scannedGameFileDao().getDataFiles(rows.getValue("Saga.m3u").fingerprint).size)
    }

    @Test
    fun installingAScannedGameCopiesAndIndexesItThenOpensIt() = runBlocking {
        put("Hero.gba", ByteArray(300) { 7 })
        pickFolder()
        installer.refreshLibrary()

        val game = installer.installGame(scanned().getValue("Hero.gba"))

        val row = scanned().getValue("Hero.gba")
        assertEquals(listOf("PLAY", "100", game.id.toString()), listOf(row.status, row.installProgress.toString(), row.installedGameId.toString()))
        assertEquals(300L, File(row.installedFilePath!!).length())
        assertEquals(listOf("gba"), database.gameDao().observeLibrary().first().map { it.systemId })
        assertEquals(game, installer.saveGame(row))
    }

    @Test
    fun theWorkerInstallsTheBundledSampleWhereTheInstallerFindsIt() = runBlocking {
        val params = testWorkerParameters()
        val worker = GamuSampleInstallWorker(context, params, database, directories, GameLibrary(database, directories, MetadataProvider()))

        val result = withContext(Dispatchers.Default) { worker.doWork() }

        val id = (result as ListenableWorker.Result.Success).outputData.getInt("game_id", 0)
        val sample = installer.findInstalledSample()
        assertEquals(id, sample?.id)
        assertEquals("Paper PSP" to "psp", sample?.let { it.title to it.systemId })
        assertTrue(installer.isSampleGame(sample!!))
    }
}
