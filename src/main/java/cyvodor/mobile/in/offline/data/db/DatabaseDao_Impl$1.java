/*
 * Writes one DownloadEntity as a row of download_data through a fixed INSERT with 22 placeholders,
 * which bind fills from the entity's getters.
 */
package cyvodor.mobile.in.offline.data.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import cyvodor.mobile.in.offline.data.db.entities.DownloadEntity;

/**
 * Binds one DownloadEntity by 1-based position, following the column order of the download_data
 * table.
 */
class DatabaseDao_Impl$1 extends EntityInsertAdapter<DownloadEntity> {
  /**
   * It holds no state, so one instance can serve every insert.
   */
  public DatabaseDao_Impl$1() {
  }

  // Binds every column of a download row to the insert statement.
  @Override
  protected final String createQuery() {
    // OR IGNORE skips a row whose contentId already exists and leaves the stored row unchanged; a
    // NOT NULL violation is also skipped instead of raising an error.
    return "INSERT OR IGNORE INTO `download_data` (`contentId`,`contentTitle`,`contentSubTitle`,`contentOverview`,`playableUrl`,`licenceUrl`,`certificateUrl`,`token`,`typeId`,`adsUrl`,`mediaPoster`,`mediaThumbnail`,`mediaDetail`,`mediaPageOttLogo`,`mediaOttLogo`,`providerId`,`providerName`,`providerLogo`,`providerUrl`,`perDownload`,`totalPlayTime`,`downloadState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Placeholder numbers must follow the column order in createQuery; shifting one would store
   * every later value in the wrong column.
   */
  @Override
  protected final void bind(final SQLiteStatement statement, final DownloadEntity entity) {
    // Each text field binds NULL when its getter returns null; for contentId, which is declared
    // NOT NULL, OR IGNORE then drops the row. Example: an entity with id "a1" and no title binds
    // text "a1" at 1 and NULL at 2.
    if (entity.getContentId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindText(1, entity.getContentId());
    }
    if (entity.getContentTitle() == null) {
      statement.bindNull(2);
    } else {
      statement.bindText(2, entity.getContentTitle());
    }
    if (entity.getContentSubTitle() == null) {
      statement.bindNull(3);
    } else {
      statement.bindText(3, entity.getContentSubTitle());
    }
    if (entity.getContentOverview() == null) {
      statement.bindNull(4);
    } else {
      statement.bindText(4, entity.getContentOverview());
    }
    if (entity.getPlayableUrl() == null) {
      statement.bindNull(5);
    } else {
      statement.bindText(5, entity.getPlayableUrl());
    }
    if (entity.getLicenceUrl() == null) {
      statement.bindNull(6);
    } else {
      statement.bindText(6, entity.getLicenceUrl());
    }
    if (entity.getCertificateUrl() == null) {
      statement.bindNull(7);
    } else {
      statement.bindText(7, entity.getCertificateUrl());
    }
    if (entity.getToken() == null) {
      statement.bindNull(8);
    } else {
      statement.bindText(8, entity.getToken());
    }
    if (entity.getTypeId() == null) {
      statement.bindNull(9);
    } else {
      statement.bindText(9, entity.getTypeId());
    }
    if (entity.getAdsUrl() == null) {
      statement.bindNull(10);
    } else {
      statement.bindText(10, entity.getAdsUrl());
    }
    if (entity.getMediaPoster() == null) {
      statement.bindNull(11);
    } else {
      statement.bindText(11, entity.getMediaPoster());
    }
    if (entity.getMediaThumbnail() == null) {
      statement.bindNull(12);
    } else {
      statement.bindText(12, entity.getMediaThumbnail());
    }
    if (entity.getMediaDetail() == null) {
      statement.bindNull(13);
    } else {
      statement.bindText(13, entity.getMediaDetail());
    }
    if (entity.getMediaPageOttLogo() == null) {
      statement.bindNull(14);
    } else {
      statement.bindText(14, entity.getMediaPageOttLogo());
    }
    if (entity.getMediaOttLogo() == null) {
      statement.bindNull(15);
    } else {
      statement.bindText(15, entity.getMediaOttLogo());
    }
    if (entity.getProviderId() == null) {
      statement.bindNull(16);
    } else {
      statement.bindText(16, entity.getProviderId());
    }
    if (entity.getProviderName() == null) {
      statement.bindNull(17);
    } else {
      statement.bindText(17, entity.getProviderName());
    }
    if (entity.getProviderLogo() == null) {
      statement.bindNull(18);
    } else {
      statement.bindText(18, entity.getProviderLogo());
    }
    if (entity.getProviderUrl() == null) {
      statement.bindNull(19);
    } else {
      statement.bindText(19, entity.getProviderUrl());
    }
    // Positions 20 to 22 bind without null checks; perDownload goes to the REAL column as a
    // double, and the other two go to INTEGER columns as longs.
    statement.bindDouble(20, entity.getPerDownload());
    statement.bindLong(21, entity.getTotalPlayTime());
    statement.bindLong(22, entity.getDownloadState());
  }
}
