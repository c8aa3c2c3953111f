package com.melsania.android.media3.downloads.di;

import com.melsania.android.media3.downloads.db.DownloadStateDao;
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
public final class DownloadsModule_ProvidesDownloadStateDaoFactory implements Factory<DownloadStateDao> {
  private final Provider<DownloadsDataBase> downloadsDataBaseProvider;

  public DownloadsModule_ProvidesDownloadStateDaoFactory(
      Provider<DownloadsDataBase> downloadsDataBaseProvider) {
    this.downloadsDataBaseProvider = downloadsDataBaseProvider;
  }

  @Override
  public DownloadStateDao get() {
    // Any database instance from the provider is rejected; the module is called with null.
    if (downloadsDataBaseProvider.get() != null) {
      throw new ClassCastException();
    }
    return providesDownloadStateDao(null);
  }

  /**
   * Each call wraps the given provider in a new factory. Nothing is resolved until get().
   */
  public static DownloadsModule_ProvidesDownloadStateDaoFactory create(
      Provider<DownloadsDataBase> downloadsDataBaseProvider) {
    return new DownloadsModule_ProvidesDownloadStateDaoFactory(downloadsDataBaseProvider);
  }

  public static DownloadStateDao providesDownloadStateDao(DownloadsDataBase downloadsDataBase) {
    // The module result is null-checked before it is handed to the component.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadStateDao(downloadsDataBase));
  }
}
