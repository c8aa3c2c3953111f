/*
 * Produces the ExoPlayer Cache used for downloads from a directory File and a DatabaseProvider.
 * get() fetches the directory first and the database provider second. The static method then
 * passes both to the module's single instance and fails on a null result.
 */
package com.melsania.android.downloads.di;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DownloadsModule_ProvidesDownloadCacheFactory implements Factory<Cache> {
  private final Provider<File> downloadDirectoryProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  /**
   * The constructor only stores the providers, and no dependency is resolved until get().
   */
  public DownloadsModule_ProvidesDownloadCacheFactory(Provider<File> downloadDirectoryProvider,
      Provider<DatabaseProvider> databaseProvider) {
    this.downloadDirectoryProvider = downloadDirectoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Cache get() {
    // Nothing is cached here, so two get() calls ask the module twice. Whether the same Cache
    // comes back depends on the module, not on this class.
    return providesDownloadCache(downloadDirectoryProvider.get(), databaseProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadCacheFactory create(
      Provider<File> downloadDirectoryProvider, Provider<DatabaseProvider> databaseProvider) {
    return new DownloadsModule_ProvidesDownloadCacheFactory(downloadDirectoryProvider, databaseProvider);
  }

  public static Cache providesDownloadCache(File downloadDirectory, DatabaseProvider databaseProvider) {
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadCache(downloadDirectory, databaseProvider));
  }
}
