package cyvodor.mobile.in.offline.data.db;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Room open callbacks for schema version 2: they create, drop and validate the downloadVideo
 * table.
 */
class CyvoDorDatabase_Impl$1 extends RoomOpenDelegate {
  public final CyvoDorDatabase_Impl database;

  public CyvoDorDatabase_Impl$1(final CyvoDorDatabase_Impl database) {
    // Version 2 plus the identity hash; the first hash must equal the one written to
    // room_master_table below, otherwise Room treats the stored schema as different.
    super(2, "c4f78aa8d3e63467aa8c2aeb6b1df226", "abe15d077ce3e2a18bac8ac79f56ed3d");
    this.database = database;
  }

  // Creates the download table and Room's master table.
  @Override
  public final void a(final SQLiteConnection connection) {
    // contentId is the primary key, so each content has at most one row; the insert adapter binds
    // values in this same column order.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `downloadVideo` (`contentId` TEXT NOT NULL, `contentTitle` TEXT, `contentSubTitle` TEXT, `contentOverviewe` TEXT, `playableURL` TEXT, `licenceUrl` TEXT, `certificateUrl` TEXT, `token` TEXT, `typeId` TEXT, `adsUrl` TEXT, `media_poster` TEXT, `media_thumbnail` TEXT, `media_detail` TEXT, `media_pageOTTLogo` TEXT, `media_ottLogo` TEXT, `provider_id` TEXT, `provider_name` TEXT, `provider_logo` TEXT, `provider_url` TEXT, `perDownload` REAL NOT NULL, `totalPlayTime` INTEGER NOT NULL, `downloadState` INTEGER NOT NULL, PRIMARY KEY(`contentId`))");
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The master table keeps a single row with id 42; INSERT OR REPLACE leaves it a single row if
    // creation runs again.
    SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4f78aa8d3e63467aa8c2aeb6b1df226')");
  }

  // Drops the download table.
  @Override
  public final void b(final SQLiteConnection connection) {
    // Dropping the table removes every stored download record.
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `downloadVideo`");
  }

  @Override
  public final void c(final SQLiteConnection connection) {
  }

  // Starts invalidation tracking once the connection is open.
  @Override
  public final void d(final SQLiteConnection connection) {
    database.internalInitInvalidationTracker(connection);
  }

  @Override
  public final void e(final SQLiteConnection connection) {
  }

  @Override
  public final void f(final SQLiteConnection connection) {
    DBUtil.a(connection);
  }

  // Compares the expected download table schema with the one on disk.
  @Override
  public final RoomOpenDelegate.ValidationResult g(final SQLiteConnection connection) {
    // Capacity 22 matches the column count. The first argument is the primary-key position, 1 only
    // for contentId; the boolean is the NOT NULL flag. Both must match the CREATE TABLE.
    final Map<String, TableInfo.Column> _columnsDownloadVideo = new HashMap<String, TableInfo.Column>(22);
    _columnsDownloadVideo.put("contentId", new TableInfo.Column(1, "contentId", "TEXT", null, true, 1));
    _columnsDownloadVideo.put("contentTitle", new TableInfo.Column(0, "contentTitle", "TEXT", null, false, 1));
    _columnsDownloadVideo.put("contentSubTitle", new TableInfo.Column(0, "contentSubTitle", "TEXT", null, false, 1));
    _columnsDownloadVideo.put("contentOverviewe", new TableInfo.Column(0, "contentOverviewe", "TEXT", null, false, 1));
    _columnsDownloadVideo.put("playableURL", new TableInfo.Column(0, "playableURL", "TEXT", null, false, 1));
    _columnsDownloadVideo.put("licenceUrl", new TableInfo.Column(0, "licenceUrl", "TEXT", null, false, 1));
    _columnsDownloadVideo.put("certificateUrl", new TableInfo.Column(0, "certificateUrl", "TEXT", null, false, 1));
    _columnsDownloadVideo.put("token", new TableInfo.Column(0, "token", "TEXT", null, false, 1));
    _columnsDownloadVideo.put("typeId", new TableInfo.Column(0, "typeId", "TEXT", null, false, 1));
    _columnsDownloadVideo.put("adsUrl", new TableInfo.Column(0, "adsUrl", "TEXT", null, false, 1));
    _columnsDownloadVideo.put("media_poster", new TableInfo.Column(0, "media_poster", "TEXT", null, false, 1));
    _columnsDownloadVideo.put("media_thumbnail", new TableInfo.Column(0, "media_thumbnail", "TEXT", null, false, 1));
    _columnsDownloadVideo.put("media_detail", new TableInfo.Column(0, "media_detail", "TEXT", null, false, 1));
    _columnsDownloadVideo.put("media_pageOTTLogo", new TableInfo.Column(0, "media_pageOTTLogo", "TEXT", null, false, 1));
    _columnsDownloadVideo.put("media_ottLogo", new TableInfo.Column(0, "media_ottLogo", "TEXT", null, false, 1));
    _columnsDownloadVideo.put("provider_id", new TableInfo.Column(0, "provider_id", "TEXT", null, false, 1));
    _columnsDownloadVideo.put("provider_name", new TableInfo.Column(0, "provider_name", "TEXT", null, false, 1));
    _columnsDownloadVideo.put("provider_logo", new TableInfo.Column(0, "provider_logo", "TEXT", null, false, 1));
    _columnsDownloadVideo.put("provider_url", new TableInfo.Column(0, "provider_url", "TEXT", null, false, 1));
    // perDownload is REAL while totalPlayTime and downloadState are INTEGER; changing a type here
    // without changing the table fails validation.
    _columnsDownloadVideo.put("perDownload", new TableInfo.Column(0, "perDownload", "REAL", null, true, 1));
    _columnsDownloadVideo.put("totalPlayTime", new TableInfo.Column(0, "totalPlayTime", "INTEGER", null, true, 1));
    _columnsDownloadVideo.put("downloadState", new TableInfo.Column(0, "downloadState", "INTEGER", null, true, 1));
    // No foreign keys or indices are expected, so adding either to the table alone makes
    // validation fail.
    final Set<TableInfo.ForeignKey> _foreignKeysDownloadVideo = new HashSet<TableInfo.ForeignKey>(0);
    final Set<TableInfo.Index> _indicesDownloadVideo = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoDownloadVideo = new TableInfo("downloadVideo", _columnsDownloadVideo, _foreignKeysDownloadVideo, _indicesDownloadVideo);
    final TableInfo _existingDownloadVideo = TableInfo.Companion.read(connection, "downloadVideo");
    // Any difference in column names, types, nullability or key position fails the check. The
    // message prints both the expected and the found schema.
    if (!_infoDownloadVideo.equals(_existingDownloadVideo)) {
      return new RoomOpenDelegate.ValidationResult(false, "downloadVideo(cyvodor.mobile.in.offline.data.db.entities.DownloadEntity).\n"
              + " Expected:\n" + _infoDownloadVideo + "\n"
              + " Found:\n" + _existingDownloadVideo);
    }
    // A null message goes with a passing result, when the stored schema matches.
    return new RoomOpenDelegate.ValidationResult(true, null);
  }
}
