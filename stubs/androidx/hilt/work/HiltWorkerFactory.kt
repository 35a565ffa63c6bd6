/*
 * Looks a provider up by worker class name and has its factory build the worker; names with no
 * provider give null.
 */
package androidx.hilt.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * Stand-in for hilt-work's worker factory (not served here): builds a worker from the factory the
 * app's graph keeps under the worker's class name; other names are left to WorkManager.
 */
class HiltWorkerFactory(
    private val factories: Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>,
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = factories[workerClassName]?.get()?.create(appContext, workerParameters)
}

/** Stand-in for hilt-work's per-worker factory. */
fun interface WorkerAssistedFactory<T : ListenableWorker> {
    fun create(context: Context, parameters: WorkerParameters): T
}

/** Stand-in for hilt-work's module method that makes the factory from the graph's map. */
object WorkerFactoryModule_ProvideFactoryFactory {
    @JvmStatic
    fun provideFactory(
        workerFactories: Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>,
    ): HiltWorkerFactory = HiltWorkerFactory(workerFactories)
}
