/*
 * Each DAO call runs its SQL through DBUtil.performSuspending on the database held in __db, and
 * the suspending caller resumes with the result. Writes go through update, which prepares the
 * statement, binds its arguments, steps once and closes it. Reads go through query, which maps
 * every result row to a DownloadEntity by column name. Both use prepare, which picks a bind method
 * from each argument's runtime type, so callers must box ints as Long and floats as Double first.
 */
package cyvodor.mobile.in.offline.data.db;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import cyvodor.mobile.in.offline.data.db.entities.DownloadEntity;

/**
 * Room's implementation of DatabaseDao over the download_data table: each query runs on a
 * connection of the database's pool, updates and inserts in a write transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseDao_Impl implements DatabaseDao {
  public final CyvoDorDatabase_Impl __db;

  // Built once per DAO and reused by every insert.
  public final EntityInsertAdapter<DownloadEntity> __insertAdapter;

  public DatabaseDao_Impl(final CyvoDorDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapter = new DatabaseDao_Impl$1();
  }

  @Override
  public final Object insert(final DownloadEntity downloadEntity, final Continuation $completion) {
    // The arguments false and true ask for a writable connection inside a transaction, so the
    // insert commits or rolls back as one unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapter.insert(_connection, downloadEntity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public final Object deleteById(final String contentId, final Continuation $completion) {
    // Deleting an id that has no row changes nothing and raises no error.
    return update("DELETE FROM download_data WHERE contentId = ?", $completion, contentId);
  }

  @Override
  public final Object deleteAll(final Continuation $completion) {
    return update("DELETE FROM download_data", $completion);
  }

  @Override
  public final Object updateTotalPlayTime(final String contentId, final int totalPlayTime,
      final Continuation $completion) {
    // The int is cast to long so that prepare binds it with bindLong; a boxed Integer would fall
    // through to the String cast and throw ClassCastException.
    return update("UPDATE download_data SET totalPlayTime = ? WHERE contentId = ?", $completion,
        (long) totalPlayTime, contentId);
  }

  @Override
  public final Object updateDownloadState(final String contentId, final int downloadState,
      final Continuation $completion) {
    return update("UPDATE download_data SET downloadState = ? WHERE contentId = ?", $completion,
        (long) downloadState, contentId);
  }

  @Override
  public final Object updateProgress(final String contentId, final float progress,
      final Continuation $completion) {
    // updateProgress, updatePerDownload and updateDownloadPercentage all write perDownload by
    // contentId; the float is cast to double so that prepare binds it as REAL. Example: 0.5f is
    // stored as 0.5.
    return update("UPDATE download_data SET perDownload = ? WHERE contentId = ?", $completion,
        (double) progress, contentId);
  }

  @Override
  public final Object updatePerDownload(final String contentId, final float perDownload,
      final Continuation $completion) {
    return update("UPDATE download_data SET perDownload = ? WHERE contentId = ?", $completion,
        (double) perDownload, contentId);
  }

  @Override
  public final Object updateDownloadPercentage(final String contentId, final float percentage,
      final Continuation $completion) {
    return update("UPDATE download_data SET perDownload = ? WHERE contentId = ?", $completion,
        (double) percentage, contentId);
  }

  @Override
  public final Object updateDownloadPercentageByURL(final String url, final float percentage,
      final Continuation $completion) {
    // Rows are matched by playableUrl instead of the key, so any number of rows with that URL get
    // the new value, or none do.
    return update("UPDATE download_data SET perDownload = ? WHERE playableUrl = ?", $completion,
        (double) percentage, url);
  }

  @Override
  public final Object updateDownloadStateByURL(final String url, final int state,
      final Continuation $completion) {
    return update("UPDATE download_data SET downloadState = ? WHERE playableUrl = ?", $completion,
        (long) state, url);
  }

  @Override
  public final Object getDownloadedSongById(final String contentId, final Continuation $completion) {
    // Runs read-only and without a transaction, since it executes a single SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final List<DownloadEntity> _rows = query(_connection, "SELECT * FROM download_data WHERE contentId = ?", contentId);
      // contentId is the primary key, so at most one row comes back; when nothing matches, the
      // caller resumes with null.
      return _rows.isEmpty() ? null : _rows.get(0);
    }, $completion);
  }

  @Override
  public final Object getDownloadedSongs(final Continuation $completion) {
    return DBUtil.performSuspending(__db, true, false,
        (_connection) -> query(_connection, "SELECT * FROM download_data"), $completion);
  }

  /** Runs one statement that changes rows, with its values bound in order. */
  private Object update(final String sql, final Continuation $completion, final Object... args) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = prepare(_connection, sql, args);
      try {
        // One step runs a DELETE or UPDATE to completion; its result is not read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally releases the statement even when stepping throws.
        _stmt.close();
      }
    }, $completion);
  }

  private static SQLiteStatement prepare(final SQLiteConnection connection, final String sql,
      final Object... args) {
    final SQLiteStatement _stmt = connection.prepare(sql);
    // SQLite placeholders are 1-based, so argument i binds to i + 1; for "SET perDownload = ?
    // WHERE contentId = ?" with (0.5, "a1"), 0.5 goes to 1 and "a1" to 2.
    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof Long) {
        _stmt.bindLong(i + 1, (Long) args[i]);
      } else if (args[i] instanceof Double) {
        _stmt.bindDouble(i + 1, (Double) args[i]);
      } else if (args[i] == null) {
        _stmt.bindNull(i + 1);
      } else {
        // Any argument that is not a Long, a Double or null is cast to String, so an argument of
        // any other type throws ClassCastException here.
        _stmt.bindText(i + 1, (String) args[i]);
      }
    }
    return _stmt;
  }

  /** The rows that a SELECT * over download_data returns, as entities. */
  private static List<DownloadEntity> query(final SQLiteConnection connection, final String sql,
      final Object... args) {
    final SQLiteStatement _stmt = prepare(connection, sql, args);
    try {
      // Columns are looked up by name, so it does not matter in which order SELECT * returns them.
      final List<String> _names = _stmt.getColumnNames();
      final List<DownloadEntity> _rows = new ArrayList<DownloadEntity>();
      while (_stmt.step()) {
        // One entity is built per row until step returns false; perDownload is read as a double
        // and narrowed to float, and downloadState is narrowed from long to int.
        _rows.add(new DownloadEntity(
            text(_stmt, _names, "contentId"), text(_stmt, _names, "contentTitle"),
            text(_stmt, _names, "contentSubTitle"), text(_stmt, _names, "contentOverview"),
            text(_stmt, _names, "playableUrl"), text(_stmt, _names, "licenceUrl"),
            text(_stmt, _names, "certificateUrl"), text(_stmt, _names, "token"),
            text(_stmt, _names, "typeId"), text(_stmt, _names, "adsUrl"),
            text(_stmt, _names, "mediaPoster"), text(_stmt, _names, "mediaThumbnail"),
            text(_stmt, _names, "mediaDetail"), text(_stmt, _names, "mediaPageOttLogo"),
            text(_stmt, _names, "mediaOttLogo"), text(_stmt, _names, "providerId"),
            text(_stmt, _names, "providerName"), text(_stmt, _names, "providerLogo"),
            text(_stmt, _names, "providerUrl"),
            (float) _stmt.getDouble(_names.indexOf("perDownload")),
            _stmt.getLong(_names.indexOf("totalPlayTime")),
            (int) _stmt.getLong(_names.indexOf("downloadState"))));
      }
      return _rows;
    } finally {
      _stmt.close();
    }
  }

  private static String text(final SQLiteStatement stmt, final List<String> names, final String column) {
    final int index = names.indexOf(column);
    // A NULL column becomes null rather than text; the lookup relies on the column name being in
    // the result, which SELECT * over download_data ensures.
    return stmt.isNull(index) ? null : stmt.getText(index);
  }
}
