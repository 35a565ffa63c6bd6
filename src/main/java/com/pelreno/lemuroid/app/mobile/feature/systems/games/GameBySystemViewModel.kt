/*
 * Merges one database flow per system into a single list sorted by title, which is rebuilt
 * whenever any system's games change.
 */
package com.pelreno.lemuroid.app.mobile.feature.systems.games

import ads3.AdViewModel
import app.scan.Game
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/** The games of the chosen systems, by title. */
class GameBySystemViewModel(private val database: RetrogradeDatabase) : AdViewModel() {

    /** The games stored under any of [dbNames], sorted by title. */
    fun games(dbNames: List<String>): Flow<List<Game>> {
        // When there are no systems, the method returns a single empty list without touching the
        // database.
        if (dbNames.isEmpty()) return flowOf(emptyList())
        // distinct keeps a system that is named twice from listing its games twice. Titles are
        // sorted in lowercase so case does not split the order, e.g. "alpha" comes before "Beta".
        val perSystem = dbNames.distinct().map { database.gameDao().observeByPlatform(it) }
        return combine(perSystem) { lists -> lists.flatMap { it }.sortedBy { it.title.lowercase() } }
    }
}
