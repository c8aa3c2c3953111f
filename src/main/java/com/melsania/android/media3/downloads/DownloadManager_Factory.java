/*
 * Builds a DownloadManager in two steps: constructor injection with the context and the global
 * download listener, then field injection of the download directory, cache and analytics through
 * the static setters of DownloadManager_MembersInjector. Because those fields are set only after
 * the constructor returns, the constructor cannot rely on them. The factory holds five providers
 * and calls none of them until get(), and it caches nothing itself.
 */
package com.melsania.android.media3.downloads;

import android.content.Context;

import com.melsania.android.media3.downloads.listener.DownloadListener;
import androidx.media3.datasource.cache.Cache;
import com.norbelor.media.internal.obf.analytics.Analytics;
import com.norbelor.media.internal.obf.downloads.DownloadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link DownloadManager}.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DownloadManager_Factory implements Factory<DownloadManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadListener> globalDownloadListenerProvider;

  /**
   * Wrapped in DoubleCheck.lazy at injection time, so the directory is resolved only when the
   * manager first reads it.
   */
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
    DownloadManager instance = newInstance(contextProvider.get(), globalDownloadListenerProvider.get());
    DownloadManager_MembersInjector.injectDownloadDir(instance, DoubleCheck.lazy(downloadDirProvider));
    // The cache is fetched eagerly, unlike the directory and analytics, so any failure building it
    // surfaces here in get().
    DownloadManager_MembersInjector.injectDownloadCache(instance, downloadCacheProvider.get());
    // Each get() wraps a new lazy, so the analytics provider runs at most once per manager
    // instance, not once per factory.
    DownloadManager_MembersInjector.injectAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
    return instance;
  }

  public static DownloadManager_Factory create(Provider<Context> contextProvider,
      Provider<DownloadListener> globalDownloadListenerProvider, Provider<File> downloadDirProvider,
      Provider<Cache> downloadCacheProvider, Provider<Analytics> analyticsProvider) {
    return new DownloadManager_Factory(contextProvider, globalDownloadListenerProvider, downloadDirProvider, downloadCacheProvider, analyticsProvider);
  }

  public static DownloadManager newInstance(Context context,
      DownloadListener globalDownloadListener) {
    return new DownloadManager(context, globalDownloadListener);
  }
}
