package com.melsania.android.media3.downloads.di;

import com.melsania.android.media3.downloads.db.DownloadsOfflineWatchWidgetDao;
import com.norbelor.media.internal.obf.db.DownloadsDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadsModule_ProvidesDownloadOfflineWidgetDaoFactory implements Factory<DownloadsOfflineWatchWidgetDao> {
  private final Provider<DownloadsDataBase> downloadsDataBaseProvider;

  public DownloadsModule_ProvidesDownloadOfflineWidgetDaoFactory(
      Provider<DownloadsDataBase> downloadsDataBaseProvider) {
    this.downloadsDataBaseProvider = downloadsDataBaseProvider;
  }

  @Override
  public DownloadsOfflineWatchWidgetDao get() {
    // Any database instance from the provider is rejected; the module is called with null.
    if (downloadsDataBaseProvider.get() != null) {
      throw new ClassCastException();
    }
    return providesDownloadOfflineWidgetDao(null);
  }

  /**
   * Each call wraps the given provider in a new factory. Nothing is resolved until get().
   */
  public static DownloadsModule_ProvidesDownloadOfflineWidgetDaoFactory create(
      Provider<DownloadsDataBase> downloadsDataBaseProvider) {
    return new DownloadsModule_ProvidesDownloadOfflineWidgetDaoFactory(downloadsDataBaseProvider);
  }

  public static DownloadsOfflineWatchWidgetDao providesDownloadOfflineWidgetDao(
      DownloadsDataBase downloadsDataBase) {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadOfflineWidgetDao(downloadsDataBase));
  }
}
