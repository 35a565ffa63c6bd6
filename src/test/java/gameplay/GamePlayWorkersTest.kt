/*
 * Runs the app's background workers, both through WorkManager and by calling doWork directly on
 * workers built by the app's own factory. The library test follows a chain: indexing a ROM in the
 * internal ROM folder queues the core update, which downloads the core from a local core server.
 * That server's address reaches the app through a system property. The cache test seeds three
 * cover files of known size and age, then runs the cleaner against a size limit stored in
 * preferences.
 */
package gameplay

import testsupport.testCoreFolder
import testsupport.testWorkerParameters
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.injection.SchedulerFactory
import app.storage.DirectoriesManager
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.shared.library.CoreUpdateWork
import com.pelreno.lemuroid.app.shared.storage.cache.CacheCleanerWork
import com.pelreno.lemuroid.app.shared.library.LibraryIndexWork
import coreserver.CoreServer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppFixture

@RunWith(RobolectricTestRunner::class)
class GamePlayWorkersTest {
    private val app = AppFixture.app
    private val directories = AppFixture.component.directoriesManagerProvider.get() as DirectoriesManager

    /** Runs the worker the app's worker factory builds for [type]. */
    private fun run(type: Class<out ListenableWorker>): ListenableWorker.Result = runBlocking {
        // Taking the worker from the app's factory gives it the same injected dependencies
        // WorkManager would.
        val worker = app.workerFactory.createWorker(app, type.name, testWorkerParameters()) as CoroutineWorker
        // doWork runs on the default dispatcher, off the thread runBlocking holds, and its result
        // is returned to the caller.
        withContext(Dispatchers.Default) { worker.doWork() }
    }

    /** Lets WorkManager run until the work tagged with [type]'s name is queued and finished. */
    private fun awaitWork(type: Class<out ListenableWorker>) =
        AppFixture.await { WorkManager.getInstance(app).getWorkInfosByTag(type.name).get().takeIf { it.isNotEmpty() && it.all { i -> i.state.isFinished } } }

    @Test
    fun libraryIndexQueuesTheCoreUpdateWhichDownloadsTheGamesCoreFromTheServer() {
        // WorkManager keeps the first app of the test run; this test's app gets its own, as each process does.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
        // Sixty-four zero bytes named as a GBA file are enough for the indexer to list a game
        // titled Castle.
        File(directories.getInternalRomsDirectory(), "Castle.gba").writeBytes(ByteArray(64))
        val (root, coreName) = testCoreFolder(app)
        // Serves the core folder locally. The core server URL property set inside points downloads
        // at it, and the finally block clears it so it does not leak into later tests.
        CoreServer(root).use { server ->
            System.setProperty(SchedulerFactory.CORE_SERVER_URL, server.baseUrl)
            try {
                LibraryIndexWork.schedule(app)
                // The test only schedules the index; the core update work finishing shows the
                // index queued it.
                awaitWork(CoreUpdateWork::class.java)
            } finally {
                System.clearProperty(SchedulerFactory.CORE_SERVER_URL)
            }
            assertEquals(listOf("Castle"), runBlocking { AppFixture.database.gameDao().getAllGames().map { it.title } })
            assertEquals("core", File(directories.getCoresDirectory(), coreName).readText())
            // An installed core is not fetched again.
            assertEquals(ListenableWorker.Result.success(), run(CoreUpdateWork::class.java))
            // Only the first download reached the server, because the second run found the core
            // already installed.
            assertEquals(1, server.requests.size)

            File(directories.getCoresDirectory(), coreName).delete()
            root.deleteRecursively()
            // With the core gone and the server's files removed, the download cannot succeed, and
            // the worker asks to retry.
            assertTrue(run(CoreUpdateWork::class.java) is ListenableWorker.Result.Retry)
        }
    }

    @Test
    fun theAppsStartQueuesTheCacheCleanerWhichDeletesTheOldestFilesUntilTheCacheFitsTheChosenLimit() {
        // The app's start has already queued the cleaner before the test touches anything.
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag(CacheCleanerWork::class.java.name).get().isNotEmpty())
        val prefs = AppFixture.component.sharedPreferencesProvider.get() as SharedPreferences
        // The limit is stored as a string: 600, against files of 400, 300 and 200 bytes totalling
        // 900.
        prefs.edit().putString(app.getString(R.string.pref_key_cache_size_limit), "600").apply()
        val files = listOf(400, 300, 200).mapIndexed { i, size ->
            File(app.cacheDir, "covers/$i").apply {
                parentFile!!.mkdirs()
                writeBytes(ByteArray(size))
                // Ages ascend with the index: the 400-byte file is the oldest at 1,000,000 ms and
                // the 200-byte one the newest at 3,000,000 ms.
                setLastModified(1_000_000L * (i + 1))
            }
        }

        assertEquals(ListenableWorker.Result.success(), run(CacheCleanerWork::class.java))

        // Deleting only the oldest file, the 400-byte one, leaves 500, which fits under 600, so
        // the other two stay.
        assertEquals(listOf(false, true, true), files.map { it.exists() })
    }
}
