package com.melsania.android.downloads.di;

import com.melsania.android.downloads.db.DownloadsOfflineWatchWidgetDao;
import com.norbelor.media.internal.obf.database.DownloadsDataBase;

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
  private final Provider<DownloadsDataBase> downloadsDataBaseProvider;

  public DownloadsModule_ProvidesDownloadOfflineWidgetDaoFactory(
      Provider<DownloadsDataBase> downloadsDataBaseProvider) {
    this.downloadsDataBaseProvider = downloadsDataBaseProvider;
  }

  @Override
  public DownloadsOfflineWatchWidgetDao get() {
    return providesDownloadOfflineWidgetDao(downloadsDataBaseProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadOfflineWidgetDaoFactory create(
      Provider<DownloadsDataBase> downloadsDataBaseProvider) {
    return new DownloadsModule_ProvidesDownloadOfflineWidgetDaoFactory(downloadsDataBaseProvider);
  }

  public static DownloadsOfflineWatchWidgetDao providesDownloadOfflineWidgetDao(
      DownloadsDataBase downloadsDataBase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadOfflineWidgetDao(downloadsDataBase));
  }
}
