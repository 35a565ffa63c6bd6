package gameplay

import testsupport.testCoreFolder
import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.core.model.CoreDownloader
import app.core.model.CoreSelector
import app.injection.DatabaseFactory
import app.library.GameLibrary
import app.metadata.MetadataProvider
import app.storage.DirectoriesManager
import app.prefs.PrefsRepository
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.shared.library.CoreUpdateWork
import com.pelreno.lemuroid.app.shared.storage.cache.CacheCleanerWork
import com.pelreno.lemuroid.app.shared.library.LibraryIndexWork
import coreserver.CoreServer
import java.io.File
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class GamePlayWorkersTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val database = DatabaseFactory.provide(context)
    private val directories = DirectoriesManager(context)
    private val library = GameLibrary(database, directories, MetadataProvider())

    @After
    fun close() = database.close()

    /** Runs the worker the app's factory builds for [name] from its map. */
    private fun run(name: String, factory: WorkerAssistedFactory<out ListenableWorker>): ListenableWorker.Result = runBlocking {
        val done = SettableFuture.create<Void>().apply { set(null) }
        val workers = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOf(name to Provider { factory }))
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run,
            Dispatchers.IO, WorkManagerTaskExecutor(Runnable::run), workers, { _, _, _ -> done }, { _, _, _ -> done },
        )
        val worker = workers.createWorker(context, name, params) as CoroutineWorker
        withContext(Dispatchers.Default) { worker.doWork() }
    }

    @Test
    fun libraryIndexThenCoreUpdateDownloadsTheGamesCoreFromTheServer() {
        File(directories.getInternalRomsDirectory(), "Castle.gba").writeBytes(ByteArray(64))
        assertEquals(ListenableWorker.Result.success(),
            run(LibraryIndexWork::class.java.name) { c, p -> LibraryIndexWork(c, p, library) })
        assertEquals(listOf("Castle"), runBlocking { database.gameDao().getAllGames().map { it.title } })

        val (root, coreName) = testCoreFolder(context)
        CoreServer(root).use { server ->
            val loader = CoreDownloader(directories, Retrofit.Builder().baseUrl(server.baseUrl).build())
            val selector = CoreSelector(context.getSharedPreferences("cores", 0))
            val update = { run(CoreUpdateWork::class.java.name) { c, p -> CoreUpdateWork(c, p, database, loader, selector) } }

            assertEquals(ListenableWorker.Result.success(), update())
            assertEquals("core", File(directories.getCoresDirectory(), coreName).readText())
            // An installed core is not fetched again.
            assertEquals(ListenableWorker.Result.success(), update())
            assertEquals(1, server.requests.size)

            File(directories.getCoresDirectory(), coreName).delete()
            root.deleteRecursively()
            assertTrue(update() is ListenableWorker.Result.Retry)
        }
    }

    @Test
    fun cacheCleanerDeletesTheOldestFilesUntilTheCacheFitsTheChosenLimit() {
        val prefs = context.getSharedPreferences("cache", 0)
        prefs.edit().putString(context.getString(R.string.pref_key_cache_size_limit), "600").apply()
        val files = listOf(400, 300, 200).mapIndexed { i, size ->
            File(context.cacheDir, "covers/$i").apply {
                parentFile!!.mkdirs()
                writeBytes(ByteArray(size))
                setLastModified(1_000_000L * (i + 1))
            }
        }

        assertEquals(ListenableWorker.Result.success(),
            run(CacheCleanerWork::class.java.name) { c, p -> CacheCleanerWork(c, p, PrefsRepository(c, prefs)) })

        assertEquals(listOf(false, true, true), files.map { it.exists() })
    }
}
