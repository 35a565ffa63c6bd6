package app.gamedb;

import app.scan.ScannedGameFile;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO for ScannedGameFile table operations.
 */
public interface ScannedGameFileDao {

    Object findByFingerprint(String fingerprint, Continuation $completion);

    Flow<List<ScannedGameFile>> observeAll();

    Object upsert(ScannedGameFile scannedGameFile, Continuation $completion);

    Object insert(ScannedGameFile scannedGameFile, Continuation $completion);

    Object deleteAll(Continuation $completion);

    /**
     * The fingerprint stays the key when a file moves. The new sourceUri must still be unique
     * across rows.
     */
    Object updateSourceUri(String fingerprint, String newUri, Continuation $completion);

    Object deleteByFingerprint(String fingerprint, Continuation $completion);

    /**
     * Deletes every row whose fingerprint is in the list.
     */
    Object deleteByFingerprints(List<String> fingerprints, Continuation $completion);

    Object deleteById(int gameId, Continuation $completion);
}
