package com.melsania.android.downloads.di;

import android.content.Context;

import com.melsania.android.downloads.DownloadConfig;
import com.melsania.android.downloads.DownloadNotificationHelper;
import com.melsania.android.downloads.DownloadPrepareHelper;
import com.melsania.android.downloads.DownloadTracker;
import com.melsania.android.downloads.listener.DownloadListener;
import com.melsania.android.downloads.listener.DownloadPidMigrationListener;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.norbelor.media.internal.obf.analytics.DownloadAnalytics;
import com.norbelor.media.internal.obf.database.DownloadsDatabase;
import com.norbelor.media.internal.obf.error.DownloadErrorDelegate;
import com.norbelor.media.internal.obf.preferences.DownloadSharedPreferences;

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
  private final Provider<Context> contextProvider;

  private final Provider<HttpDataSource.Factory> factoryProvider;

  private final Provider<DownloadsDatabase> downloadsDatabaseProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<DownloadNotificationHelper> notificationHelperProvider;

  private final Provider<DownloadAnalytics> analyticsProvider;

  private final Provider<DownloadErrorDelegate> downloadErrorDelegateProvider;

  private final Provider<DownloadPrepareHelper> downloadPrepareHelperProvider;

  /**
   * The DownloadListener set is Singleton-scoped, so the tracker gets the same set other injection
   * sites register into.
   */
  private final Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider;

  private final Provider<CopyOnWriteArraySet<DownloadPidMigrationListener>> migrationListenersProvider;

  private final Provider<DownloadSharedPreferences> downloadSharedPreferencesProvider;

  private final Provider<DownloadConfig> configProvider;

  /**
   * Parameter order must match the module method's signature. All twelve providers are stored
   * unresolved.
   */
  public DownloadsModule_ProvidesDownloadTrackerFactory(Provider<Context> contextProvider,
      Provider<HttpDataSource.Factory> factoryProvider,
      Provider<DownloadsDatabase> downloadsDatabaseProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<DownloadNotificationHelper> notificationHelperProvider,
      Provider<DownloadAnalytics> analyticsProvider,
      Provider<DownloadErrorDelegate> downloadErrorDelegateProvider,
      Provider<DownloadPrepareHelper> downloadPrepareHelperProvider,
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
    this.downloadPrepareHelperProvider = downloadPrepareHelperProvider;
    this.listenersProvider = listenersProvider;
    this.migrationListenersProvider = migrationListenersProvider;
    this.downloadSharedPreferencesProvider = downloadSharedPreferencesProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DownloadTracker get() {
    // Every dependency except the prepare helper is resolved now, in argument order. The prepare
    // helper's provider is passed through as is, so DownloadPrepareHelper is not created while the
    // tracker is built; the tracker decides when to obtain it.
    return providesDownloadTracker(contextProvider.get(), factoryProvider.get(), downloadsDatabaseProvider.get(), downloadManagerProvider.get(), notificationHelperProvider.get(), analyticsProvider.get(), downloadErrorDelegateProvider.get(), downloadPrepareHelperProvider, listenersProvider.get(), migrationListenersProvider.get(), downloadSharedPreferencesProvider.get(), configProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadTrackerFactory create(Provider<Context> contextProvider,
      Provider<HttpDataSource.Factory> factoryProvider,
      Provider<DownloadsDatabase> downloadsDatabaseProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<DownloadNotificationHelper> notificationHelperProvider,
      Provider<DownloadAnalytics> analyticsProvider,
      Provider<DownloadErrorDelegate> downloadErrorDelegateProvider,
      Provider<DownloadPrepareHelper> downloadPrepareHelperProvider,
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider,
      Provider<CopyOnWriteArraySet<DownloadPidMigrationListener>> migrationListenersProvider,
      Provider<DownloadSharedPreferences> downloadSharedPreferencesProvider,
      Provider<DownloadConfig> configProvider) {
    return new DownloadsModule_ProvidesDownloadTrackerFactory(contextProvider, factoryProvider, downloadsDatabaseProvider, downloadManagerProvider, notificationHelperProvider, analyticsProvider, downloadErrorDelegateProvider, downloadPrepareHelperProvider, listenersProvider, migrationListenersProvider, downloadSharedPreferencesProvider, configProvider);
  }

  /**
   * Mirrors the module method's parameters, including a Provider for the prepare helper instead of
   * an instance.
   */
  public static DownloadTracker providesDownloadTracker(Context context,
      HttpDataSource.Factory dataSourceFactory, DownloadsDatabase downloadsDatabase,
      DownloadManager downloadManager, DownloadNotificationHelper notificationHelper,
      DownloadAnalytics analytics, DownloadErrorDelegate downloadErrorDelegate,
      Provider<DownloadPrepareHelper> downloadPrepareHelperProvider,
      CopyOnWriteArraySet<DownloadListener> listeners,
      CopyOnWriteArraySet<DownloadPidMigrationListener> migrationListeners,
      DownloadSharedPreferences downloadSharedPreferences, DownloadConfig config) {
    // A null tracker from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadTracker(context, dataSourceFactory, downloadsDatabase, downloadManager, notificationHelper, analytics, downloadErrorDelegate, downloadPrepareHelperProvider, listeners, migrationListeners, downloadSharedPreferences, config));
  }
}
