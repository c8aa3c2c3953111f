/*
 * Dagger factory that builds a DownloadManager in two phases. The constructor receives the
 * application context and the global download listener. Then the download directory, cache and
 * analytics are written into its fields through DownloadManager_MembersInjector's static setters.
 * Each get builds a new instance, and this class keeps no result of its own.
 */
package com.melsania.android.downloads;

import android.content.Context;

import com.melsania.android.downloads.listener.DownloadListener;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.norbelor.media.internal.obf.analytics.Analytics;
import com.norbelor.media.internal.obf.download.DownloadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DownloadManager_Factory implements Factory<DownloadManager> {
  /**
   * Providers are stored unresolved; nothing is fetched from them until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DownloadListener> globalDownloadListenerProvider;

  private final Provider<File> downloadDirProvider;

  private final Provider<Cache> downloadCacheProvider;

  private final Provider<Analytics> analyticsProvider;

  public DownloadManager_Factory(Provider<Context> contextProvider,
      Provider<DownloadListener> globalDownloadListenerProvider, Provider<File> downloadDirProvider,
      Provider<Cache> downloadCacheProvider, Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.globalDownloadListenerProvider = globalDownloadListenerProvider;
    this.downloadDirProvider = downloadDirProvider;
    this.downloadCacheProvider = downloadCacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DownloadManager get() {
    // Construction must come first, because the injector calls below write into the returned
    // object's fields.
    DownloadManager instance = newInstance(contextProvider.get(), globalDownloadListenerProvider.get());
    // Directory and analytics are wrapped in DoubleCheck.lazy, so their providers are not called
    // here but on the first get of each Lazy, after which the value is reused. The cache, by
    // contrast, is resolved right away.
    DownloadManager_MembersInjector.injectDownloadDir(instance, DoubleCheck.lazy(downloadDirProvider));
    DownloadManager_MembersInjector.injectDownloadCache(instance, downloadCacheProvider.get());
    DownloadManager_MembersInjector.injectAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
    return instance;
  }

  public static DownloadManager_Factory create(Provider<Context> contextProvider,
      Provider<DownloadListener> globalDownloadListenerProvider, Provider<File> downloadDirProvider,
      Provider<Cache> downloadCacheProvider, Provider<Analytics> analyticsProvider) {
    return new DownloadManager_Factory(contextProvider, globalDownloadListenerProvider, downloadDirProvider, downloadCacheProvider, analyticsProvider);
  }

  /**
   * Performs only constructor injection; an instance built here has no directory, cache or
   * analytics until the three injector methods are run on it.
   */
  public static DownloadManager newInstance(Context context,
      DownloadListener globalDownloadListener) {
    return new DownloadManager(context, globalDownloadListener);
  }
}
