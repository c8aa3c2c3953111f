/*
 * Builds SimpleFileDownloader objects for Dagger from an HTTP data source factory and a cache. On
 * every call, get() asks both providers for a value and passes them to newInstance, data source
 * factory first, and newInstance calls the constructor. No scope is set, so nothing is cached
 * here.
 */
package com.melsania.android.downloads;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.norbelor.media.internal.obf.download.SimpleFileDownloader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimpleFileDownloader_Factory implements Factory<SimpleFileDownloader> {
  private final Provider<HttpDataSource.Factory> dataSourceFactoryProvider;

  private final Provider<Cache> cacheProvider;

  public SimpleFileDownloader_Factory(Provider<HttpDataSource.Factory> dataSourceFactoryProvider,
      Provider<Cache> cacheProvider) {
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SimpleFileDownloader get() {
    return newInstance(dataSourceFactoryProvider.get(), cacheProvider.get());
  }

  public static SimpleFileDownloader_Factory create(
      Provider<HttpDataSource.Factory> dataSourceFactoryProvider, Provider<Cache> cacheProvider) {
    return new SimpleFileDownloader_Factory(dataSourceFactoryProvider, cacheProvider);
  }

  /**
   * Argument order matters: the data source factory comes before the cache, matching the
   * constructor it calls.
   */
  public static SimpleFileDownloader newInstance(HttpDataSource.Factory dataSourceFactory,
      Cache cache) {
    return new SimpleFileDownloader(dataSourceFactory, cache);
  }
}
