package com.melsania.android.downloads.di;

import com.melsania.android.downloads.db.DownloadsOfflineWatchWidgetDao;
import com.norbelor.media.internal.obf.database.ExoDownloadsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the offline watch widget DAO from the downloads database. This class keeps no instance,
 * so each get() asks the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
@QualifierMetadata
public final class DownloadsModule_ProvidesDownloadOfflineWidgetDaoFactory implements Factory<DownloadsOfflineWatchWidgetDao> {
  private final Provider<ExoDownloadsDatabase> downloadsDataBaseProvider;

  public DownloadsModule_ProvidesDownloadOfflineWidgetDaoFactory(
      Provider<ExoDownloadsDatabase> downloadsDataBaseProvider) {
    this.downloadsDataBaseProvider = downloadsDataBaseProvider;
  }

  @Override
  public DownloadsOfflineWatchWidgetDao get() {
    return providesDownloadOfflineWidgetDao(downloadsDataBaseProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadOfflineWidgetDaoFactory create(
      Provider<ExoDownloadsDatabase> downloadsDataBaseProvider) {
    return new DownloadsModule_ProvidesDownloadOfflineWidgetDaoFactory(downloadsDataBaseProvider);
  }

  public static DownloadsOfflineWatchWidgetDao providesDownloadOfflineWidgetDao(
      ExoDownloadsDatabase downloadsDataBase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadOfflineWidgetDao(downloadsDataBase));
  }
}
