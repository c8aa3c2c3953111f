/*
 * Obtains a DownloadsDao from the ExoDownloadsDatabase by passing the database fetched in get() to
 * the module's single instance. The static method rejects a null DAO with a NullPointerException.
 */
package com.melsania.android.downloads.di;

import com.melsania.android.downloads.db.DownloadsDao;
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
public final class DownloadsModule_ProvidesDownloadsDaoFactory implements Factory<DownloadsDao> {
  /**
   * Read only in get(), while the constructor just stores it.
   */
  private final Provider<ExoDownloadsDatabase> downloadsDataBaseProvider;

  public DownloadsModule_ProvidesDownloadsDaoFactory(
      Provider<ExoDownloadsDatabase> downloadsDataBaseProvider) {
    this.downloadsDataBaseProvider = downloadsDataBaseProvider;
  }

  @Override
  public DownloadsDao get() {
    // The provider is queried on each call and no DAO is retained, so repeated get() calls each go
    // through the module.
    return providesDownloadsDao(downloadsDataBaseProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadsDaoFactory create(
      Provider<ExoDownloadsDatabase> downloadsDataBaseProvider) {
    return new DownloadsModule_ProvidesDownloadsDaoFactory(downloadsDataBaseProvider);
  }

  public static DownloadsDao providesDownloadsDao(ExoDownloadsDatabase downloadsDataBase) {
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadsDao(downloadsDataBase));
  }
}
