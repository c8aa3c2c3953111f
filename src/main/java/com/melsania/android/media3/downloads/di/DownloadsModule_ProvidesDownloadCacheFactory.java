/*
 * Supplies the download Cache for Dagger from a download directory and a media3 DatabaseProvider.
 * create stores the two providers; get resolves them, directory first, and passes both to
 * providesDownloadCache, which lets DownloadsModule's shared INSTANCE build the cache and rejects
 * a null result.
 */
package com.melsania.android.media3.downloads.di;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.Cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

/**
 * The binding is Singleton-scoped and carries a Named qualifier, so injection points must use the
 * same name to receive this cache. Since get builds a new Cache on every call, only the scope
 * makes it shared.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DownloadsModule_ProvidesDownloadCacheFactory implements Factory<Cache> {
  private final Provider<File> downloadDirectoryProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  public DownloadsModule_ProvidesDownloadCacheFactory(
      Provider<File> downloadDirectoryProvider, Provider<DatabaseProvider> databaseProvider) {
    this.downloadDirectoryProvider = downloadDirectoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Cache get() {
    // The directory is resolved before the database provider, matching the parameter order of
    // providesDownloadCache.
    return providesDownloadCache(downloadDirectoryProvider.get(), databaseProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadCacheFactory create(
      Provider<File> downloadDirectoryProvider, Provider<DatabaseProvider> databaseProvider) {
    return new DownloadsModule_ProvidesDownloadCacheFactory(downloadDirectoryProvider, databaseProvider);
  }

  public static Cache providesDownloadCache(File downloadDirectory,
      DatabaseProvider databaseProvider) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException right
    // here.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadCache(downloadDirectory, databaseProvider));
  }
}
