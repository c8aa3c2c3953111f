package com.melsania.android.media3.downloads.di;

import android.content.Context;

import com.melsania.android.media3.downloads.DownloadConfig;
import com.melsania.android.media3.downloads.DownloadNotificationHelper;
import com.melsania.android.media3.downloads.DownloadPrepareHelper;
import com.melsania.android.media3.downloads.DownloadTracker;
import com.melsania.android.media3.downloads.listener.DownloadListener;
import com.melsania.android.media3.downloads.listener.DownloadPidMigrationListener;
import com.norbelor.media.internal.media3.datasource.HttpDataSource;
import com.norbelor.media.internal.media3.exoplayer.offline.DownloadManager;
import com.norbelor.media.internal.obf.analytics.DownloadAnalytics;
import com.norbelor.media.internal.obf.db.DownloadsDataBase;
import com.norbelor.media.internal.obf.error.DownloadErrorDelegate;
import com.norbelor.media.internal.obf.preferences.DownloadPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Provider;

/**
 * The qualifier recorded here belongs to an input binding, the application-scoped Context. The
 * singleton scope is applied by the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DownloadsModule_ProvidesDownloadTrackerFactory implements Factory<DownloadTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<HttpDataSource.Factory> factoryProvider;

  private final Provider<DownloadsDataBase> dbProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<DownloadNotificationHelper> notificationHelperProvider;

  private final Provider<DownloadAnalytics> analyticsProvider;

  private final Provider<DownloadErrorDelegate> downloadErrorDelegateProvider;

  private final Provider<DownloadPrepareHelper> downloadPrepareHelperProvider;

  /**
   * The listener sets come from separately bound providers. Whether they are shared therefore
   * depends on those bindings' own scopes.
   */
  private final Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider;

  private final Provider<CopyOnWriteArraySet<DownloadPidMigrationListener>> migrationListenersProvider;

  private final Provider<DownloadPreferences> downloadSharedPreferencesProvider;

  private final Provider<DownloadConfig> configProvider;

  public DownloadsModule_ProvidesDownloadTrackerFactory(Provider<Context> contextProvider,
      Provider<HttpDataSource.Factory> factoryProvider, Provider<DownloadsDataBase> dbProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<DownloadNotificationHelper> notificationHelperProvider,
      Provider<DownloadAnalytics> analyticsProvider,
      Provider<DownloadErrorDelegate> downloadErrorDelegateProvider,
      Provider<DownloadPrepareHelper> downloadPrepareHelperProvider,
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider,
      Provider<CopyOnWriteArraySet<DownloadPidMigrationListener>> migrationListenersProvider,
      Provider<DownloadPreferences> downloadSharedPreferencesProvider,
      Provider<DownloadConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
    this.dbProvider = dbProvider;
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
    // The context and HTTP factory are resolved before the database check. They are obtained even
    // when that check throws.
    Context context = contextProvider.get();
    HttpDataSource.Factory factory = factoryProvider.get();
    // Any database instance from the provider is rejected; the module is called with null.
    if (dbProvider.get() != null) {
      throw new ClassCastException();
    }
    // The tracker is built for its side effects only; this factory hands out null.
    providesDownloadTracker(context, factory, null, downloadManagerProvider.get(), notificationHelperProvider.get(), analyticsProvider.get(), downloadErrorDelegateProvider.get(), downloadPrepareHelperProvider, listenersProvider.get(), migrationListenersProvider.get(), downloadSharedPreferencesProvider.get(), configProvider.get());
    return null;
  }

  public static DownloadsModule_ProvidesDownloadTrackerFactory create(
      Provider<Context> contextProvider, Provider<HttpDataSource.Factory> factoryProvider,
      Provider<DownloadsDataBase> dbProvider, Provider<DownloadManager> downloadManagerProvider,
      Provider<DownloadNotificationHelper> notificationHelperProvider,
      Provider<DownloadAnalytics> analyticsProvider,
      Provider<DownloadErrorDelegate> downloadErrorDelegateProvider,
      Provider<DownloadPrepareHelper> downloadPrepareHelperProvider,
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider,
      Provider<CopyOnWriteArraySet<DownloadPidMigrationListener>> migrationListenersProvider,
      Provider<DownloadPreferences> downloadSharedPreferencesProvider,
      Provider<DownloadConfig> configProvider) {
    // Each call creates a new factory around the twelve providers. None of them is read until
    // get().
    return new DownloadsModule_ProvidesDownloadTrackerFactory(contextProvider, factoryProvider, dbProvider, downloadManagerProvider, notificationHelperProvider, analyticsProvider, downloadErrorDelegateProvider, downloadPrepareHelperProvider, listenersProvider, migrationListenersProvider, downloadSharedPreferencesProvider, configProvider);
  }

  public static DownloadTracker providesDownloadTracker(Context context,
      HttpDataSource.Factory factory, DownloadsDataBase db, DownloadManager downloadManager,
      DownloadNotificationHelper notificationHelper, DownloadAnalytics analytics,
      DownloadErrorDelegate downloadErrorDelegate,
      Provider<DownloadPrepareHelper> downloadPrepareHelperProvider,
      CopyOnWriteArraySet<DownloadListener> listeners,
      CopyOnWriteArraySet<DownloadPidMigrationListener> migrationListeners,
      DownloadPreferences downloadSharedPreferences, DownloadConfig config) {
    // checkNotNullFromProvides throws NullPointerException if the module returns no tracker. The
    // prepare-helper argument stays a Provider here too, so it is not resolved on this path.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadTracker(context, factory, db, downloadManager, notificationHelper, analytics, downloadErrorDelegate, downloadPrepareHelperProvider, listeners, migrationListeners, downloadSharedPreferences, config));
  }
}
