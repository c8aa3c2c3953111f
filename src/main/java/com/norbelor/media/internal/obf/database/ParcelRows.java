package com.norbelor.media.internal.obf.database;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.sqlite.SQLiteStatement;

/**
 * The row mapping of the downloads' hand-written Room DAOs. An entity's columns hold its fields in
 * its Parcel order, typed S string, L long, I int, F float, B bytes, so a row is written through
 * the entity's writeToParcel and read back through its Parcel constructor.
 */
public final class ParcelRows {
  private ParcelRows() {}

  /** CREATE TABLE for the columns; the first one is the primary key. */
  public static String createTable(String table, String[] columns, String types) {
    StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table).append("` (");
    for (int i = 0; i < columns.length; i++) {
      char type = types.charAt(i);
      String sqlType = i == 0 ? "TEXT NOT NULL"
          : type == 'S' ? "TEXT" : type == 'B' ? "BLOB" : type == 'F' ? "REAL NOT NULL" : "INTEGER NOT NULL";
      sql.append('`').append(columns[i]).append("` ").append(sqlType).append(", ");
    }
    return sql.append("PRIMARY KEY(`").append(columns[0]).append("`))").toString();
  }

  /** UPDATE of every column, keyed by the first: its parameters are the columns, then the key. */
  public static String update(String table, String[] columns) {
    StringBuilder sql = new StringBuilder("UPDATE OR ABORT `").append(table).append("` SET ");
    for (int i = 0; i < columns.length; i++) {
      sql.append(i == 0 ? "" : ",").append('`').append(columns[i]).append("` = ?");
    }
    return sql.append(" WHERE `").append(columns[0]).append("` = ?").toString();
  }

  /** Binds the entity's fields to parameters 1..types.length(), then its key once more. */
  public static void bind(SQLiteStatement statement, Parcelable entity, String types) {
    Parcel parcel = Parcel.obtain();
    try {
      entity.writeToParcel(parcel, 0);
      parcel.setDataPosition(0);
      String key = null;
      for (int i = 0; i < types.length(); i++) {
        int index = i + 1;
        switch (types.charAt(i)) {
          case 'S': {
            String value = parcel.readString();
            if (i == 0) key = value;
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
      statement.bindText(types.length() + 1, key);
    } finally {
      parcel.recycle();
    }
  }

  /** Reads the current row, whose columns come in entity order, into an entity. */
  public static <T> T read(SQLiteStatement statement, String types, Parcelable.Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    try {
      for (int i = 0; i < types.length(); i++) {
        switch (types.charAt(i)) {
          case 'S': parcel.writeString(statement.isNull(i) ? null : statement.getText(i)); break;
          case 'B': parcel.writeByteArray(statement.isNull(i) ? null : statement.getBlob(i)); break;
          case 'L': parcel.writeLong(statement.getLong(i)); break;
          case 'I': parcel.writeInt((int) statement.getLong(i)); break;
          default: parcel.writeFloat((float) statement.getDouble(i));
        }
      }
      parcel.setDataPosition(0);
      return creator.createFromParcel(parcel);
    } finally {
      parcel.recycle();
    }
  }
}
