/*
 * Room drives these callbacks when it opens the database file. On a fresh file, createAllTables
 * builds the table and stores the identity hash, and onOpen then starts change tracking on the
 * owning database. onValidateSchema compares the expected download_data layout with the table read
 * from disk, and a mismatch yields a failed result that carries both descriptions. The only state
 * is the back-reference to the database, which onOpen uses.
 */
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
 * Room open callbacks for schema version 4: they create, drop and validate the download_data
 * table.
 */
class CyvoDorDatabase_Impl$1 extends RoomOpenDelegate {
  /**
   * The database this delegate opens; onOpen calls back into it, so it is set once in the
   * constructor.
   */
  public final CyvoDorDatabase_Impl database;

  public CyvoDorDatabase_Impl$1(final CyvoDorDatabase_Impl database) {
    // Version 4 plus the identity hash; the first hash must equal the one written to
    // room_master_table below, otherwise Room treats the stored schema as different.
    super(4, "c4f78aa8d3e63467aa8c2aeb6b1df226", "ab8db3877867926ba51ddfc6b71e2129");
    this.database = database;
  }

  // Creates the download table and Room's master table.
  @Override
  public final void createAllTables(final SQLiteConnection connection) {
    // The column names and types here must match the ones onValidateSchema expects, or validation
    // of a table made by this statement would fail; contentId is the only text column declared NOT
    // NULL, and the three numeric columns are NOT NULL too.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `download_data` (`contentId` TEXT NOT NULL, `contentTitle` TEXT, `contentSubTitle` TEXT, `contentOverview` TEXT, `playableUrl` TEXT, `licenceUrl` TEXT, `certificateUrl` TEXT, `token` TEXT, `typeId` TEXT, `adsUrl` TEXT, `mediaPoster` TEXT, `mediaThumbnail` TEXT, `mediaDetail` TEXT, `mediaPageOttLogo` TEXT, `mediaOttLogo` TEXT, `providerId` TEXT, `providerName` TEXT, `providerLogo` TEXT, `providerUrl` TEXT, `perDownload` REAL NOT NULL, `totalPlayTime` INTEGER NOT NULL, `downloadState` INTEGER NOT NULL, PRIMARY KEY(`contentId`))");
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Row id 42 is the single row Room keeps in its master table; INSERT OR REPLACE rewrites its
    // hash rather than adding a second row if the tables are created again.
    SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4f78aa8d3e63467aa8c2aeb6b1df226')");
  }

  // Drops the download table.
  @Override
  public final void dropAllTables(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `download_data`");
  }

  /**
   * Nothing extra runs after the tables are first created.
   */
  @Override
  public final void onCreate(final SQLiteConnection connection) {
  }

  // Starts invalidation tracking once the connection is open.
  @Override
  public final void onOpen(final SQLiteConnection connection) {
    database.initInvalidationTracker(connection);
  }

  /**
   * No work is needed before migrations run.
   */
  @Override
  public final void onPreMigrate(final SQLiteConnection connection) {
  }

  @Override
  public final void onPostMigrate(final SQLiteConnection connection) {
    // After migrations, Room's helper drops full-text-search sync triggers left on the connection.
    DBUtil.dropFtsSyncTriggers(connection);
  }

  // Compares the expected download table schema with the one on disk.
  @Override
  public final RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
    // An initial capacity of 22 equals the number of columns put below.
    final Map<String, TableInfo.Column> _columnsDownloadVideo = new HashMap<String, TableInfo.Column>(22);
    // Each Column gives the name, SQL type, not-null flag and primary-key position; contentId has
    // position 1 and is the whole key, while every other column has 0 and is not part of the key.
    _columnsDownloadVideo.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 1, null, 1));
    _columnsDownloadVideo.put("contentTitle", new TableInfo.Column("contentTitle", "TEXT", false, 0, null, 1));
    _columnsDownloadVideo.put("contentSubTitle", new TableInfo.Column("contentSubTitle", "TEXT", false, 0, null, 1));
    _columnsDownloadVideo.put("contentOverview", new TableInfo.Column("contentOverview", "TEXT", false, 0, null, 1));
    _columnsDownloadVideo.put("playableUrl", new TableInfo.Column("playableUrl", "TEXT", false, 0, null, 1));
    _columnsDownloadVideo.put("licenceUrl", new TableInfo.Column("licenceUrl", "TEXT", false, 0, null, 1));
    _columnsDownloadVideo.put("certificateUrl", new TableInfo.Column("certificateUrl", "TEXT", false, 0, null, 1));
    _columnsDownloadVideo.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
    _columnsDownloadVideo.put("typeId", new TableInfo.Column("typeId", "TEXT", false, 0, null, 1));
    _columnsDownloadVideo.put("adsUrl", new TableInfo.Column("adsUrl", "TEXT", false, 0, null, 1));
    _columnsDownloadVideo.put("mediaPoster", new TableInfo.Column("mediaPoster", "TEXT", false, 0, null, 1));
    _columnsDownloadVideo.put("mediaThumbnail", new TableInfo.Column("mediaThumbnail", "TEXT", false, 0, null, 1));
    _columnsDownloadVideo.put("mediaDetail", new TableInfo.Column("mediaDetail", "TEXT", false, 0, null, 1));
    _columnsDownloadVideo.put("mediaPageOttLogo", new TableInfo.Column("mediaPageOttLogo", "TEXT", false, 0, null, 1));
    _columnsDownloadVideo.put("mediaOttLogo", new TableInfo.Column("mediaOttLogo", "TEXT", false, 0, null, 1));
    _columnsDownloadVideo.put("providerId", new TableInfo.Column("providerId", "TEXT", false, 0, null, 1));
    _columnsDownloadVideo.put("providerName", new TableInfo.Column("providerName", "TEXT", false, 0, null, 1));
    _columnsDownloadVideo.put("providerLogo", new TableInfo.Column("providerLogo", "TEXT", false, 0, null, 1));
    _columnsDownloadVideo.put("providerUrl", new TableInfo.Column("providerUrl", "TEXT", false, 0, null, 1));
    // The last three columns are not-null, matching the REAL and INTEGER NOT NULL declarations in
    // createAllTables.
    _columnsDownloadVideo.put("perDownload", new TableInfo.Column("perDownload", "REAL", true, 0, null, 1));
    _columnsDownloadVideo.put("totalPlayTime", new TableInfo.Column("totalPlayTime", "INTEGER", true, 0, null, 1));
    _columnsDownloadVideo.put("downloadState", new TableInfo.Column("downloadState", "INTEGER", true, 0, null, 1));
    // The table has no foreign keys or indices, so both sets stay empty and the table on disk must
    // have none either for equals to hold.
    final Set<TableInfo.ForeignKey> _foreignKeysDownloadVideo = new HashSet<TableInfo.ForeignKey>(0);
    final Set<TableInfo.Index> _indicesDownloadVideo = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoDownloadVideo = new TableInfo("download_data", _columnsDownloadVideo, _foreignKeysDownloadVideo, _indicesDownloadVideo);
    // Reads the live columns, keys and indices of download_data through this connection.
    final TableInfo _existingDownloadVideo = TableInfo.Companion.read(connection, "download_data");
    if (!_infoDownloadVideo.equals(_existingDownloadVideo)) {
      // The message names the table and its entity, then prints the expected and found
      // descriptions so that a mismatching column can be spotted.
      return new RoomOpenDelegate.ValidationResult(false, "download_data(cyvodor.mobile.in.offline.data.db.entities.DownloadEntity).\n"
              + " Expected:\n" + _infoDownloadVideo + "\n"
              + " Found:\n" + _existingDownloadVideo);
    }
    // A matching table passes with no message.
    return new RoomOpenDelegate.ValidationResult(true, null);
  }
}
