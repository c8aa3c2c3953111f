/*
 * Supplies the DAO for download analytics by asking DownloadsModule to take it from the downloads
 * database. get resolves the database provider on every call and passes the database to
 * providesDownloadAnalyticsDao, which delegates to the module's shared INSTANCE.
 */
package com.melsania.android.media3.downloads.di;

import com.melsania.android.media3.downloads.db.DownloadsAnalyticsDao;
import com.norbelor.media.internal.obf.database.DownloadsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only metadata here; this factory keeps no DAO between get calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadsModule_ProvidesDownloadAnalyticsDaoFactory implements Factory<DownloadsAnalyticsDao> {
  private final Provider<DownloadsDatabase> downloadsDataBaseProvider;

  public DownloadsModule_ProvidesDownloadAnalyticsDaoFactory(
      Provider<DownloadsDatabase> downloadsDataBaseProvider) {
    this.downloadsDataBaseProvider = downloadsDataBaseProvider;
  }

  @Override
  public DownloadsAnalyticsDao get() {
    return providesDownloadAnalyticsDao(downloadsDataBaseProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadAnalyticsDaoFactory create(
      Provider<DownloadsDatabase> downloadsDataBaseProvider) {
    return new DownloadsModule_ProvidesDownloadAnalyticsDaoFactory(downloadsDataBaseProvider);
  }

  public static DownloadsAnalyticsDao providesDownloadAnalyticsDao(
      DownloadsDatabase downloadsDataBase) {
    // A null DAO from the module causes a NullPointerException at this point, not at the first
    // query.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadAnalyticsDao(downloadsDataBase));
  }
}
