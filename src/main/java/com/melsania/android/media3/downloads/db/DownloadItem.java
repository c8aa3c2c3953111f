/*
 * Holds one download as a Room entity that can also be sent through an Android Parcel. It keeps
 * ids, progress, size and duration, DRM data, stored show and episode details, restart counters
 * and an analytics UUID. Every field is final, so a changed state means a new object.
 * writeToParcel and the Parcel constructor must walk the fields in the same order, because a
 * parcel carries only values and no names.
 */
package com.melsania.android.media3.downloads.db;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Arrays;

@Entity
public class DownloadItem implements Parcelable {

  /**
   * Room uses this as the table's primary key, and the NonNull mark makes the column NOT NULL, so
   * an item without an id cannot be stored.
   */
  @PrimaryKey
  @NonNull
  private final String itemId;

  private final String downloadId;

  private final String profileId;

  private final long time;

  private final int state;

  private final float downloadPercentage;

  private final long downloadSize;

  private final long contentDuration;

  private final String uri;

  private final String licence;

  private final String playbackTags;

  /**
   * Raw bytes are stored as they are; toString prints them through Arrays.toString so that logs
   * show the contents and not the array reference.
   */
  private final byte[] offlineDrmId;

  private final byte[] offlineDrmKeyData;

  private final String offlineDrmServerUrl;

  private final int storageLocation;

  private final String downloadInfo;

  private final String episodeInfo;

  private final String videoMeta;

  private final byte[] downloadAction;

  private final int downloadedOnDbVersion;

  private final long startWatchTime;

  private final String showId;

  private final String showTitle;

  private final String thumbnailImage;

  private final String seasonId;

  private final int seasonPosition;

  private final String failedErrorCode;

  private final int totalRestarts;

  private final int appRestarts;

  private final String downloadAnalyticsUUID;

  /**
   * Parcelable needs a public static CREATOR, and Android looks it up by that name when it
   * rebuilds a DownloadItem from a parcel.
   */
  public static final Creator<DownloadItem> CREATOR = new DownloadItemCreator();

  /**
   * The fields are listed in a different order from the parcel order, with startWatchTime before
   * downloadedOnDbVersion, and the DRM key data and DRM server URL are left out. String values are
   * quoted up to videoMeta, and the later ones are not.
   */
  @Override
  public final String toString() {
    return "DownloadItem{"
        + "id='"
        + this.itemId
        + '\''
        + ", downloadId='"
        + this.downloadId
        + '\''
        + ", profileId='"
        + this.profileId
        + '\''
        + ", time="
        + this.time
        + ", state="
        + this.state
        + ", downloadPercentage="
        + this.downloadPercentage
        + ", downloadSize="
        + this.downloadSize
        + ", contentDuration="
        + this.contentDuration
        + ", uri='"
        + this.uri
        + '\''
        + ", licence='"
        + this.licence
        + '\''
        + ", playbackTags='"
        + this.playbackTags
        + '\''
        + ", offlineDrmId="
        + Arrays.toString(this.offlineDrmId)
        + ", storageLocation="
        + this.storageLocation
        + ", downloadInfo='"
        + this.downloadInfo
        + '\''
        + ", episodeInfo='"
        + this.episodeInfo
        + '\''
        + ", videoMeta='"
        + this.videoMeta
        + '\''
        + ", downloadAction="
        + Arrays.toString(this.downloadAction)
        + ", startWatchTime="
        + this.startWatchTime
        + ", downloadedOnDbVersion="
        + this.downloadedOnDbVersion
        + ", showId="
        + this.showId
        + ", showTitle="
        + this.showTitle
        + ", thumbnailImage="
        + this.thumbnailImage
        + ", seasonId="
        + this.seasonId
        + ", seasonPosition="
        + this.seasonPosition
        + ", failedErrorCode="
        + this.failedErrorCode
        + ", totalRestarts="
        + this.totalRestarts
        + ", appRestarts="
        + this.appRestarts
        + ", downloadAnalyticsUUID="
        + this.downloadAnalyticsUUID
        + '}';
  }

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * Writes all 30 fields in a fixed sequence that the Parcel constructor reads back one for one.
   * Adding, removing or reordering a field here needs the same change there, or every later value
   * is read from the wrong place. The flags argument n is not used.
   */
  @Override
  public final void writeToParcel(Parcel parcel, int n) {
    parcel.writeString(this.itemId);
    parcel.writeString(this.downloadId);
    parcel.writeString(this.profileId);
    parcel.writeLong(this.time);
    parcel.writeInt(this.state);
    parcel.writeFloat(this.downloadPercentage);
    parcel.writeLong(this.downloadSize);
    parcel.writeLong(this.contentDuration);
    parcel.writeString(this.uri);
    parcel.writeString(this.licence);
    parcel.writeString(this.playbackTags);
    // writeByteArray also records a null array, so createByteArray in the constructor gives back
    // null instead of an empty array.
    parcel.writeByteArray(this.offlineDrmId);
    parcel.writeByteArray(this.offlineDrmKeyData);
    parcel.writeString(this.offlineDrmServerUrl);
    parcel.writeInt(this.storageLocation);
    parcel.writeString(this.downloadInfo);
    parcel.writeString(this.episodeInfo);
    parcel.writeString(this.videoMeta);
    parcel.writeByteArray(this.downloadAction);
    // downloadedOnDbVersion goes before startWatchTime, which is the reverse of their order in
    // toString; the constructor reads them in this order.
    parcel.writeInt(this.downloadedOnDbVersion);
    parcel.writeLong(this.startWatchTime);
    parcel.writeString(this.showId);
    parcel.writeString(this.showTitle);
    parcel.writeString(this.thumbnailImage);
    parcel.writeString(this.seasonId);
    parcel.writeInt(this.seasonPosition);
    parcel.writeString(this.failedErrorCode);
    parcel.writeInt(this.totalRestarts);
    parcel.writeInt(this.appRestarts);
    parcel.writeString(this.downloadAnalyticsUUID);
  }

  /**
   * Rebuilds an item from a parcel written by writeToParcel, reading each field with the matching
   * typed call in the same sequence. Strings and arrays written as null come back as null.
   */
  public DownloadItem(Parcel parcel) {
    this.itemId = parcel.readString();
    this.downloadId = parcel.readString();
    this.profileId = parcel.readString();
    this.time = parcel.readLong();
    this.state = parcel.readInt();
    this.downloadPercentage = parcel.readFloat();
    this.downloadSize = parcel.readLong();
    this.contentDuration = parcel.readLong();
    this.uri = parcel.readString();
    this.licence = parcel.readString();
    this.playbackTags = parcel.readString();
    this.offlineDrmId = parcel.createByteArray();
    this.offlineDrmKeyData = parcel.createByteArray();
    this.offlineDrmServerUrl = parcel.readString();
    this.storageLocation = parcel.readInt();
    this.downloadInfo = parcel.readString();
    this.episodeInfo = parcel.readString();
    this.videoMeta = parcel.readString();
    this.downloadAction = parcel.createByteArray();
    this.downloadedOnDbVersion = parcel.readInt();
    this.startWatchTime = parcel.readLong();
    this.showId = parcel.readString();
    this.showTitle = parcel.readString();
    this.thumbnailImage = parcel.readString();
    this.seasonId = parcel.readString();
    this.seasonPosition = parcel.readInt();
    this.failedErrorCode = parcel.readString();
    this.totalRestarts = parcel.readInt();
    this.appRestarts = parcel.readInt();
    this.downloadAnalyticsUUID = parcel.readString();
  }

  /**
   * Never returns null: an item stored or parcelled without an analytics UUID gives the empty
   * string.
   */
  public final String getDownloadAnalyticsUUID() {
    return this.downloadAnalyticsUUID != null ? this.downloadAnalyticsUUID : "";
  }

  public final String getItemId() {
    return this.itemId;
  }

  /**
   * Returns the stored array itself, so a caller who changes its bytes also changes this item,
   * even though the field is final.
   */
  public final byte[] getOfflineDrmId() {
    return this.offlineDrmId;
  }

  public final String getProfileId() {
    return this.profileId;
  }
}
