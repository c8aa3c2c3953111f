package com.melsania.android.media3.downloads.db;

import android.os.Parcel;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of DownloadsDao, written by hand in the generated form (kapt is not used).
 * A row holds DownloadItem's fields in its Parcel order, so a row is read and written through the
 * item's own Parcel constructor and writeToParcel.
 */
public final class DownloadsDao_Impl implements DownloadsDao {
  /** Column names, and their Parcel types: S string, L long, I int, F float, B bytes. */
  private static final String[] COLUMNS = {"itemId", "downloadId", "profileId", "time", "state",
      "downloadPercentage", "downloadSize", "contentDuration", "uri", "licence", "playbackTags",
      "offlineDrmId", "offlineDrmKeyData", "offlineDrmServerUrl", "storageLocation", "downloadInfo",
      "episodeInfo", "videoMeta", "downloadAction", "downloadedOnDbVersion", "startWatchTime", "showId",
      "showTitle", "thumbnailImage", "seasonId", "seasonPosition", "failedErrorCode", "totalRestarts",
      "appRestarts", "downloadAnalyticsUUID"};

  private static final String TYPES = "SSSLIFLLSSSBBSISSSBILSSSSISIIS";

  public static final String CREATE_TABLE;

  private static final String UPDATE;

  static {
    StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS `DownloadItem` (");
    StringBuilder update = new StringBuilder("UPDATE OR ABORT `DownloadItem` SET ");
    for (int i = 0; i < COLUMNS.length; i++) {
      char type = TYPES.charAt(i);
      String sqlType = type == 'S' ? "TEXT" : type == 'B' ? "BLOB" : type == 'F' ? "REAL" : "INTEGER NOT NULL";
      create.append('`').append(COLUMNS[i]).append("` ").append(i == 0 ? "TEXT NOT NULL" : sqlType).append(", ");
      update.append(i == 0 ? "" : ",").append('`').append(COLUMNS[i]).append("` = ?");
    }
    CREATE_TABLE = create.append("PRIMARY KEY(`itemId`))").toString();
    UPDATE = update.append(" WHERE `itemId` = ?").toString();
  }

  private final RoomDatabase __db;

  public DownloadsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  private List<DownloadItem> queryAll() {
    return DBUtil.performBlocking(__db, true, false, connection -> {
      try (SQLiteStatement statement = connection.prepare("SELECT * FROM DownloadItem")) {
        List<DownloadItem> items = new ArrayList<>();
        while (statement.step()) {
          items.add(read(statement));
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
        return statement.step() ? read(statement) : null;
      }
    });
  }

  @Override
  public Object updateDownloads(List<? extends DownloadItem> downloadItems, Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, connection -> {
      try (SQLiteStatement statement = connection.prepare(UPDATE)) {
        for (DownloadItem item : downloadItems) {
          bind(statement, item);
          statement.bindText(COLUMNS.length + 1, item.getItemId());
          statement.step();
          statement.reset();
        }
      }
      return Unit.INSTANCE;
    }, $completion);
  }

  /** Binds the item's fields to parameters 1..COLUMNS.length, in column order. */
  static void bind(SQLiteStatement statement, DownloadItem item) {
    Parcel parcel = Parcel.obtain();
    try {
      item.writeToParcel(parcel, 0);
      parcel.setDataPosition(0);
      for (int i = 0; i < COLUMNS.length; i++) {
        int index = i + 1;
        switch (TYPES.charAt(i)) {
          case 'S': {
            String value = parcel.readString();
            if (value == null) statement.bindNull(index); else statement.bindText(index, value);
            break;
          }
          case 'B': {
            byte[] value = parcel.createByteArray();
            if (value == null) statement.bindNull(index); else statement.bindBlob(index, value);
            break;
          }
          case 'L': statement.bindLong(index, parcel.readLong()); break;
          case 'I': statement.bindLong(index, parcel.readInt()); break;
          default: statement.bindDouble(index, parcel.readFloat());
        }
      }
    } finally {
      parcel.recycle();
    }
  }

  /** Reads the current row, in column order, into a DownloadItem. */
  static DownloadItem read(SQLiteStatement statement) {
    Parcel parcel = Parcel.obtain();
    try {
      for (int i = 0; i < COLUMNS.length; i++) {
        switch (TYPES.charAt(i)) {
          case 'S': parcel.writeString(statement.isNull(i) ? null : statement.getText(i)); break;
          case 'B': parcel.writeByteArray(statement.isNull(i) ? null : statement.getBlob(i)); break;
          case 'L': parcel.writeLong(statement.getLong(i)); break;
          case 'I': parcel.writeInt((int) statement.getLong(i)); break;
          default: parcel.writeFloat((float) statement.getDouble(i));
        }
      }
      parcel.setDataPosition(0);
      return DownloadItem.CREATOR.createFromParcel(parcel);
    } finally {
      parcel.recycle();
    }
  }
}
