/*
 * Obtains a DownloadStateDao from the ExoDownloadsDatabase. get() takes the database from its
 * provider, and the static method passes it to the module's single instance and throws if the DAO
 * comes back null.
 */
package com.melsania.android.downloads.di;

import com.melsania.android.downloads.db.DownloadStateDao;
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
public final class DownloadsModule_ProvidesDownloadStateDaoFactory implements Factory<DownloadStateDao> {
  /**
   * Supplies the database and is read only inside get().
   */
  private final Provider<ExoDownloadsDatabase> downloadsDataBaseProvider;

  public DownloadsModule_ProvidesDownloadStateDaoFactory(
      Provider<ExoDownloadsDatabase> downloadsDataBaseProvider) {
    this.downloadsDataBaseProvider = downloadsDataBaseProvider;
  }

  @Override
  public DownloadStateDao get() {
    // Every call reads the provider again and builds nothing itself, so any reuse of the DAO
    // depends on the module and the database.
    return providesDownloadStateDao(downloadsDataBaseProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadStateDaoFactory create(
      Provider<ExoDownloadsDatabase> downloadsDataBaseProvider) {
    return new DownloadsModule_ProvidesDownloadStateDaoFactory(downloadsDataBaseProvider);
  }

  public static DownloadStateDao providesDownloadStateDao(ExoDownloadsDatabase downloadsDataBase) {
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadStateDao(downloadsDataBase));
  }
}
