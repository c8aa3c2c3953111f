/*
 * Hands out a DownloadsAnalyticsDao taken from the ExoDownloadsDatabase. get() obtains the
 * database from the stored provider, then the static method asks the module's single instance for
 * the DAO and turns a null answer into an error.
 */
package com.melsania.android.downloads.di;

import com.melsania.android.downloads.db.DownloadsAnalyticsDao;
import com.norbelor.media.internal.obf.database.ExoDownloadsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
@QualifierMetadata
public final class DownloadsModule_ProvidesDownloadAnalyticsDaoFactory implements Factory<DownloadsAnalyticsDao> {
  private final Provider<ExoDownloadsDatabase> downloadsDataBaseProvider;

  public DownloadsModule_ProvidesDownloadAnalyticsDaoFactory(
      Provider<ExoDownloadsDatabase> downloadsDataBaseProvider) {
    this.downloadsDataBaseProvider = downloadsDataBaseProvider;
  }

  @Override
  public DownloadsAnalyticsDao get() {
    // The database is requested before the DAO on every call, and this factory keeps neither
    // between calls.
    return providesDownloadAnalyticsDao(downloadsDataBaseProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadAnalyticsDaoFactory create(
      Provider<ExoDownloadsDatabase> downloadsDataBaseProvider) {
    return new DownloadsModule_ProvidesDownloadAnalyticsDaoFactory(downloadsDataBaseProvider);
  }

  public static DownloadsAnalyticsDao providesDownloadAnalyticsDao(
      ExoDownloadsDatabase downloadsDataBase) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null, so
    // consumers may treat the DAO as non-null.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadAnalyticsDao(downloadsDataBase));
  }
}
