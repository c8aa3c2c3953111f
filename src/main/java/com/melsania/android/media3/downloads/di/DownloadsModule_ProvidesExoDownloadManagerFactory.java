/*
 * Assembles the media3 DownloadManager from nine dependencies: application context, download
 * configuration, cache, download preferences, the downloads database, the media3 DatabaseProvider,
 * an HTTP data-source factory, a directory and a shared listener set. get() resolves each provider
 * in that order and passes the values to providesExoDownloadManager. That method forwards them
 * unchanged to DownloadsModule.INSTANCE and rejects a null result. The factory holds only
 * providers, so each get() asks the module for a new manager, and sharing one instance is left to
 * whatever holds this factory.
 */
package com.melsania.android.media3.downloads.di;

import android.content.Context;

import com.melsania.android.media3.downloads.DownloadConfig;
import com.melsania.android.media3.downloads.listener.DownloadListener;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.exoplayer.offline.DownloadManager;
import com.norbelor.media.internal.obf.database.DownloadsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

import com.norbelor.media.internal.obf.prefs.DownloadSharedPreferences;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
        "dagger.hilt.android.qualifiers.ApplicationContext",
        "javax.inject.Named"
})
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DownloadsModule_ProvidesExoDownloadManagerFactory implements Factory<DownloadManager> {
    private final Provider<Context> contextProvider;

    private final Provider<DownloadConfig> configProvider;

    private final Provider<Cache> cacheProvider;

    private final Provider<DownloadSharedPreferences> downloadPrefProvider;

    // This DownloadsDatabase is separate from the media3 DatabaseProvider in the next field, and
    // their types differ, so the two cannot be swapped at construction.
    private final Provider<DownloadsDatabase> downloadsDataBaseProvider;

    private final Provider<DatabaseProvider> databaseProvider;

    // More than one HttpDataSource.Factory binding exists in this module, as the helper factory
    // shows, so which one arrives here depends on the qualifier attached to it.
    private final Provider<HttpDataSource.Factory> dataSourceFactoryProvider;

    private final Provider<File> downloadDirectoryProvider;

    // CopyOnWriteArraySet lets listeners be added or removed while another thread iterates the
    // set, at the cost of copying its array on each change. The set from the provider is passed to
    // the module as it is.
    private final Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider;

    public DownloadsModule_ProvidesExoDownloadManagerFactory(Provider<Context> contextProvider,
                                                             Provider<DownloadConfig> configProvider, Provider<Cache> cacheProvider,
                                                             Provider<DownloadSharedPreferences> downloadPrefProvider,
                                                             Provider<DownloadsDatabase> downloadsDataBaseProvider,
                                                             Provider<DatabaseProvider> databaseProvider,
                                                             Provider<HttpDataSource.Factory> dataSourceFactoryProvider,
                                                             Provider<File> downloadDirectoryProvider,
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
        // Providers are read left to right in parameter order, and each may build its value during
        // this call, so all dependencies exist before the module is invoked.
        return providesExoDownloadManager(contextProvider.get(), configProvider.get(), cacheProvider.get(), downloadPrefProvider.get(), downloadsDataBaseProvider.get(), databaseProvider.get(), dataSourceFactoryProvider.get(), downloadDirectoryProvider.get(), listenersProvider.get());
    }

    public static DownloadsModule_ProvidesExoDownloadManagerFactory create(
            Provider<Context> contextProvider, Provider<DownloadConfig> configProvider,
            Provider<Cache> cacheProvider, Provider<DownloadSharedPreferences> downloadPrefProvider,
            Provider<DownloadsDatabase> downloadsDataBaseProvider,
            Provider<DatabaseProvider> databaseProvider,
            Provider<HttpDataSource.Factory> dataSourceFactoryProvider,
            Provider<File> downloadDirectoryProvider,
            Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider) {
        return new DownloadsModule_ProvidesExoDownloadManagerFactory(contextProvider, configProvider, cacheProvider, downloadPrefProvider, downloadsDataBaseProvider, databaseProvider, dataSourceFactoryProvider, downloadDirectoryProvider, listenersProvider);
    }

    public static DownloadManager providesExoDownloadManager(Context context,
                                                             DownloadConfig config, Cache cache, DownloadSharedPreferences downloadPref,
                                                             DownloadsDatabase downloadsDataBase, DatabaseProvider databaseProvider,
                                                             HttpDataSource.Factory dataSourceFactory, File _downloadDirectory,
                                                             CopyOnWriteArraySet<DownloadListener> listeners) {
        // The module's result goes through checkNotNullFromProvides, so a null manager fails here
        // with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesExoDownloadManager(context, config, cache, downloadPref, downloadsDataBase, databaseProvider, dataSourceFactory, _downloadDirectory, listeners));
    }
}
