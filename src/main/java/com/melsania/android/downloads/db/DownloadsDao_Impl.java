package com.melsania.android.downloads.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.norbelor.media.internal.obf.database.ParcelRows;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of DownloadsDao, written by hand in the generated form (kapt is not used).
 * A row holds DownloadItem's fields in its Parcel order (ParcelRows).
 */
public final class DownloadsDao_Impl implements DownloadsDao {
  /** Column names, and their Parcel types (ParcelRows). */
  private static final String[] COLUMNS = {"id", "downloadId", "profileId", "time", "state",
      "downloadPercentage", "downloadSize", "contentDuration", "uri", "licence", "playbackTags",
      "offlineDrmId", "offlineLicence", "mediaPath", "storageLocation", "downloadInfo", "episodeInfo",
      "videoMeta", "downloadAction", "downloadedOnDbVersion", "startWatchTime", "showId", "showTitle",
      "thumbnailImage", "seasonId", "seasonPosition", "failedErrorCode", "totalRestarts", "appRestarts",
      "downloadAnalyticsUuid"};

  private static final String TYPES = "SSSLIFLLSSSBBSISSSBILSSSSISIIS";

  public static final String CREATE_TABLE = ParcelRows.createTable("DownloadItem", COLUMNS, TYPES);

  private final RoomDatabase __db;

  public DownloadsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<DownloadItem> getDownloads() {
    return DBUtil.performBlocking(__db, true, false, connection -> {
      try (SQLiteStatement statement = connection.prepare("SELECT * FROM DownloadItem")) {
        List<DownloadItem> items = new ArrayList<>();
        while (statement.step()) {
          items.add(ParcelRows.read(statement, TYPES, DownloadItem.CREATOR));
        }
        return items;
      }
    });
  }

  @Override
  public Object loadDownloads() {
    return getDownloads();
  }

  @Override
  public List<String> getDownloadIds() {
    return DBUtil.performBlocking(__db, true, false, connection -> {
      try (SQLiteStatement statement = connection.prepare("SELECT downloadId FROM DownloadItem")) {
        List<String> ids = new ArrayList<>();
        while (statement.step()) {
          ids.add(statement.isNull(0) ? null : statement.getText(0));
        }
        return ids;
      }
    });
  }

  @Override
  public DownloadItem getDownload(String downloadId) {
    return DBUtil.performBlocking(__db, true, false, connection -> {
      try (SQLiteStatement statement = connection.prepare("SELECT * FROM DownloadItem WHERE downloadId = ?")) {
        statement.bindText(1, downloadId);
        return statement.step() ? ParcelRows.read(statement, TYPES, DownloadItem.CREATOR) : null;
      }
    });
  }
}
