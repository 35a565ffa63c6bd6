package app.gamedb;

import androidx.paging.PagingSource;

import app.scan.Game;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Game table access used by library, history and search screens.
 */
public interface GameDao {
    Object insertGame(Game game, Continuation $completion);

    /**
     * Returns the new row ids in the same order as the input list.
     */
    List<Long> insertGames(List<Game> games);

    Flow<Game> observeGame(int id);

    Object toggleFavorite(int gameId, Continuation $completion);

    Object getAllGames(Continuation $completion);

    Flow<List<Game>> observeRecent(int limit);

    Flow<List<Game>> observeAll();

    Flow<List<Game>> observeLibrary();

    Flow<List<Game>> observeByPlatform(int systemId);

    Flow<List<Game>> observeFavorites();

    Flow<Game> observeById(int gameId);

    Flow<Integer> observeFavoriteCount(int systemId);

    Flow<List<Game>> observeHistory();

    Flow<Game> observeLastPlayed(int gameId);

    Flow<List<Game>> observeRecentlyAdded();

    PagingSource<Integer, Game> observeSearch(String query);

    PagingSource<Integer, Game> pageAllGames();

    Game findGameByUri(String uri);

    PagingSource<Integer, Game> observeGamesByIds(List<Integer> ids);

    void deleteGames(List<Game> games);

    List<Game> getGamesAfter(long since);

    void deleteByIds(List<String> ids);

    Object getGameById(int id, Continuation $completion);
}
