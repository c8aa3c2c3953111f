/*
 * Builds Media3DownloadEngineAdapter objects for injection. The constructor receives the
 * application context and download tracker, and then the members injector sets the download cache
 * and a lazily resolved analytics handle on the new object. Each get() call asks the providers for
 * their values at that moment. The singleton scope metadata leaves reuse of the adapter to the
 * enclosing component rather than to this class.
 */
package com.melsania.player.core.downloads;

import android.content.Context;

import com.melsania.android.media3.downloads.DownloadTracker;
import androidx.media3.datasource.cache.Cache;
import com.norbelor.media.internal.obf.analytics.DownloadAnalytics;
import com.norbelor.media.internal.obf.downloads.Media3DownloadEngineAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
})
public final class Media3DownloadEngineAdapter_Factory implements Factory<Media3DownloadEngineAdapter> {
  // The four providers are only stored here, and none is called before get(), so each build reads
  // their current values.
  private final Provider<Context> appContextProvider;

  private final Provider<DownloadTracker> trackerProvider;

  private final Provider<Cache> downloadCacheProvider;

  private final Provider<DownloadAnalytics> analyticsProvider;

  public Media3DownloadEngineAdapter_Factory(Provider<Context> appContextProvider,
      Provider<DownloadTracker> trackerProvider, Provider<Cache> downloadCacheProvider,
      Provider<DownloadAnalytics> analyticsProvider) {
    this.appContextProvider = appContextProvider;
    this.trackerProvider = trackerProvider;
    this.downloadCacheProvider = downloadCacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Media3DownloadEngineAdapter get() {
    // The object must exist before its fields can be injected, so the cache and analytics are
    // assigned after the constructor returns and are not visible to it.
    Media3DownloadEngineAdapter instance = newInstance(appContextProvider.get(), trackerProvider.get());
    Media3DownloadEngineAdapter_MembersInjector.injectDownloadCache(instance, downloadCacheProvider.get());
    // DoubleCheck.lazy defers the provider call until the first Lazy.get(), then returns that same
    // DownloadAnalytics instance on every later call.
    Media3DownloadEngineAdapter_MembersInjector.injectAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
    return instance;
  }

  public static Media3DownloadEngineAdapter_Factory create(Provider<Context> appContextProvider,
      Provider<DownloadTracker> trackerProvider, Provider<Cache> downloadCacheProvider,
      Provider<DownloadAnalytics> analyticsProvider) {
    return new Media3DownloadEngineAdapter_Factory(appContextProvider, trackerProvider, downloadCacheProvider, analyticsProvider);
  }

  // This path skips field injection, so an adapter built here has downloadCache and analytics
  // unset until the members injector fills them.
  public static Media3DownloadEngineAdapter newInstance(Context appContext,
      DownloadTracker tracker) {
    return new Media3DownloadEngineAdapter(appContext, tracker);
  }
}
