/*
 * Watches WorkManager by tag and reduces each tag's list of WorkInfo to one busy flag. secondLive
 * merges the library flag and the core flag through a MediatorLiveData. Every call builds new
 * LiveData objects, which update only while observed.
 */
package settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.work.WorkInfo
import androidx.work.WorkManager

/**
 * The background library work as the settings screens see it. WorkManager tags each request with
 * its worker's class name, so the work is found by those names.
 */
class SettingsStore(context: Context) {
    private val workManager = WorkManager.getInstance(context)

    /** True while a library indexing is queued or running. */
    fun firstLive(): LiveData<Boolean> = busy(LIBRARY_INDEX_WORK)

    /** True while any library or core work is queued or running. */
    fun secondLive(): LiveData<Boolean> {
        val library = busy(LIBRARY_INDEX_WORK)
        val cores = busy(CORE_UPDATE_WORK)
        return MediatorLiveData<Boolean>().apply {
            // Each source update recomputes from both latest values. A source that has not emitted
            // yet counts as idle, so library true with cores unset gives true.
            val update = { _: Boolean -> value = library.value == true || cores.value == true }
            addSource(library, update)
            addSource(cores, update)
        }
    }

    /** The store as one LiveData: whether any of its work is queued or running. */
    fun asLiveData(): LiveData<Boolean> = secondLive()

    private fun busy(tag: String): LiveData<Boolean> =
        workManager.getWorkInfosByTagLiveData(tag).map { infos -> infos.any { !it.state.isFinished } }

    companion object {
        /**
         * If a worker class is renamed or moved, its work no longer matches the constant here.
         */
        const val LIBRARY_INDEX_WORK = "com.pelreno.lemuroid.app.shared.library.LibraryIndexWork"
        const val CORE_UPDATE_WORK = "com.pelreno.lemuroid.app.shared.library.CoreUpdateWork"
    }
}
