/*
 * Builds WorkerParameters by hand: a random id, no tags, run attempt 1, generation 0, tasks run on
 * the calling thread, a factory that makes no workers, and progress and foreground updaters that
 * return an already completed future, so a worker's doWork can be called directly, outside
 * WorkManager.
 */
package testsupport

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import kotlinx.coroutines.Dispatchers

/** Parameters for a worker built by hand in a test: no input, direct executors, progress ignored. */
fun testWorkerParameters(): WorkerParameters {
    val done = SettableFuture.create<Void>().apply { set(null) }
    return WorkerParameters(
        UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run,
        Dispatchers.IO, WorkManagerTaskExecutor(Runnable::run), object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
        },
        { _, _, _ -> done }, { _, _, _ -> done },
    )
}
