package com.melsania.android.downloads.db;

import android.os.Parcel;
import android.os.Parcelable;

/** DownloadItem's Parcelable.Creator: each item is read by DownloadItem's Parcel constructor. */
final class DownloadItemCreator implements Parcelable.Creator<DownloadItem> {
  @Override
  public DownloadItem createFromParcel(Parcel parcel) {
    return new DownloadItem(parcel);
  }

  @Override
  public DownloadItem[] newArray(int size) {
    return new DownloadItem[size];
  }
}
