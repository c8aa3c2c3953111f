/*
 * Supplies the DownloadTracker, the object that brings together the download pieces provided by
 * the other factories. It holds eleven providers: application context, HTTP data source factory,
 * downloads database, media3 DownloadManager, notification helper, analytics, error delegate, the
 * two listener sets, shared preferences and download config. get resolves all of them in that
 * order and passes them to providesDownloadTracker, which lets DownloadsModule's shared INSTANCE
 * build the tracker. Each get call resolves every provider again, so any reuse depends on the
 * scope of each binding.
 */
package com.melsania.android.media3.downloads.di;

import android.content.Context;

import com.melsania.android.media3.downloads.DownloadConfig;
import com.melsania.android.media3.downloads.DownloadNotificationHelper;
import com.melsania.android.media3.downloads.DownloadTracker;
import com.melsania.android.media3.downloads.listener.DownloadListener;
import com.melsania.android.media3.downloads.listener.DownloadPidMigrationListener;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.offline.DownloadManager;
import com.norbelor.media.internal.obf.analytics.DownloadAnalytics;
import com.norbelor.media.internal.obf.database.DownloadsDatabase;
import com.norbelor.media.internal.obf.error.DownloadErrorDelegate;
import com.norbelor.media.internal.obf.prefs.DownloadSharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Provider;

/**
 * The ApplicationContext qualifier means the Context given to the tracker is the application
 * context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DownloadsModule_ProvidesDownloadTrackerFactory implements Factory<DownloadTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<HttpDataSource.Factory> factoryProvider;

  private final Provider<DownloadsDatabase> dbProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<DownloadNotificationHelper> notificationHelperProvider;

  private final Provider<DownloadAnalytics> analyticsProvider;

  private final Provider<DownloadErrorDelegate> downloadErrorDelegateProvider;

  /**
   * The listener sets reach the tracker as the sets themselves, so listeners added to them
   * elsewhere are the ones the tracker can reach.
   */
  private final Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider;

  private final Provider<CopyOnWriteArraySet<DownloadPidMigrationListener>> migrationListenersProvider;

  private final Provider<DownloadSharedPreferences> downloadSharedPreferencesProvider;

  private final Provider<DownloadConfig> configProvider;

  public DownloadsModule_ProvidesDownloadTrackerFactory(Provider<Context> contextProvider,
      Provider<HttpDataSource.Factory> factoryProvider, Provider<DownloadsDatabase> dbProvider,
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
    this.dbProvider = dbProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.downloadErrorDelegateProvider = downloadErrorDelegateProvider;
    this.listenersProvider = listenersProvider;
    this.migrationListenersProvider = migrationListenersProvider;
    this.downloadSharedPreferencesProvider = downloadSharedPreferencesProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DownloadTracker get() {
    // Resolving a provider can itself build its object, so the order of arguments here is also the
    // order in which unscoped dependencies are created.
    return providesDownloadTracker(contextProvider.get(), factoryProvider.get(), dbProvider.get(), downloadManagerProvider.get(), notificationHelperProvider.get(), analyticsProvider.get(), downloadErrorDelegateProvider.get(), listenersProvider.get(), migrationListenersProvider.get(), downloadSharedPreferencesProvider.get(), configProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadTrackerFactory create(
      Provider<Context> contextProvider, Provider<HttpDataSource.Factory> factoryProvider,
      Provider<DownloadsDatabase> dbProvider, Provider<DownloadManager> downloadManagerProvider,
      Provider<DownloadNotificationHelper> notificationHelperProvider,
      Provider<DownloadAnalytics> analyticsProvider,
      Provider<DownloadErrorDelegate> downloadErrorDelegateProvider,
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider,
      Provider<CopyOnWriteArraySet<DownloadPidMigrationListener>> migrationListenersProvider,
      Provider<DownloadSharedPreferences> downloadSharedPreferencesProvider,
      Provider<DownloadConfig> configProvider) {
    // create only stores the providers; nothing is resolved until get is called.
    return new DownloadsModule_ProvidesDownloadTrackerFactory(contextProvider, factoryProvider, dbProvider, downloadManagerProvider, notificationHelperProvider, analyticsProvider, downloadErrorDelegateProvider, listenersProvider, migrationListenersProvider, downloadSharedPreferencesProvider, configProvider);
  }

  /**
   * The arguments must stay in the order that DownloadsModule.providesDownloadTracker declares,
   * since get and this method pass them by position.
   */
  public static DownloadTracker providesDownloadTracker(Context context,
      HttpDataSource.Factory factory, DownloadsDatabase db, DownloadManager downloadManager,
      DownloadNotificationHelper notificationHelper, DownloadAnalytics analytics,
      DownloadErrorDelegate downloadErrorDelegate,
      CopyOnWriteArraySet<DownloadListener> listeners,
      CopyOnWriteArraySet<DownloadPidMigrationListener> migrationListeners,
      DownloadSharedPreferences downloadSharedPreferences, DownloadConfig config) {
    // checkNotNullFromProvides throws NullPointerException if the module returns no tracker.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadTracker(context, factory, db, downloadManager, notificationHelper, analytics, downloadErrorDelegate, listeners, migrationListeners, downloadSharedPreferences, config));
  }
}
