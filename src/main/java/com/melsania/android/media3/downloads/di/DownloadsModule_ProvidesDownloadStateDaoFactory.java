/*
 * Supplies the DownloadStateDao by asking DownloadsModule to take it from the downloads database.
 * get resolves the database provider on each call and passes the database to
 * providesDownloadStateDao, which uses the module's shared INSTANCE and rejects a null result.
 */
package com.melsania.android.media3.downloads.di;

import com.melsania.android.media3.downloads.db.DownloadStateDao;
import com.norbelor.media.internal.obf.database.DownloadsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The binding is Singleton-scoped as metadata only; get itself does not cache the DAO.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadsModule_ProvidesDownloadStateDaoFactory implements Factory<DownloadStateDao> {
  private final Provider<DownloadsDatabase> downloadsDataBaseProvider;

  public DownloadsModule_ProvidesDownloadStateDaoFactory(
      Provider<DownloadsDatabase> downloadsDataBaseProvider) {
    this.downloadsDataBaseProvider = downloadsDataBaseProvider;
  }

  @Override
  public DownloadStateDao get() {
    return providesDownloadStateDao(downloadsDataBaseProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadStateDaoFactory create(
      Provider<DownloadsDatabase> downloadsDataBaseProvider) {
    return new DownloadsModule_ProvidesDownloadStateDaoFactory(downloadsDataBaseProvider);
  }

  public static DownloadStateDao providesDownloadStateDao(DownloadsDatabase downloadsDataBase) {
    // checkNotNullFromProvides makes a null from the module fail here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadStateDao(downloadsDataBase));
  }
}
