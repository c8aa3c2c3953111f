package cyvodor.mobile.in.offline.data.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import cyvodor.mobile.in.offline.data.db.entities.DownloadEntity;

/**
 * Binds one DownloadEntity by 1-based position, following the column order of the downloadVideo
 * table.
 */
class DatabaseDao_Impl$1 extends EntityInsertAdapter<DownloadEntity> {
  public DatabaseDao_Impl$1() {
  }

  // Binds every column of a download row to the insert statement.
  @Override
  public final void a(final SQLiteStatement statement, final DownloadEntity entity) {
    // contentId is the NOT NULL primary key, so binding null here makes the insert fail when it
    // runs.
    if (entity.contentId == null) {
      statement.bindNull(1);
    } else {
      statement.bindText(1, entity.contentId);
    }
    if (entity.contentTitle == null) {
      statement.bindNull(2);
    } else {
      statement.bindText(2, entity.contentTitle);
    }
    if (entity.contentSubTitle == null) {
      statement.bindNull(3);
    } else {
      statement.bindText(3, entity.contentSubTitle);
    }
    if (entity.contentOverview == null) {
      statement.bindNull(4);
    } else {
      statement.bindText(4, entity.contentOverview);
    }
    // playableUrl fills the playableURL column; binding is by position, so field and column names
    // need not match.
    if (entity.playableUrl == null) {
      statement.bindNull(5);
    } else {
      statement.bindText(5, entity.playableUrl);
    }
    if (entity.licenceUrl == null) {
      statement.bindNull(6);
    } else {
      statement.bindText(6, entity.licenceUrl);
    }
    if (entity.certificateUrl == null) {
      statement.bindNull(7);
    } else {
      statement.bindText(7, entity.certificateUrl);
    }
    if (entity.token == null) {
      statement.bindNull(8);
    } else {
      statement.bindText(8, entity.token);
    }
    if (entity.typeId == null) {
      statement.bindNull(9);
    } else {
      statement.bindText(9, entity.typeId);
    }
    if (entity.adsUrl == null) {
      statement.bindNull(10);
    } else {
      statement.bindText(10, entity.adsUrl);
    }
    // Columns 11 to 19 are the media_ and provider_ columns, in the same order as in the table.
    if (entity.mediaPoster == null) {
      statement.bindNull(11);
    } else {
      statement.bindText(11, entity.mediaPoster);
    }
    if (entity.mediaThumbnail == null) {
      statement.bindNull(12);
    } else {
      statement.bindText(12, entity.mediaThumbnail);
    }
    if (entity.mediaDetail == null) {
      statement.bindNull(13);
    } else {
      statement.bindText(13, entity.mediaDetail);
    }
    if (entity.mediaPageOttLogo == null) {
      statement.bindNull(14);
    } else {
      statement.bindText(14, entity.mediaPageOttLogo);
    }
    if (entity.mediaOttLogo == null) {
      statement.bindNull(15);
    } else {
      statement.bindText(15, entity.mediaOttLogo);
    }
    if (entity.providerId == null) {
      statement.bindNull(16);
    } else {
      statement.bindText(16, entity.providerId);
    }
    if (entity.providerName == null) {
      statement.bindNull(17);
    } else {
      statement.bindText(17, entity.providerName);
    }
    if (entity.providerLogo == null) {
      statement.bindNull(18);
    } else {
      statement.bindText(18, entity.providerLogo);
    }
    if (entity.providerUrl == null) {
      statement.bindNull(19);
    } else {
      statement.bindText(19, entity.providerUrl);
    }
    // The last three columns are NOT NULL and are bound without null checks; m takes the value
    // before the index, unlike k.
    statement.m(entity.perDownload, 20);
    statement.k(21, entity.totalPlayTime);
    statement.k(22, entity.downloadState);
  }
}
