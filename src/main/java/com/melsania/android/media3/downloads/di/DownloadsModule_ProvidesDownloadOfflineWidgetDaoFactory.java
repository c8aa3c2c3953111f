/*
 * Supplies the DAO for the offline watch widget by asking DownloadsModule to take it from the
 * downloads database. get resolves the database provider each time it is called and passes the
 * database to providesDownloadOfflineWidgetDao, which delegates to the module's shared INSTANCE.
 */
package com.melsania.android.media3.downloads.di;

import com.melsania.android.media3.downloads.db.DownloadsOfflineWatchWidgetDao;
import com.norbelor.media.internal.obf.database.DownloadsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded only as metadata; this factory keeps no DAO between calls, so
 * any sharing comes from the scope.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadsModule_ProvidesDownloadOfflineWidgetDaoFactory implements Factory<DownloadsOfflineWatchWidgetDao> {
  private final Provider<DownloadsDatabase> downloadsDataBaseProvider;

  public DownloadsModule_ProvidesDownloadOfflineWidgetDaoFactory(
      Provider<DownloadsDatabase> downloadsDataBaseProvider) {
    this.downloadsDataBaseProvider = downloadsDataBaseProvider;
  }

  @Override
  public DownloadsOfflineWatchWidgetDao get() {
    return providesDownloadOfflineWidgetDao(downloadsDataBaseProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadOfflineWidgetDaoFactory create(
      Provider<DownloadsDatabase> downloadsDataBaseProvider) {
    return new DownloadsModule_ProvidesDownloadOfflineWidgetDaoFactory(downloadsDataBaseProvider);
  }

  public static DownloadsOfflineWatchWidgetDao providesDownloadOfflineWidgetDao(
      DownloadsDatabase downloadsDataBase) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here
    // instead of handing null to the widget code.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadOfflineWidgetDao(downloadsDataBase));
  }
}
