/*
 * Fills the two injectable fields of an existing Media3DownloadEngineAdapter: the download cache
 * as a direct reference and the analytics dependency as a Lazy. injectMembers pulls both from
 * providers held since construction. The static inject methods let the factory set the same fields
 * on an instance it has just built. The cache provider is called at injection time, while the
 * analytics provider waits until the Lazy is first read.
 */
package com.melsania.player.core.downloads;

import androidx.media3.datasource.cache.Cache;
import com.norbelor.media.internal.obf.analytics.DownloadAnalytics;
import com.norbelor.media.internal.obf.downloads.Media3DownloadEngineAdapter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
})
public final class Media3DownloadEngineAdapter_MembersInjector implements MembersInjector<Media3DownloadEngineAdapter> {
  private final Provider<Cache> downloadCacheProvider;

  private final Provider<DownloadAnalytics> analyticsProvider;

  public Media3DownloadEngineAdapter_MembersInjector(Provider<Cache> downloadCacheProvider,
      Provider<DownloadAnalytics> analyticsProvider) {
    this.downloadCacheProvider = downloadCacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<Media3DownloadEngineAdapter> create(
      Provider<Cache> downloadCacheProvider, Provider<DownloadAnalytics> analyticsProvider) {
    return new Media3DownloadEngineAdapter_MembersInjector(downloadCacheProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(Media3DownloadEngineAdapter instance) {
    // The cache is resolved immediately, so a failure while building it surfaces during injection,
    // not on first use as with analytics.
    injectDownloadCache(instance, downloadCacheProvider.get());
    injectAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
  }

  @InjectedFieldSignature("com.melsania.player.core.downloads.Media3DownloadEngineAdapter.downloadCache")
  public static void injectDownloadCache(Media3DownloadEngineAdapter instance, Cache downloadCache) {
    // Assigns the field directly, so a repeated call replaces the earlier cache reference.
    instance.downloadCache = downloadCache;
  }

  // Each injection wraps the provider in a fresh Lazy. Two injected instances share one DownloadAnalytics
  // only if the provider itself returns a shared one.
  @InjectedFieldSignature("com.melsania.player.core.downloads.Media3DownloadEngineAdapter.analytics")
  public static void injectAnalytics(Media3DownloadEngineAdapter instance, Lazy<DownloadAnalytics> analytics) {
    instance.analytics = analytics;
  }
}
