/*
 * Supplies the downloads DAO by reading the database from its provider and handing it to
 * DownloadsModule.INSTANCE.providesDownloadsDao. get() fetches the database value on every call
 * and keeps no result of its own, so any single-instance behaviour has to come from whatever wraps
 * this factory.
 */
package com.melsania.android.media3.downloads.di;

import com.melsania.android.media3.downloads.db.DownloadsDao;
import com.norbelor.media.internal.obf.database.DownloadsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadsModule_ProvidesDownloadsDaoFactory implements Factory<DownloadsDao> {
  private final Provider<DownloadsDatabase> downloadsDataBaseProvider;

  public DownloadsModule_ProvidesDownloadsDaoFactory(
      Provider<DownloadsDatabase> downloadsDataBaseProvider) {
    this.downloadsDataBaseProvider = downloadsDataBaseProvider;
  }

  @Override
  public DownloadsDao get() {
    return providesDownloadsDao(downloadsDataBaseProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadsDaoFactory create(
      Provider<DownloadsDatabase> downloadsDataBaseProvider) {
    return new DownloadsModule_ProvidesDownloadsDaoFactory(downloadsDataBaseProvider);
  }

  public static DownloadsDao providesDownloadsDao(DownloadsDatabase downloadsDataBase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null DAO from this path.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadsDao(downloadsDataBase));
  }
}
