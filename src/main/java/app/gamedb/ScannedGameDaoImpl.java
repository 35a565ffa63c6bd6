/*
 * Maps the rows of two SQLite tables to and from Kotlin-facing model objects for a Room DAO:
 * `scanned_game_files`, one row per scanned game keyed by `fingerprint`, and
 * `scanned_game_data_files`, the extra files of a game keyed by the pair `gameFingerprint` and
 * `sourceUri`. The constructor builds three reusable statement adapters (game upsert, game delete,
 * data-file upsert), and the write methods hand them a connection from the shared database. Every
 * method runs its SQL through `DBUtil.performSuspending` or `FlowUtil.createFlow`, so callers get
 * suspending results or a re-running stream rather than touching connections. All readers use the
 * same pattern: prepare, bind, resolve column indexes by name, step through rows, convert NULLs,
 * and close the statement in `finally`.
 */
package app.gamedb;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import app.scan.GameFileInfo;
import app.scan.ScannedGameFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements the DAO contract on top of one `RoomDatabase`; the class holds no mutable state of
 * its own, so its behaviour depends only on the database and the adapters fixed at construction.
 */
public final class ScannedGameDaoImpl implements ScannedGameFileDao {
  /**
   * Every query and write in this class goes through this database, which supplies the connection
   * and decides when writes invalidate observers such as the one in `observeAll`.
   */
  public final RoomDatabase __db;

  /**
   * Pairs an INSERT with an UPDATE keyed on `fingerprint`; Room's upsert adapter tries the insert
   * first and runs the update when the insert hits a unique-constraint conflict, so one call
   * covers both a new scan and a rescan of a known game.
   */
  public final EntityUpsertAdapter<ScannedGameFile> __upsertionAdapterOfScannedGameFile;

  /**
   * Used only by `delete`; it binds just the fingerprint, so every other field of the entity
   * passed in is ignored when choosing the row to remove.
   */
  public final EntityDeleteOrUpdateAdapter<ScannedGameFile> __deletionAdapterOfScannedGameFile;

  /**
   * Same insert-then-update scheme as the game adapter, but the update matches on both
   * `gameFingerprint` and `sourceUri`, so one game can own several data-file rows that differ by
   * source.
   */
  public final EntityUpsertAdapter<GameFileInfo> __upsertionAdapterOfGameFileInfo;

  /**
   * Builds all adapters once; their SQL text and bind order are fixed here, and `upsert`, `delete`
   * and `upsertDataFiles` depend on them.
   */
  public ScannedGameDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfScannedGameFile = new EntityUpsertAdapter<ScannedGameFile>(new EntityInsertAdapter<ScannedGameFile>() {
      @Override
      public void bind(final SQLiteStatement statement,
          final ScannedGameFile entity) {
        // Parameter indexes are 1-based and follow the column list in `createQuery` exactly, so
        // adding, removing or reordering a column means changing both the bind order and the SQL,
        // and also every reader below that passes values to the `ScannedGameFile` constructor.
        if (entity.getFingerprint() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getFingerprint());
        }
        if (entity.getSourceUri() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSourceUri());
        }
        if (entity.getContentSha256() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getContentSha256());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFileName());
        }
        // Size, modification time, progress and last-seen time are primitives on the entity, so
        // they are always bound as numbers and never as NULL.
        statement.bindLong(5, entity.getSizeBytes());
        statement.bindLong(6, entity.getLastModified());
        if (entity.getInstalledGameId() == null) {
          statement.bindNull(7);
        } else {
          // The nullable `Integer` is unboxed here and stored as a 64-bit integer; readers cast it
          // back to `int`.
          statement.bindLong(7, entity.getInstalledGameId());
        }
        if (entity.getInstalledFilePath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getInstalledFilePath());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getStatus());
        }
        statement.bindLong(10, entity.getInstallProgress());
        statement.bindLong(11, entity.getLastSeenAt());
        if (entity.getSystemId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getSystemId());
        }
        if (entity.getDisplayTitle() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getDisplayTitle());
        }
        if (entity.getDeveloper() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getDeveloper());
        }
        if (entity.getCoverFrontUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getCoverFrontUrl());
        }
        if (entity.getErrorCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getErrorCode());
        }
        if (entity.getStableGameId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getStableGameId());
        }
      }

      @Override
      public String createQuery() {
        // The 17 placeholders map one-to-one onto the binds above; a mismatch between the count
        // here and the highest bind index would make the statement fail at bind time.
        return "INSERT INTO `scanned_game_files` (`fingerprint`,`sourceUri`,`contentSha256`,`fileName`,`sizeBytes`,`lastModified`,`installedGameId`,`installedFilePath`,`status`,`installProgress`,`lastSeenAt`,`systemId`,`displayTitle`,`developer`,`coverFrontUrl`,`errorCode`,`stableGameId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<ScannedGameFile>() {
      // The first 17 binds repeat the insert layout so the SET list matches the same column order;
      // the 18th bind supplies the lookup key.
      @Override
      public void bind(final SQLiteStatement statement,
          final ScannedGameFile entity) {
        if (entity.getFingerprint() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getFingerprint());
        }
        if (entity.getSourceUri() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSourceUri());
        }
        if (entity.getContentSha256() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getContentSha256());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFileName());
        }
        statement.bindLong(5, entity.getSizeBytes());
        statement.bindLong(6, entity.getLastModified());
        if (entity.getInstalledGameId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getInstalledGameId());
        }
        if (entity.getInstalledFilePath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getInstalledFilePath());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getStatus());
        }
        statement.bindLong(10, entity.getInstallProgress());
        statement.bindLong(11, entity.getLastSeenAt());
        if (entity.getSystemId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getSystemId());
        }
        if (entity.getDisplayTitle() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getDisplayTitle());
        }
        if (entity.getDeveloper() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getDeveloper());
        }
        if (entity.getCoverFrontUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getCoverFrontUrl());
        }
        if (entity.getErrorCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getErrorCode());
        }
        if (entity.getStableGameId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getStableGameId());
        }
        // Key for the WHERE clause
        if (entity.getFingerprint() == null) {
          // A null fingerprint makes the WHERE clause `fingerprint = NULL`, which is never true in
          // SQL, so the update touches no row in that case.
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getFingerprint());
        }
      }

      @Override
      public String createQuery() {
        // `fingerprint` is both set and matched with the same value, so this update rewrites every
        // other column of the existing row but never changes which key the row has.
        return "UPDATE `scanned_game_files` SET `fingerprint` = ?,`sourceUri` = ?,`contentSha256` = ?,`fileName` = ?,`sizeBytes` = ?,`lastModified` = ?,`installedGameId` = ?,`installedFilePath` = ?,`status` = ?,`installProgress` = ?,`lastSeenAt` = ?,`systemId` = ?,`displayTitle` = ?,`developer` = ?,`coverFrontUrl` = ?,`errorCode` = ?,`stableGameId` = ? WHERE `fingerprint` = ?";
      }
    });
    this.__deletionAdapterOfScannedGameFile = new EntityDeleteOrUpdateAdapter<ScannedGameFile>() {
      @Override
      public void bind(final SQLiteStatement statement,
          final ScannedGameFile entity) {
        // As with the update key, a null fingerprint matches no row, so deleting an entity without
        // a fingerprint removes nothing.
        if (entity.getFingerprint() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getFingerprint());
        }
      }

      @Override
      public String createQuery() {
        // Matches on the key column only; at most the single row with that fingerprint is removed
        // if the column is the table's unique key.
        return "DELETE FROM `scanned_game_files` WHERE `fingerprint` = ?";
      }
    };
    // The data-file adapters bind six columns; `gameFingerprint` links each row back to its game
    // in `scanned_game_files`.
    this.__upsertionAdapterOfGameFileInfo = new EntityUpsertAdapter<GameFileInfo>(new EntityInsertAdapter<GameFileInfo>() {
      @Override
      public void bind(final SQLiteStatement statement,
          final GameFileInfo entity) {
        if (entity.getGameFingerprint() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getGameFingerprint());
        }
        if (entity.getSourceUri() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSourceUri());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFileName());
        }
        // `sortOrder` is a primitive `int` bound as a long; `getDataFiles` returns rows ordered by
        // it.
        statement.bindLong(4, entity.getSizeBytes());
        statement.bindLong(5, entity.getLastModified());
        statement.bindLong(6, entity.getSortOrder());
      }

      @Override
      public String createQuery() {
        // Column order here must match both the bind order above and the argument order of the
        // `GameFileInfo` constructor used in `getDataFiles`.
        return "INSERT INTO `scanned_game_data_files` (`gameFingerprint`,`sourceUri`,`fileName`,`sizeBytes`,`lastModified`,`sortOrder`) VALUES (?,?,?,?,?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<GameFileInfo>() {
      @Override
      public void bind(final SQLiteStatement statement,
          final GameFileInfo entity) {
        if (entity.getGameFingerprint() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getGameFingerprint());
        }
        if (entity.getSourceUri() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSourceUri());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFileName());
        }
        statement.bindLong(4, entity.getSizeBytes());
        statement.bindLong(5, entity.getLastModified());
        statement.bindLong(6, entity.getSortOrder());
        // Composite key for the WHERE clause
        if (entity.getGameFingerprint() == null) {
          // If either half of the composite key is null the `=` comparison is never true, so the
          // update matches no row; for example, a file with fingerprint `"abc"` but a null source
          // URI is never updated through this path.
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getGameFingerprint());
        }
        if (entity.getSourceUri() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSourceUri());
        }
      }

      @Override
      public String createQuery() {
        // Binds 7 and 8 reuse the current key values, so, like the game update, this rewrites the
        // non-key columns of the matching row and leaves the key unchanged.
        return "UPDATE `scanned_game_data_files` SET `gameFingerprint` = ?,`sourceUri` = ?,`fileName` = ?,`sizeBytes` = ?,`lastModified` = ?,`sortOrder` = ? WHERE `gameFingerprint` = ? AND `sourceUri` = ?";
      }
    });
  }

  /**
   * Returns the shared immutable empty list from `Collections`; callers must not add to it.
   */
  public static List getEmptyList() {
    return Collections.emptyList();
  }

  @Override
  public Object upsert(final ScannedGameFile file, final Continuation<? super Unit> $completion) {
    // The two flags ask for a writable connection (`false` for read-only) inside a transaction
    // (`true`), so a failure in the adapter rolls the write back instead of leaving a partial row.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertionAdapterOfScannedGameFile.upsert(_connection, file);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final ScannedGameFile file, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The count of affected rows returned by the adapter is discarded, so the caller cannot tell
      // whether a row existed.
      __deletionAdapterOfScannedGameFile.handle(_connection, file);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object findByInstalledGameId(final int installedGameId,
      final Continuation<? super ScannedGameFile> $completion) {
    // `LIMIT 1` with no `ORDER BY` means that, if several rows share the id, SQLite chooses which
    // one is returned and the choice is not fixed by this query.
    final String _sql = "SELECT * FROM scanned_game_files WHERE installedGameId = ? LIMIT 1";
    // Reads pass `true, false`: a read-only connection with no transaction, since a single SELECT
    // needs no rollback.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The `int` argument widens to `long` for binding without loss, so every Java `int` id can
        // be matched.
        _stmt.bindLong(_argIndex, installedGameId);
        // Column positions are resolved by name rather than assumed from `SELECT *`, and a missing
        // column throws here before any row is read, which surfaces schema drift immediately.
        final int _columnIndexOfFingerprint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fingerprint");
        final int _columnIndexOfSourceUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceUri");
        final int _columnIndexOfContentSha256 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentSha256");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
        final int _columnIndexOfSizeBytes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sizeBytes");
        final int _columnIndexOfLastModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastModified");
        final int _columnIndexOfInstalledGameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installedGameId");
        final int _columnIndexOfInstalledFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installedFilePath");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfInstallProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installProgress");
        final int _columnIndexOfLastSeenAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSeenAt");
        final int _columnIndexOfSystemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systemId");
        final int _columnIndexOfDisplayTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayTitle");
        final int _columnIndexOfDeveloper = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "developer");
        final int _columnIndexOfCoverFrontUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFrontUrl");
        final int _columnIndexOfErrorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorCode");
        final int _columnIndexOfStableGameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stableGameId");
        final ScannedGameFile _result;
        // `step()` is true only when a row is available; since the query is limited to one row it
        // is called once and the rest of the result set is never read.
        if (_stmt.step()) {
          final String _tmpFingerprint;
          // Each nullable text column is checked with `isNull` first so SQL NULL becomes Java
          // `null` instead of being converted by `getText`.
          if (_stmt.isNull(_columnIndexOfFingerprint)) {
            _tmpFingerprint = null;
          } else {
            _tmpFingerprint = _stmt.getText(_columnIndexOfFingerprint);
          }
          final String _tmpSourceUri;
          if (_stmt.isNull(_columnIndexOfSourceUri)) {
            _tmpSourceUri = null;
          } else {
            _tmpSourceUri = _stmt.getText(_columnIndexOfSourceUri);
          }
          final String _tmpContentSha256;
          if (_stmt.isNull(_columnIndexOfContentSha256)) {
            _tmpContentSha256 = null;
          } else {
            _tmpContentSha256 = _stmt.getText(_columnIndexOfContentSha256);
          }
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          final long _tmpSizeBytes;
          // Primitive fields are read directly without a NULL check, so these columns are expected
          // to hold numbers in every row.
          _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes);
          final long _tmpLastModified;
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified);
          final Integer _tmpInstalledGameId;
          if (_stmt.isNull(_columnIndexOfInstalledGameId)) {
            _tmpInstalledGameId = null;
          } else {
            // The stored 64-bit value is narrowed to `int`, keeping only the low 32 bits; a stored
            // 4294967297 would come back as 1. Values written through `upsert` start as `Integer`,
            // so they fit.
            _tmpInstalledGameId = (int) (_stmt.getLong(_columnIndexOfInstalledGameId));
          }
          final String _tmpInstalledFilePath;
          if (_stmt.isNull(_columnIndexOfInstalledFilePath)) {
            _tmpInstalledFilePath = null;
          } else {
            _tmpInstalledFilePath = _stmt.getText(_columnIndexOfInstalledFilePath);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final int _tmpInstallProgress;
          // Same narrowing as the game id: progress values outside the `int` range would wrap
          // rather than fail.
          _tmpInstallProgress = (int) (_stmt.getLong(_columnIndexOfInstallProgress));
          final long _tmpLastSeenAt;
          _tmpLastSeenAt = _stmt.getLong(_columnIndexOfLastSeenAt);
          final String _tmpSystemId;
          if (_stmt.isNull(_columnIndexOfSystemId)) {
            _tmpSystemId = null;
          } else {
            _tmpSystemId = _stmt.getText(_columnIndexOfSystemId);
          }
          final String _tmpDisplayTitle;
          if (_stmt.isNull(_columnIndexOfDisplayTitle)) {
            _tmpDisplayTitle = null;
          } else {
            _tmpDisplayTitle = _stmt.getText(_columnIndexOfDisplayTitle);
          }
          final String _tmpDeveloper;
          if (_stmt.isNull(_columnIndexOfDeveloper)) {
            _tmpDeveloper = null;
          } else {
            _tmpDeveloper = _stmt.getText(_columnIndexOfDeveloper);
          }
          final String _tmpCoverFrontUrl;
          if (_stmt.isNull(_columnIndexOfCoverFrontUrl)) {
            _tmpCoverFrontUrl = null;
          } else {
            _tmpCoverFrontUrl = _stmt.getText(_columnIndexOfCoverFrontUrl);
          }
          final String _tmpErrorCode;
          if (_stmt.isNull(_columnIndexOfErrorCode)) {
            _tmpErrorCode = null;
          } else {
            _tmpErrorCode = _stmt.getText(_columnIndexOfErrorCode);
          }
          final String _tmpStableGameId;
          if (_stmt.isNull(_columnIndexOfStableGameId)) {
            _tmpStableGameId = null;
          } else {
            _tmpStableGameId = _stmt.getText(_columnIndexOfStableGameId);
          }
          // Arguments follow the constructor's parameter order, which matches the table's column
          // order; swapping two `String` arguments would compile but store values in the wrong
          // fields.
          _result = new ScannedGameFile(_tmpFingerprint,_tmpSourceUri,_tmpContentSha256,_tmpFileName,_tmpSizeBytes,_tmpLastModified,_tmpInstalledGameId,_tmpInstalledFilePath,_tmpStatus,_tmpInstallProgress,_tmpLastSeenAt,_tmpSystemId,_tmpDisplayTitle,_tmpDeveloper,_tmpCoverFrontUrl,_tmpErrorCode,_tmpStableGameId);
        } else {
          // No matching row yields `null`, which the caller must handle.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in `finally` releases the prepared statement even when a column lookup or a read
        // throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object findByHashAndSystem(final String sha256, final String systemId,
      final Continuation<? super ScannedGameFile> $completion) {
    // The surrounding newlines and spaces are part of the SQL text and have no effect on the
    // query. The `IS NOT NULL` filter skips scanned rows that were never linked to an install,
    // even if their hash and system match.
    final String _sql = "\n        SELECT * FROM scanned_game_files\n        WHERE contentSha256 = ? AND systemId = ? AND installedGameId IS NOT NULL\n        LIMIT 1\n        ";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null hash is bound as NULL, and `contentSha256 = NULL` is never true, so a null
        // argument always yields a `null` result; the same holds for a null `systemId` below.
        if (sha256 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sha256);
        }
        // The second placeholder is `systemId`; indexes follow the left-to-right order of `?` in
        // the SQL.
        _argIndex = 2;
        if (systemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, systemId);
        }
        final int _columnIndexOfFingerprint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fingerprint");
        final int _columnIndexOfSourceUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceUri");
        final int _columnIndexOfContentSha256 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentSha256");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
        final int _columnIndexOfSizeBytes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sizeBytes");
        final int _columnIndexOfLastModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastModified");
        final int _columnIndexOfInstalledGameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installedGameId");
        final int _columnIndexOfInstalledFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installedFilePath");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfInstallProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installProgress");
        final int _columnIndexOfLastSeenAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSeenAt");
        final int _columnIndexOfSystemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systemId");
        final int _columnIndexOfDisplayTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayTitle");
        final int _columnIndexOfDeveloper = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "developer");
        final int _columnIndexOfCoverFrontUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFrontUrl");
        final int _columnIndexOfErrorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorCode");
        final int _columnIndexOfStableGameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stableGameId");
        final ScannedGameFile _result;
        // As in `findByInstalledGameId`, at most one row is read, and with no `ORDER BY` SQLite
        // chooses which matching row comes back.
        if (_stmt.step()) {
          final String _tmpFingerprint;
          if (_stmt.isNull(_columnIndexOfFingerprint)) {
            _tmpFingerprint = null;
          } else {
            _tmpFingerprint = _stmt.getText(_columnIndexOfFingerprint);
          }
          final String _tmpSourceUri;
          if (_stmt.isNull(_columnIndexOfSourceUri)) {
            _tmpSourceUri = null;
          } else {
            _tmpSourceUri = _stmt.getText(_columnIndexOfSourceUri);
          }
          final String _tmpContentSha256;
          if (_stmt.isNull(_columnIndexOfContentSha256)) {
            _tmpContentSha256 = null;
          } else {
            _tmpContentSha256 = _stmt.getText(_columnIndexOfContentSha256);
          }
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          final long _tmpSizeBytes;
          _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes);
          final long _tmpLastModified;
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified);
          final Integer _tmpInstalledGameId;
          if (_stmt.isNull(_columnIndexOfInstalledGameId)) {
            _tmpInstalledGameId = null;
          } else {
            // Narrowed to `int` as in the other readers; this column is never null here because
            // the query filters out NULL ids, yet the null check is kept so the reader matches the
            // others.
            _tmpInstalledGameId = (int) (_stmt.getLong(_columnIndexOfInstalledGameId));
          }
          final String _tmpInstalledFilePath;
          if (_stmt.isNull(_columnIndexOfInstalledFilePath)) {
            _tmpInstalledFilePath = null;
          } else {
            _tmpInstalledFilePath = _stmt.getText(_columnIndexOfInstalledFilePath);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final int _tmpInstallProgress;
          _tmpInstallProgress = (int) (_stmt.getLong(_columnIndexOfInstallProgress));
          final long _tmpLastSeenAt;
          _tmpLastSeenAt = _stmt.getLong(_columnIndexOfLastSeenAt);
          final String _tmpSystemId;
          if (_stmt.isNull(_columnIndexOfSystemId)) {
            _tmpSystemId = null;
          } else {
            _tmpSystemId = _stmt.getText(_columnIndexOfSystemId);
          }
          final String _tmpDisplayTitle;
          if (_stmt.isNull(_columnIndexOfDisplayTitle)) {
            _tmpDisplayTitle = null;
          } else {
            _tmpDisplayTitle = _stmt.getText(_columnIndexOfDisplayTitle);
          }
          final String _tmpDeveloper;
          if (_stmt.isNull(_columnIndexOfDeveloper)) {
            _tmpDeveloper = null;
          } else {
            _tmpDeveloper = _stmt.getText(_columnIndexOfDeveloper);
          }
          final String _tmpCoverFrontUrl;
          if (_stmt.isNull(_columnIndexOfCoverFrontUrl)) {
            _tmpCoverFrontUrl = null;
          } else {
            _tmpCoverFrontUrl = _stmt.getText(_columnIndexOfCoverFrontUrl);
          }
          final String _tmpErrorCode;
          if (_stmt.isNull(_columnIndexOfErrorCode)) {
            _tmpErrorCode = null;
          } else {
            _tmpErrorCode = _stmt.getText(_columnIndexOfErrorCode);
          }
          final String _tmpStableGameId;
          if (_stmt.isNull(_columnIndexOfStableGameId)) {
            _tmpStableGameId = null;
          } else {
            _tmpStableGameId = _stmt.getText(_columnIndexOfStableGameId);
          }
          _result = new ScannedGameFile(_tmpFingerprint,_tmpSourceUri,_tmpContentSha256,_tmpFileName,_tmpSizeBytes,_tmpLastModified,_tmpInstalledGameId,_tmpInstalledFilePath,_tmpStatus,_tmpInstallProgress,_tmpLastSeenAt,_tmpSystemId,_tmpDisplayTitle,_tmpDeveloper,_tmpCoverFrontUrl,_tmpErrorCode,_tmpStableGameId);
        } else {
          // No installed row with this hash and system gives `null`.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<List<ScannedGameFile>> observeAll() {
    // `COLLATE NOCASE` ignores case for ASCII letters only, so `alpha.gb`, `Beta.gb`, `zeta.gb`
    // sort in that order, whereas a plain binary sort would put `Beta.gb` first. Rows with a NULL
    // `fileName` sort before all others in ascending order.
    final String _sql = "SELECT * FROM scanned_game_files ORDER BY fileName COLLATE NOCASE ASC";
    // The table-name array lists what invalidates this stream; a query that also read
    // `scanned_game_data_files` would need that table here too, or changes to it would not trigger
    // a new emission.
    return FlowUtil.createFlow(__db, false, new String[] {"scanned_game_files"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfFingerprint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fingerprint");
        final int _columnIndexOfSourceUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceUri");
        final int _columnIndexOfContentSha256 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentSha256");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
        final int _columnIndexOfSizeBytes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sizeBytes");
        final int _columnIndexOfLastModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastModified");
        final int _columnIndexOfInstalledGameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installedGameId");
        final int _columnIndexOfInstalledFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installedFilePath");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfInstallProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installProgress");
        final int _columnIndexOfLastSeenAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSeenAt");
        final int _columnIndexOfSystemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systemId");
        final int _columnIndexOfDisplayTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayTitle");
        final int _columnIndexOfDeveloper = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "developer");
        final int _columnIndexOfCoverFrontUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFrontUrl");
        final int _columnIndexOfErrorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorCode");
        final int _columnIndexOfStableGameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stableGameId");
        final List<ScannedGameFile> _result = new ArrayList<ScannedGameFile>();
        // Every row is read into a new `ScannedGameFile`; the whole table is loaded on each
        // emission, so the cost grows with the number of scanned games.
        while (_stmt.step()) {
          final ScannedGameFile _item;
          final String _tmpFingerprint;
          if (_stmt.isNull(_columnIndexOfFingerprint)) {
            _tmpFingerprint = null;
          } else {
            _tmpFingerprint = _stmt.getText(_columnIndexOfFingerprint);
          }
          final String _tmpSourceUri;
          if (_stmt.isNull(_columnIndexOfSourceUri)) {
            _tmpSourceUri = null;
          } else {
            _tmpSourceUri = _stmt.getText(_columnIndexOfSourceUri);
          }
          final String _tmpContentSha256;
          if (_stmt.isNull(_columnIndexOfContentSha256)) {
            _tmpContentSha256 = null;
          } else {
            _tmpContentSha256 = _stmt.getText(_columnIndexOfContentSha256);
          }
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          final long _tmpSizeBytes;
          _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes);
          final long _tmpLastModified;
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified);
          final Integer _tmpInstalledGameId;
          if (_stmt.isNull(_columnIndexOfInstalledGameId)) {
            _tmpInstalledGameId = null;
          } else {
            _tmpInstalledGameId = (int) (_stmt.getLong(_columnIndexOfInstalledGameId));
          }
          final String _tmpInstalledFilePath;
          if (_stmt.isNull(_columnIndexOfInstalledFilePath)) {
            _tmpInstalledFilePath = null;
          } else {
            _tmpInstalledFilePath = _stmt.getText(_columnIndexOfInstalledFilePath);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final int _tmpInstallProgress;
          _tmpInstallProgress = (int) (_stmt.getLong(_columnIndexOfInstallProgress));
          final long _tmpLastSeenAt;
          _tmpLastSeenAt = _stmt.getLong(_columnIndexOfLastSeenAt);
          final String _tmpSystemId;
          if (_stmt.isNull(_columnIndexOfSystemId)) {
            _tmpSystemId = null;
          } else {
            _tmpSystemId = _stmt.getText(_columnIndexOfSystemId);
          }
          final String _tmpDisplayTitle;
          if (_stmt.isNull(_columnIndexOfDisplayTitle)) {
            _tmpDisplayTitle = null;
          } else {
            _tmpDisplayTitle = _stmt.getText(_columnIndexOfDisplayTitle);
          }
          final String _tmpDeveloper;
          if (_stmt.isNull(_columnIndexOfDeveloper)) {
            _tmpDeveloper = null;
          } else {
            _tmpDeveloper = _stmt.getText(_columnIndexOfDeveloper);
          }
          final String _tmpCoverFrontUrl;
          if (_stmt.isNull(_columnIndexOfCoverFrontUrl)) {
            _tmpCoverFrontUrl = null;
          } else {
            _tmpCoverFrontUrl = _stmt.getText(_columnIndexOfCoverFrontUrl);
          }
          final String _tmpErrorCode;
          if (_stmt.isNull(_columnIndexOfErrorCode)) {
            _tmpErrorCode = null;
          } else {
            _tmpErrorCode = _stmt.getText(_columnIndexOfErrorCode);
          }
          final String _tmpStableGameId;
          if (_stmt.isNull(_columnIndexOfStableGameId)) {
            _tmpStableGameId = null;
          } else {
            _tmpStableGameId = _stmt.getText(_columnIndexOfStableGameId);
          }
          _item = new ScannedGameFile(_tmpFingerprint,_tmpSourceUri,_tmpContentSha256,_tmpFileName,_tmpSizeBytes,_tmpLastModified,_tmpInstalledGameId,_tmpInstalledFilePath,_tmpStatus,_tmpInstallProgress,_tmpLastSeenAt,_tmpSystemId,_tmpDisplayTitle,_tmpDeveloper,_tmpCoverFrontUrl,_tmpErrorCode,_tmpStableGameId);
          _result.add(_item);
        }
        // An empty table produces an empty, mutable `ArrayList`, never `null`.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getAll(final Continuation<? super List<ScannedGameFile>> $completion) {
    // With no `ORDER BY`, the list order is whatever SQLite returns, so callers that need a stable
    // order must sort it themselves or use `observeAll`.
    final String _sql = "SELECT * FROM scanned_game_files";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfFingerprint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fingerprint");
        final int _columnIndexOfSourceUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceUri");
        final int _columnIndexOfContentSha256 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentSha256");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
        final int _columnIndexOfSizeBytes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sizeBytes");
        final int _columnIndexOfLastModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastModified");
        final int _columnIndexOfInstalledGameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installedGameId");
        final int _columnIndexOfInstalledFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installedFilePath");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfInstallProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installProgress");
        final int _columnIndexOfLastSeenAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSeenAt");
        final int _columnIndexOfSystemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systemId");
        final int _columnIndexOfDisplayTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayTitle");
        final int _columnIndexOfDeveloper = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "developer");
        final int _columnIndexOfCoverFrontUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFrontUrl");
        final int _columnIndexOfErrorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorCode");
        final int _columnIndexOfStableGameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stableGameId");
        final List<ScannedGameFile> _result = new ArrayList<ScannedGameFile>();
        // Each step builds one entity with the same column mapping as the other readers, so the
        // three copies must be kept in step when the schema changes.
        while (_stmt.step()) {
          final ScannedGameFile _item;
          final String _tmpFingerprint;
          if (_stmt.isNull(_columnIndexOfFingerprint)) {
            _tmpFingerprint = null;
          } else {
            _tmpFingerprint = _stmt.getText(_columnIndexOfFingerprint);
          }
          final String _tmpSourceUri;
          if (_stmt.isNull(_columnIndexOfSourceUri)) {
            _tmpSourceUri = null;
          } else {
            _tmpSourceUri = _stmt.getText(_columnIndexOfSourceUri);
          }
          final String _tmpContentSha256;
          if (_stmt.isNull(_columnIndexOfContentSha256)) {
            _tmpContentSha256 = null;
          } else {
            _tmpContentSha256 = _stmt.getText(_columnIndexOfContentSha256);
          }
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          final long _tmpSizeBytes;
          _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes);
          final long _tmpLastModified;
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified);
          final Integer _tmpInstalledGameId;
          if (_stmt.isNull(_columnIndexOfInstalledGameId)) {
            _tmpInstalledGameId = null;
          } else {
            _tmpInstalledGameId = (int) (_stmt.getLong(_columnIndexOfInstalledGameId));
          }
          final String _tmpInstalledFilePath;
          if (_stmt.isNull(_columnIndexOfInstalledFilePath)) {
            _tmpInstalledFilePath = null;
          } else {
            _tmpInstalledFilePath = _stmt.getText(_columnIndexOfInstalledFilePath);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final int _tmpInstallProgress;
          _tmpInstallProgress = (int) (_stmt.getLong(_columnIndexOfInstallProgress));
          final long _tmpLastSeenAt;
          _tmpLastSeenAt = _stmt.getLong(_columnIndexOfLastSeenAt);
          final String _tmpSystemId;
          if (_stmt.isNull(_columnIndexOfSystemId)) {
            _tmpSystemId = null;
          } else {
            _tmpSystemId = _stmt.getText(_columnIndexOfSystemId);
          }
          final String _tmpDisplayTitle;
          if (_stmt.isNull(_columnIndexOfDisplayTitle)) {
            _tmpDisplayTitle = null;
          } else {
            _tmpDisplayTitle = _stmt.getText(_columnIndexOfDisplayTitle);
          }
          final String _tmpDeveloper;
          if (_stmt.isNull(_columnIndexOfDeveloper)) {
            _tmpDeveloper = null;
          } else {
            _tmpDeveloper = _stmt.getText(_columnIndexOfDeveloper);
          }
          final String _tmpCoverFrontUrl;
          if (_stmt.isNull(_columnIndexOfCoverFrontUrl)) {
            _tmpCoverFrontUrl = null;
          } else {
            _tmpCoverFrontUrl = _stmt.getText(_columnIndexOfCoverFrontUrl);
          }
          final String _tmpErrorCode;
          if (_stmt.isNull(_columnIndexOfErrorCode)) {
            _tmpErrorCode = null;
          } else {
            _tmpErrorCode = _stmt.getText(_columnIndexOfErrorCode);
          }
          final String _tmpStableGameId;
          if (_stmt.isNull(_columnIndexOfStableGameId)) {
            _tmpStableGameId = null;
          } else {
            _tmpStableGameId = _stmt.getText(_columnIndexOfStableGameId);
          }
          _item = new ScannedGameFile(_tmpFingerprint,_tmpSourceUri,_tmpContentSha256,_tmpFileName,_tmpSizeBytes,_tmpLastModified,_tmpInstalledGameId,_tmpInstalledFilePath,_tmpStatus,_tmpInstallProgress,_tmpLastSeenAt,_tmpSystemId,_tmpDisplayTitle,_tmpDeveloper,_tmpCoverFrontUrl,_tmpErrorCode,_tmpStableGameId);
          _result.add(_item);
        }
        // Returns an empty list when the table has no rows.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object upsertDataFiles(final List<GameFileInfo> files,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Each element goes through the insert-then-update pair keyed on `gameFingerprint` and
      // `sourceUri`, so files of one game that share a source URI end up as one row holding the
      // last such element's values.
      __upsertionAdapterOfGameFileInfo.upsert(_connection, files);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteDataFiles(final String fingerprint,
      final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM scanned_game_data_files WHERE gameFingerprint = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null fingerprint is bound as NULL and, since `= NULL` never matches, deletes nothing.
        if (fingerprint == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, fingerprint);
        }
        // A single `step()` executes the DELETE; the number of rows removed is not reported, and
        // zero matches is not an error.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getDataFiles(final String fingerprint,
      final Continuation<? super List<GameFileInfo>> $completion) {
    // Rows with equal `sortOrder` have no defined order relative to each other.
    final String _sql = "SELECT * FROM scanned_game_data_files WHERE gameFingerprint = ? ORDER BY sortOrder ASC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (fingerprint == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, fingerprint);
        }
        // Only the six data-file columns are resolved; a missing column throws before any row is
        // read.
        final int _columnIndexOfGameFingerprint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gameFingerprint");
        final int _columnIndexOfSourceUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceUri");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
        final int _columnIndexOfSizeBytes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sizeBytes");
        final int _columnIndexOfLastModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastModified");
        final int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
        final List<GameFileInfo> _result = new ArrayList<GameFileInfo>();
        while (_stmt.step()) {
          final GameFileInfo _item;
          final String _tmpGameFingerprint;
          if (_stmt.isNull(_columnIndexOfGameFingerprint)) {
            _tmpGameFingerprint = null;
          } else {
            _tmpGameFingerprint = _stmt.getText(_columnIndexOfGameFingerprint);
          }
          final String _tmpSourceUri;
          if (_stmt.isNull(_columnIndexOfSourceUri)) {
            _tmpSourceUri = null;
          } else {
            _tmpSourceUri = _stmt.getText(_columnIndexOfSourceUri);
          }
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          final long _tmpSizeBytes;
          _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes);
          final long _tmpLastModified;
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified);
          final int _tmpSortOrder;
          // The stored order value is narrowed to `int`, keeping the low 32 bits, matching the
          // `int` written by the adapter.
          _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
          // Argument order follows the insert column order: fingerprint, source, name, size,
          // modification time, sort order.
          _item = new GameFileInfo(_tmpGameFingerprint,_tmpSourceUri,_tmpFileName,_tmpSizeBytes,_tmpLastModified,_tmpSortOrder);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
