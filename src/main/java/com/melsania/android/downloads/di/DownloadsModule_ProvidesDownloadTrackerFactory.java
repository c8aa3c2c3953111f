/*
 * Assembles the DownloadTracker from eleven dependencies, among them the application Context, an
 * HTTP data source factory, the downloads database, ExoPlayer's DownloadManager and two listener
 * sets. The constructor and create() only store one provider per dependency. get() resolves each
 * of them and passes the values to the static method, which forwards them to the module's single
 * instance and throws NullPointerException if that returns null.
 */
package com.melsania.android.downloads.di;

import android.content.Context;

import com.melsania.android.downloads.DownloadConfig;
import com.melsania.android.downloads.DownloadNotificationHelper;
import com.melsania.android.downloads.DownloadTracker;
import com.melsania.android.downloads.listener.DownloadListener;
import com.melsania.android.downloads.listener.DownloadPidMigrationListener;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.norbelor.media.internal.obf.analytics.DownloadAnalytics;
import com.norbelor.media.internal.obf.database.ExoDownloadsDatabase;
import com.norbelor.media.internal.obf.error.DownloadErrorDelegate;
import com.norbelor.media.internal.obf.prefs.DownloadSharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DownloadsModule_ProvidesDownloadTrackerFactory implements Factory<DownloadTracker> {
  /**
   * This is the only Context input, and the metadata records an ApplicationContext qualifier for
   * this binding.
   */
  private final Provider<Context> contextProvider;

  /**
   * Has the same type that DownloadsModule_ProvidesDataSourceFactoryFactory builds and is passed
   * to the module as the tracker's data source factory.
   */
  private final Provider<HttpDataSource.Factory> factoryProvider;

  /**
   * Has the database type produced by DownloadsModule_ProvidesDownloadsDatabaseFactory, the same
   * type the DAO factories read from.
   */
  private final Provider<ExoDownloadsDatabase> downloadsDatabaseProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<DownloadNotificationHelper> notificationHelperProvider;

  private final Provider<DownloadAnalytics> analyticsProvider;

  private final Provider<DownloadErrorDelegate> downloadErrorDelegateProvider;

  /**
   * CopyOnWriteArraySet lets the set be iterated while listeners are added or removed, without
   * ConcurrentModificationException, and the same holds for the migration listener set below.
   */
  private final Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider;

  private final Provider<CopyOnWriteArraySet<DownloadPidMigrationListener>> migrationListenersProvider;

  private final Provider<DownloadSharedPreferences> downloadSharedPreferencesProvider;

  private final Provider<DownloadConfig> configProvider;

  /**
   * Stores the providers without resolving any of them. Building the factory therefore does not
   * create the database, DownloadManager or any other dependency.
   */
  public DownloadsModule_ProvidesDownloadTrackerFactory(Provider<Context> contextProvider,
      Provider<HttpDataSource.Factory> factoryProvider,
      Provider<ExoDownloadsDatabase> downloadsDatabaseProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<DownloadNotificationHelper> notificationHelperProvider,
      Provider<DownloadAnalytics> analyticsProvider,
      Provider<DownloadErrorDelegate> downloadErrorDelegateProvider,
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider,
      Provider<CopyOnWriteArraySet<DownloadPidMigrationListener>> migrationListenersProvider,
      Provider<DownloadSharedPreferences> downloadSharedPreferencesProvider,
      Provider<DownloadConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
    this.downloadsDatabaseProvider = downloadsDatabaseProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.downloadErrorDelegateProvider = downloadErrorDelegateProvider;
    this.listenersProvider = listenersProvider;
    this.migrationListenersProvider = migrationListenersProvider;
    this.downloadSharedPreferencesProvider = downloadSharedPreferencesProvider;
    this.configProvider = configProvider;
  }

  /**
   * Resolution happens on every call, so each get() yields a tracker assembled from freshly
   * fetched values. Nothing here holds the tracker between calls, even though the metadata records
   * Singleton scope.
   */
  @Override
  public DownloadTracker get() {
    // Every dependency is resolved now, in argument order.
    return providesDownloadTracker(contextProvider.get(), factoryProvider.get(), downloadsDatabaseProvider.get(), downloadManagerProvider.get(), notificationHelperProvider.get(), analyticsProvider.get(), downloadErrorDelegateProvider.get(), listenersProvider.get(), migrationListenersProvider.get(), downloadSharedPreferencesProvider.get(), configProvider.get());
  }

  /**
   * Arguments go to the constructor in the same order. All eleven provider types are distinct, so
   * swapping two of them would not compile.
   */
  public static DownloadsModule_ProvidesDownloadTrackerFactory create(Provider<Context> contextProvider,
      Provider<HttpDataSource.Factory> factoryProvider,
      Provider<ExoDownloadsDatabase> downloadsDatabaseProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<DownloadNotificationHelper> notificationHelperProvider,
      Provider<DownloadAnalytics> analyticsProvider,
      Provider<DownloadErrorDelegate> downloadErrorDelegateProvider,
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider,
      Provider<CopyOnWriteArraySet<DownloadPidMigrationListener>> migrationListenersProvider,
      Provider<DownloadSharedPreferences> downloadSharedPreferencesProvider,
      Provider<DownloadConfig> configProvider) {
    return new DownloadsModule_ProvidesDownloadTrackerFactory(contextProvider, factoryProvider, downloadsDatabaseProvider, downloadManagerProvider, notificationHelperProvider, analyticsProvider, downloadErrorDelegateProvider, listenersProvider, migrationListenersProvider, downloadSharedPreferencesProvider, configProvider);
  }

  /**
   * Static, so the values can be supplied directly without providers. It passes the arguments to
   * the module unchanged and in the same order.
   */
  public static DownloadTracker providesDownloadTracker(Context context,
      HttpDataSource.Factory dataSourceFactory, ExoDownloadsDatabase downloadsDatabase,
      DownloadManager downloadManager, DownloadNotificationHelper notificationHelper,
      DownloadAnalytics analytics, DownloadErrorDelegate downloadErrorDelegate,
      CopyOnWriteArraySet<DownloadListener> listeners,
      CopyOnWriteArraySet<DownloadPidMigrationListener> migrationListeners,
      DownloadSharedPreferences downloadSharedPreferences, DownloadConfig config) {
    // checkNotNullFromProvides turns a null tracker into a NullPointerException here instead of at
    // first use.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadTracker(context, dataSourceFactory, downloadsDatabase, downloadManager, notificationHelper, analytics, downloadErrorDelegate, listeners, migrationListeners, downloadSharedPreferences, config));
  }
}
