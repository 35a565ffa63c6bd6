/*
 * Declares DataFile access: lookups by game id or by a long value, plus batch insert and delete.
 */
package app.gamedb;

import java.util.List;

public interface DataFileDao {
    List<DataFile> findByGameId(int gameId);

    void insertAll(List<DataFile> files);

    void deleteAll(List<DataFile> files);

    List<DataFile> findSince(long since);
}
