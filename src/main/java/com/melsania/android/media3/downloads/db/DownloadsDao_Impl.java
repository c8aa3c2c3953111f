package com.melsania.android.media3.downloads.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.norbelor.media.internal.obf.database.ParcelRows;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of DownloadsDao, written by hand in the generated form (kapt is not used).
 * A row holds DownloadItem's fields in its Parcel order (ParcelRows).
 */
public final class DownloadsDao_Impl implements DownloadsDao {
  /** Column names, and their Parcel types (ParcelRows). */
  private static final String[] COLUMNS = {"itemId", "downloadId", "profileId", "time", "state",
      "downloadPercentage", "downloadSize", "contentDuration", "uri", "licence", "playbackTags",
      "offlineDrmId", "offlineDrmKeyData", "offlineDrmServerUrl", "storageLocation", "downloadInfo",
      "episodeInfo", "videoMeta", "downloadAction", "downloadedOnDbVersion", "startWatchTime", "showId",
      "showTitle", "thumbnailImage", "seasonId", "seasonPosition", "failedErrorCode", "totalRestarts",
      "appRestarts", "downloadAnalyticsUUID"};

  private static final String TYPES = "SSSLIFLLSSSBBSISSSBILSSSSISIIS";

  public static final String CREATE_TABLE = ParcelRows.createTable("DownloadItem", COLUMNS, TYPES);

  private static final String UPDATE = ParcelRows.update("DownloadItem", COLUMNS);

  private final RoomDatabase __db;

  public DownloadsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  private List<DownloadItem> queryAll() {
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
  public List<?> getDownloads() {
    return queryAll();
  }

  @Override
  public Object downloadSnapshot() {
    return queryAll();
  }

  @Override
  public List<?> getDownloadList() {
    return queryAll();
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

  @Override
  public Object updateDownloads(List<? extends DownloadItem> downloadItems, Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, connection -> {
      try (SQLiteStatement statement = connection.prepare(UPDATE)) {
        for (DownloadItem item : downloadItems) {
          ParcelRows.bind(statement, item, TYPES);
          statement.step();
          statement.reset();
        }
      }
      return Unit.INSTANCE;
    }, $completion);
  }
}
