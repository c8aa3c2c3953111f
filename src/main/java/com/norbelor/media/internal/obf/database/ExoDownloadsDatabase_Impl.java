package com.norbelor.media.internal.obf.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.melsania.android.downloads.db.DownloadStateDao;
import com.melsania.android.downloads.db.DownloadsAnalyticsDao;
import com.melsania.android.downloads.db.DownloadsDao;
import com.melsania.android.downloads.db.DownloadsDao_Impl;
import com.melsania.android.downloads.db.DownloadsOfflineWatchWidgetDao;

import java.util.HashMap;

/**
 * Room's implementation of ExoDownloadsDatabase, written by hand in the generated form (kapt is not
 * used): one table, DownloadItem, whose columns follow DownloadsDao_Impl.COLUMNS.
 */
public final class ExoDownloadsDatabase_Impl extends ExoDownloadsDatabase {
  private volatile DownloadsDao _downloadsDao;

  @Override
  protected RoomOpenDelegateMarker createOpenDelegate() {
    return new RoomOpenDelegate(15, "downloads_15", "downloads_15") {
      @Override
      public void createAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, DownloadsDao_Impl.CREATE_TABLE);
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'downloads_15')");
      }

      @Override
      public void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DownloadItem`");
      }

      @Override
      public void onCreate(SQLiteConnection connection) {
      }

      @Override
      public void onOpen(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(SQLiteConnection connection) {
      }

      @Override
      public void onPostMigrate(SQLiteConnection connection) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "DownloadItem");
  }

  @Override
  public void clearAllTables() {
    performClear(false, "DownloadItem");
  }

  @Override
  public DownloadsDao downloadsDao() {
    if (_downloadsDao == null) {
      synchronized (this) {
        if (_downloadsDao == null) {
          _downloadsDao = new DownloadsDao_Impl(this);
        }
      }
    }
    return _downloadsDao;
  }

  // The other three DAOs declare no queries.
  @Override
  public DownloadStateDao downloadStateDao() {
    return new DownloadStateDao() {};
  }

  @Override
  public DownloadsAnalyticsDao downloadsAnalyticsDao() {
    return new DownloadsAnalyticsDao() {};
  }

  @Override
  public DownloadsOfflineWatchWidgetDao offlineWatchWidgetDao() {
    return new DownloadsOfflineWatchWidgetDao() {};
  }
}
