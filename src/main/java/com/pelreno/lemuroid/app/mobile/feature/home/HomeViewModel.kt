/*
 * Exposes the home screen's data: flows read from the game table, and a LiveData with the library
 * indexing state taken from WorkManager.
 */
package com.pelreno.lemuroid.app.mobile.feature.home

import ads3.AdViewModel
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.work.WorkManager
import app.scan.Game
import com.pelreno.lemuroid.app.shared.library.LibraryIndexWork
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.flow.Flow

/** The home screen: recent games, favourites, and whether the library is being indexed. */
class HomeViewModel(appContext: Context, database: RetrogradeDatabase) : AdViewModel() {
    val recentGames: Flow<List<Game>> = database.gameDao().observeRecent(RECENT_LIMIT)

    val favoriteGames: Flow<List<Game>> = database.gameDao().observeFavorites()

    /**
     * True while any run of the unique indexing work is not finished (enqueued, running or
     * blocked). An empty list gives false, and so does a list whose only run has succeeded.
     */
    val indexing: LiveData<Boolean> =
        WorkManager.getInstance(appContext)
            .getWorkInfosForUniqueWorkLiveData(LibraryIndexWork.UNIQUE_WORK_ID)
            .map { infos -> infos.any { !it.state.isFinished } }

    companion object {
        /**
         * The most games that observeRecent returns.
         */
        const val RECENT_LIMIT = 10
    }
}
