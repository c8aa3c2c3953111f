/*
 * Supplies SimpleFileDownloader objects for Dagger, built from an HTTP data source factory and a
 * media cache that each come from their own Provider. create only stores the two providers, and
 * get resolves both of them at call time and hands the results to newInstance, so every get call
 * builds a new downloader.
 */
package com.melsania.android.media3.downloads;

import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.cache.Cache;
import com.norbelor.media.internal.obf.downloader.SimpleFileDownloader;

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
    // Both providers are read on each call, in argument order: first the data source factory, then
    // the cache.
    return newInstance(dataSourceFactoryProvider.get(), cacheProvider.get());
  }

  public static SimpleFileDownloader_Factory create(
      Provider<HttpDataSource.Factory> dataSourceFactoryProvider, Provider<Cache> cacheProvider) {
    return new SimpleFileDownloader_Factory(dataSourceFactoryProvider, cacheProvider);
  }

  public static SimpleFileDownloader newInstance(HttpDataSource.Factory dataSourceFactory,
      Cache cache) {
    return new SimpleFileDownloader(dataSourceFactory, cache);
  }
}
