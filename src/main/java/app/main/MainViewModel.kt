/*
 * Combines WorkManager's state for the library index work with a private preferences flag and two
 * counters the screen sets around an import. The counters are plain fields, not saved state, so
 * they go back to 0 whenever the view model is recreated.
 */
package app.main

import ads3.AdViewModel
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.work.WorkManager
import com.pelreno.lemuroid.app.shared.library.LibraryIndexWork
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The main screen's state: whether an import (the library index after a pick) runs, premium, the
 * one-time sale prompt, and the counts of the last import.
 */
class MainViewModel(appContext: Context, private val database: RetrogradeDatabase) : AdViewModel() {
    private val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** True while the library index work is queued or running. */
    val importingLiveData: LiveData<Boolean> =
        WorkManager.getInstance(appContext)
            .getWorkInfosForUniqueWorkLiveData(LibraryIndexWork.UNIQUE_WORK_ID)
            .map { infos -> infos.any { !it.state.isFinished } }

    /**
     * The same LiveData instance as importingLiveData, which is false when no work with that id
     * exists, because any on an empty list is false.
     */
    val loadingLiveData: LiveData<Boolean> = importingLiveData

    val premiumStateFlow: Flow<Boolean> get() = primaryConfig

    val isPremiumNow: Boolean get() = isPremium()

    /** Games in the library before the last import. */
    var previousCount = 0
        private set

    /** Files picked for the last import. */
    var totalCount = 0
        private set

    /**
     * Defaults to false, so the prompt counts as not shown until setShownPrompt(true) is called.
     */
    fun hasShownPrompt(): Boolean = prefs.getBoolean(KEY_PROMPT_SHOWN, false)

    fun setShownPrompt(shown: Boolean) {
        // apply writes to disk in the background, but the in-memory value changes at once, so
        // hasShownPrompt sees it immediately.
        prefs.edit().putBoolean(KEY_PROMPT_SHOWN, shown).apply()
    }

    fun setSelectedUrisCount(count: Int) {
        totalCount = count
    }

    /** Stores the library's game count as it was before the import starts. */
    fun setPreviousCount(count: Int) {
        previousCount = count
    }

    suspend fun loadImportCount(): Int = withContext(Dispatchers.IO) {
        // Counts by loading every game row on the IO dispatcher.
        database.gameDao().getAllGames().size
    }

    private companion object {
        const val PREFS_NAME = "main_screen"
        const val KEY_PROMPT_SHOWN = "sale_prompt_shown"
    }
}
