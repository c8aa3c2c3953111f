/*
 * Assembles the ExoPlayer DownloadManager from nine dependencies: context, config, cache, download
 * preferences, the downloads database, an ExoPlayer DatabaseProvider, an HTTP data source factory,
 * a download directory and a listener set. get() resolves every provider and hands the values to
 * DownloadsModule.INSTANCE, which does the construction. The factory holds only providers and no
 * built manager, so any reuse of a single manager has to come from outside this class.
 */
package com.melsania.android.downloads.di;

import android.content.Context;

import com.melsania.android.downloads.DownloadConfig;
import com.melsania.android.downloads.listener.DownloadListener;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.norbelor.media.internal.obf.database.ExoDownloadsDatabase;
import com.norbelor.media.internal.obf.prefs.DownloadSharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "javax.inject.Named"
})
@DaggerGenerated
public final class DownloadsModule_ProvidesExoDownloadManagerFactory implements Factory<DownloadManager> {
  // The qualifier metadata above lists ApplicationContext alongside Named; the Context passed
  // through here is used only as an argument to the module.
  private final Provider<Context> contextProvider;

  private final Provider<DownloadConfig> configProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<DownloadSharedPreferences> downloadPrefProvider;

  // ExoDownloadsDatabase and the DatabaseProvider below are separate types and separate inputs;
  // the module receives both.
  private final Provider<ExoDownloadsDatabase> downloadsDataBaseProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  private final Provider<HttpDataSource.Factory> dataSourceFactoryProvider;

  private final Provider<File> downloadDirectoryProvider;

  // CopyOnWriteArraySet iterates over a snapshot, so listeners can be added or removed while
  // others are being notified without a ConcurrentModificationException. The same set type is also
  // requested by DownloadErrorDelegate_Factory.
  private final Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider;

  // All nine parameter types differ, so a reordering in a call would fail to compile instead of
  // wiring the wrong value.
  public DownloadsModule_ProvidesExoDownloadManagerFactory(Provider<Context> contextProvider,
      Provider<DownloadConfig> configProvider, Provider<Cache> cacheProvider,
      Provider<DownloadSharedPreferences> downloadPrefProvider,
      Provider<ExoDownloadsDatabase> downloadsDataBaseProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<HttpDataSource.Factory> dataSourceFactoryProvider, Provider<File> downloadDirectoryProvider,
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.downloadPrefProvider = downloadPrefProvider;
    this.downloadsDataBaseProvider = downloadsDataBaseProvider;
    this.databaseProvider = databaseProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.downloadDirectoryProvider = downloadDirectoryProvider;
    this.listenersProvider = listenersProvider;
  }

  @Override
  public DownloadManager get() {
    // The nine get() calls run left to right before the module is invoked; if one provider throws,
    // later providers are never asked, and each successful call builds a new manager.
    return providesExoDownloadManager(contextProvider.get(), configProvider.get(), cacheProvider.get(), downloadPrefProvider.get(), downloadsDataBaseProvider.get(), databaseProvider.get(), dataSourceFactoryProvider.get(), downloadDirectoryProvider.get(), listenersProvider.get());
  }

  public static DownloadsModule_ProvidesExoDownloadManagerFactory create(
      Provider<Context> contextProvider, Provider<DownloadConfig> configProvider,
      Provider<Cache> cacheProvider, Provider<DownloadSharedPreferences> downloadPrefProvider,
      Provider<ExoDownloadsDatabase> downloadsDataBaseProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<HttpDataSource.Factory> dataSourceFactoryProvider, Provider<File> downloadDirectoryProvider,
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider) {
    return new DownloadsModule_ProvidesExoDownloadManagerFactory(contextProvider, configProvider, cacheProvider, downloadPrefProvider, downloadsDataBaseProvider, databaseProvider, dataSourceFactoryProvider, downloadDirectoryProvider, listenersProvider);
  }

  public static DownloadManager providesExoDownloadManager(Context context, DownloadConfig config,
      Cache cache, DownloadSharedPreferences downloadPref, ExoDownloadsDatabase downloadsDataBase,
      DatabaseProvider database, HttpDataSource.Factory dataSourceFactory,
      File downloadDirectory, CopyOnWriteArraySet<DownloadListener> listeners) {
    // Rejects a null manager from the module with a NullPointerException, so callers can rely on a
    // non-null DownloadManager.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesExoDownloadManager(context, config, cache, downloadPref, downloadsDataBase, database, dataSourceFactory, downloadDirectory, listeners));
  }
}
