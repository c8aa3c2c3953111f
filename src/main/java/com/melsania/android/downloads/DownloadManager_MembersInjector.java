/*
 * Dagger members injector that fills three fields of an existing DownloadManager: the download
 * directory and analytics as Lazy wrappers, and the cache as a resolved value. injectMembers runs
 * the static setters in a fixed order. DownloadManager_Factory calls the same setters in the same
 * order after construction, so both paths leave an instance in the same state.
 */
package com.melsania.android.downloads;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.norbelor.media.internal.obf.analytics.Analytics;
import com.norbelor.media.internal.obf.download.DownloadManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.io.File;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DownloadManager_MembersInjector implements MembersInjector<DownloadManager> {
  private final Provider<File> downloadDirProvider;

  private final Provider<Cache> downloadCacheProvider;

  private final Provider<Analytics> analyticsProvider;

  public DownloadManager_MembersInjector(Provider<File> downloadDirProvider,
      Provider<Cache> downloadCacheProvider, Provider<Analytics> analyticsProvider) {
    this.downloadDirProvider = downloadDirProvider;
    this.downloadCacheProvider = downloadCacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DownloadManager> create(Provider<File> downloadDirProvider,
      Provider<Cache> downloadCacheProvider, Provider<Analytics> analyticsProvider) {
    return new DownloadManager_MembersInjector(downloadDirProvider, downloadCacheProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(DownloadManager instance) {
    // A fresh DoubleCheck.lazy on every call gives each injected instance its own Lazy, whose
    // provider runs at most once, on that Lazy's first get.
    injectDownloadDir(instance, DoubleCheck.lazy(downloadDirProvider));
    // Unlike the two Lazy fields, the cache provider is called here, so any failure in building
    // the cache surfaces during injection rather than on first use.
    injectDownloadCache(instance, downloadCacheProvider.get());
    injectAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
  }

  @Named("downloads_directory")
  @InjectedFieldSignature("com.melsania.android.downloads.DownloadManager.downloadDir")
  public static void injectDownloadDir(DownloadManager instance, Lazy<File> downloadDir) {
    // Plain field write with no null check; whatever Lazy is passed, including null, is stored as
    // given.
    instance.downloadDir = downloadDir;
  }

  @InjectedFieldSignature("com.melsania.android.downloads.DownloadManager.downloadCache")
  public static void injectDownloadCache(DownloadManager instance, Cache downloadCache) {
    instance.downloadCache = downloadCache;
  }

  @InjectedFieldSignature("com.melsania.android.downloads.DownloadManager.analytics")
  public static void injectAnalytics(DownloadManager instance, Lazy<Analytics> analytics) {
    instance.analytics = analytics;
  }
}
