package com.melsania.android.media3.downloads.di;

import com.melsania.android.media3.downloads.db.DownloadsAnalyticsDao;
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
public final class DownloadsModule_ProvidesDownloadAnalyticsDaoFactory implements Factory<DownloadsAnalyticsDao> {
  private final Provider<DownloadsDataBase> downloadsDataBaseProvider;

  public DownloadsModule_ProvidesDownloadAnalyticsDaoFactory(
      Provider<DownloadsDataBase> downloadsDataBaseProvider) {
    this.downloadsDataBaseProvider = downloadsDataBaseProvider;
  }

  @Override
  public DownloadsAnalyticsDao get() {
    // Any database instance from the provider is rejected; the module is called with null.
    if (downloadsDataBaseProvider.get() != null) {
      throw new ClassCastException();
    }
    return providesDownloadAnalyticsDao(null);
  }

  /**
   * Each call wraps the given provider in a new factory. Nothing is resolved until get().
   */
  public static DownloadsModule_ProvidesDownloadAnalyticsDaoFactory create(
      Provider<DownloadsDataBase> downloadsDataBaseProvider) {
    return new DownloadsModule_ProvidesDownloadAnalyticsDaoFactory(downloadsDataBaseProvider);
  }

  public static DownloadsAnalyticsDao providesDownloadAnalyticsDao(
      DownloadsDataBase downloadsDataBase) {
    // The module's result is null-checked, so this method never returns null.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadAnalyticsDao(downloadsDataBase));
  }
}
