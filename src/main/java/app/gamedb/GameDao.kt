/*
 * Declares the game table's operations in four shapes: suspend one-shot calls, plain blocking
 * calls, Flows that observe rows, and PagingSources for paged lists.
 */
package app.gamedb

import androidx.paging.PagingSource
import app.scan.Game
import kotlinx.coroutines.flow.Flow

/**
 * Game table access used by library, history and search screens.
 */
interface GameDao {
    suspend fun insertGame(game: Game): Long

    /**
     * Returns the new row ids in the same order as the input list.
     */
    fun insertGames(games: List<Game>): List<Long>

    fun updateGames(games: List<Game>)

    fun observeGame(id: Int): Flow<Game?>

    /**
     * This call suspends and returns nothing, so a caller that needs the new state has to read or
     * observe the game again.
     */
    suspend fun toggleFavorite(gameId: Int)

    suspend fun getAllGames(): List<Game>

    fun observeRecent(limit: Int): Flow<List<Game>>

    fun observeAll(): Flow<List<Game>>

    fun observeLibrary(): Flow<List<Game>>

    fun observeByPlatform(systemId: String): Flow<List<Game>>

    fun observeFavorites(): Flow<List<Game>>

    fun observeById(gameId: Int): Flow<Game?>

    fun observeFavoriteCount(systemId: String): Flow<Int>

    fun observeHistory(): Flow<List<Game>>

    fun observeLastPlayed(gameId: Int): Flow<Game?>

    fun observeRecentlyAdded(): Flow<List<Game>>

    /**
     * Returns a PagingSource, not a Flow. A Pager factory should create a new one for each
     * generation, as FavoritesViewModel does with pageFavorites.
     */
    fun observeSearch(query: String): PagingSource<Int, Game>

    fun pageAllGames(): PagingSource<Int, Game>

    fun pageFavorites(): PagingSource<Int, Game>

    /**
     * This lookup blocks its caller, unlike getGameById, which suspends.
     */
    fun findGameByUri(uri: String): Game?

    fun observeGamesByIds(ids: List<Int>): PagingSource<Int, Game>

    fun deleteGames(games: List<Game>)

    fun getGamesAfter(since: Long): List<Game>

    fun deleteByIds(ids: List<String>)

    suspend fun getGameById(id: Int): Game?
}
