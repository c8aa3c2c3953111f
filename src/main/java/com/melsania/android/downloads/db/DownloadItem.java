/*
 * Holds one download record as a Room entity and lets it travel between Android components as a
 * Parcelable. Every field is final and is set only by the Parcel constructor, which reads values
 * in exactly the order writeToParcel writes them. Getters expose a few fields, with the analytics
 * UUID mapped from null to an empty string. toString gives a readable dump for logs.
 */
package com.melsania.android.downloads.db;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Arrays;

@Entity
public class DownloadItem implements Parcelable {
    /**
     * Room uses id as the primary key, so two items with the same id map to one row.
     */
    @PrimaryKey
    @NonNull
    private final String id;
    private final String downloadId;
    private final String profileId;
    private final long time;
    private final int state;
    private final float downloadPercentage;
    private final long downloadSize;
    private final long contentDuration;
    private final String uri;
    private final String licence;
    private final @Nullable
    String playbackTags;
    /**
     * Byte arrays may be null; Parcel writes a null array as a length marker that createByteArray
     * turns back into null.
     */
    private final @Nullable
    byte[] offlineDrmId;
    private final @Nullable
    byte[] offlineLicence;
    private final String mediaPath;
    private final int storageLocation;
    private final String downloadInfo;
    private final String episodeInfo;
    private final String videoMeta;
    private final @Nullable
    byte[] downloadAction;
    private final int downloadedOnDbVersion;
    private final long startWatchTime;
    private final @Nullable
    String showId;
    private final @Nullable
    String showTitle;

    private final @Nullable
    String thumbnailImage;
    private final @Nullable
    String seasonId;
    private final int seasonPosition;
    private final @Nullable
    String failedErrorCode;
    private final int totalRestarts;
    private final int appRestarts;
    private final @Nullable
    String downloadAnalyticsUuid;

    /**
     * Reads must follow the exact sequence and types used by writeToParcel. Adding, removing or
     * reordering one field on either side shifts every later read; for example, reading state
     * before time would give each the wrong value. Strings and byte arrays come back null when
     * they were written as null.
     */
    public DownloadItem(Parcel in) {
        id = in.readString();
        downloadId = in.readString();
        profileId = in.readString();
        time = in.readLong();
        state = in.readInt();
        downloadPercentage = in.readFloat();
        downloadSize = in.readLong();
        contentDuration = in.readLong();
        uri = in.readString();
        licence = in.readString();
        playbackTags = in.readString();
        offlineDrmId = in.createByteArray();
        offlineLicence = in.createByteArray();
        mediaPath = in.readString();
        storageLocation = in.readInt();
        downloadInfo = in.readString();
        episodeInfo = in.readString();
        videoMeta = in.readString();
        downloadAction = in.createByteArray();
        downloadedOnDbVersion = in.readInt();
        startWatchTime = in.readLong();
        showId = in.readString();
        showTitle = in.readString();
        thumbnailImage = in.readString();
        seasonId = in.readString();
        seasonPosition = in.readInt();
        failedErrorCode = in.readString();
        totalRestarts = in.readInt();
        appRestarts = in.readInt();
        downloadAnalyticsUuid = in.readString();
    }

    public final String getEpisodeInfo() {
        return episodeInfo;
    }

    /**
     * Null is replaced by an empty string, so callers can use the result without a null check but
     * cannot tell a missing UUID from an empty one.
     */
    public final String getDownloadAnalyticsUuid() {
        if (downloadAnalyticsUuid != null) {
            return downloadAnalyticsUuid;
        }
        return "";
    }

    public final String getDownloadId() {
        return downloadId;
    }

    public final String getId() {
        return id;
    }

    /**
     * Returns the stored array itself, not a copy, so any change the caller makes to it shows in
     * this item.
     */
    public final byte[] getOfflineDrmId() {
        return offlineDrmId;
    }

    public final @Nullable
    String getPlaybackTags() {
        return playbackTags;
    }

    public final String getProfileId() {
        return profileId;
    }

    public final @Nullable
    String getShowId() {
        return showId;
    }

    public final String getUri() {
        return uri;
    }

    @NonNull
    @Override
    public final String toString() {
        // Byte arrays print as element lists through Arrays.toString, or as null. offlineLicence
        // and mediaPath are not included.
        return "DownloadItem{" +
                "id='" + id + '\'' +
                ", downloadId='" + downloadId + '\'' +
                ", profileId='" + profileId + '\'' +
                ", time=" + time +
                ", state=" + state +
                ", downloadPercentage=" + downloadPercentage +
                ", downloadSize=" + downloadSize +
                ", contentDuration=" + contentDuration +
                ", uri='" + uri + '\'' +
                ", licence='" + licence + '\'' +
                ", playbackTags='" + playbackTags + '\'' +
                ", offlineDrmId=" + Arrays.toString(offlineDrmId) +
                ", storageLocation=" + storageLocation +
                ", downloadInfo='" + downloadInfo + '\'' +
                ", episodeInfo='" + episodeInfo + '\'' +
                ", videoMeta='" + videoMeta + '\'' +
                ", downloadAction=" + Arrays.toString(downloadAction) +
                ", startWatchTime=" + startWatchTime +
                ", downloadedOnDbVersion=" + downloadedOnDbVersion +
                ", showId=" + showId +
                ", showTitle=" + showTitle +
                ", thumbnailImage=" + thumbnailImage +
                ", seasonId=" + seasonId +
                ", seasonPosition=" + seasonPosition +
                ", failedErrorCode=" + failedErrorCode +
                ", totalRestarts=" + totalRestarts +
                ", appRestarts=" + appRestarts +
                ", downloadAnalyticsUUID=" + downloadAnalyticsUuid +
                '}';
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, final int flags) {
        dest.writeString(id);
        dest.writeString(downloadId);
        dest.writeString(profileId);
        dest.writeLong(time);
        dest.writeInt(state);
        dest.writeFloat(downloadPercentage);
        dest.writeLong(downloadSize);
        dest.writeLong(contentDuration);
        dest.writeString(uri);
        dest.writeString(licence);
        dest.writeString(playbackTags);
        dest.writeByteArray(offlineDrmId);
        dest.writeByteArray(offlineLicence);
        dest.writeString(mediaPath);
        dest.writeInt(storageLocation);
        dest.writeString(downloadInfo);
        dest.writeString(episodeInfo);
        dest.writeString(videoMeta);
        dest.writeByteArray(downloadAction);
        dest.writeInt(downloadedOnDbVersion);
        dest.writeLong(startWatchTime);
        dest.writeString(showId);
        dest.writeString(showTitle);
        dest.writeString(thumbnailImage);
        dest.writeString(seasonId);
        dest.writeInt(seasonPosition);
        dest.writeString(failedErrorCode);
        dest.writeInt(totalRestarts);
        dest.writeInt(appRestarts);
        dest.writeString(downloadAnalyticsUuid);
    }

    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild items from a Parcel.
     */
    public static final Creator<DownloadItem> CREATOR = new DownloadItemCreator();

}
