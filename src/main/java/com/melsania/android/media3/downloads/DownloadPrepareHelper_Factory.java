/*
 * Creates a new DownloadPrepareHelper on each get(), as the empty scope marks the binding as
 * unscoped. Eleven providers are held; get() resolves nine of them immediately and forwards the
 * DRM licence and simple-file downloader providers unresolved, so creating the helper builds
 * neither downloader. newInstance passes its arguments positionally into the helper's constructor.
 */
package com.melsania.android.media3.downloads;

import android.content.Context;

import androidx.media3.datasource.HttpDataSource;
import com.norbelor.media.internal.obf.downloads.DrmLicenceDownloader;
import com.norbelor.media.internal.obf.downloads.RetryEvaluator;
import com.norbelor.media.internal.obf.downloads.SimpleFileDownloader;
import com.norbelor.media.internal.obf.errors.DownloadErrorDelegate;
import com.norbelor.media.internal.obf.errors.DownloadErrorResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@link Factory} for creating instances of {@link DownloadPrepareHelper}.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "javax.inject.Named"
})
@DaggerGenerated
public final class DownloadPrepareHelper_Factory implements Factory<DownloadPrepareHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadErrorDelegate> downloadErrorDelegateProvider;

  // Shares its type with dataSourceFactoryProvider; only the argument position keeps the queue
  // factory and the plain factory apart in get() and newInstance, so swapping them still compiles
  // but wires each one into the other's role.
  private final Provider<HttpDataSource.Factory> queueDataSourceFactoryProvider;

  private final Provider<HttpDataSource.Factory> dataSourceFactoryProvider;

  // Kept as a Provider and passed through unresolved, so creating the helper builds no
  // DrmLicenceDownloader; that work waits for whoever calls get() on this provider.
  private final Provider<DrmLicenceDownloader> drmLicenceDownloaderProvider;

  // Forwarded unresolved like the DRM provider, deferring SimpleFileDownloader creation in the
  // same way.
  private final Provider<SimpleFileDownloader> simpleFileDownloaderProvider;

  // The download directory is resolved once per get() and handed over as a plain File, unlike
  // DownloadManager, which receives it as a Lazy.
  private final Provider<File> downloadDirProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<DownloadConfig> configProvider;

  private final Provider<DownloadErrorResolver> downloadErrorResolverProvider;

  // Resolved eagerly in each get(); the same RetryEvaluator type is also a dependency of
  // DrmLicenceDownloader.
  private final Provider<RetryEvaluator> retryEvaluatorProvider;

  public DownloadPrepareHelper_Factory(Provider<Context> contextProvider,
      Provider<DownloadErrorDelegate> downloadErrorDelegateProvider,
      Provider<HttpDataSource.Factory> queueDataSourceFactoryProvider,
      Provider<HttpDataSource.Factory> dataSourceFactoryProvider,
      Provider<DrmLicenceDownloader> drmLicenceDownloaderProvider,
      Provider<SimpleFileDownloader> simpleFileDownloaderProvider, Provider<File> downloadDirProvider,
      Provider<OkHttpClient> clientProvider, Provider<DownloadConfig> configProvider,
      Provider<DownloadErrorResolver> downloadErrorResolverProvider,
      Provider<RetryEvaluator> retryEvaluatorProvider) {
    this.contextProvider = contextProvider;
    this.downloadErrorDelegateProvider = downloadErrorDelegateProvider;
    this.queueDataSourceFactoryProvider = queueDataSourceFactoryProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.drmLicenceDownloaderProvider = drmLicenceDownloaderProvider;
    this.simpleFileDownloaderProvider = simpleFileDownloaderProvider;
    this.downloadDirProvider = downloadDirProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.downloadErrorResolverProvider = downloadErrorResolverProvider;
    this.retryEvaluatorProvider = retryEvaluatorProvider;
  }

  @Override
  public DownloadPrepareHelper get() {
    // Arguments are evaluated left to right, so a provider that throws stops the ones after it;
    // the two downloader providers are passed without calling get().
    return newInstance(contextProvider.get(), downloadErrorDelegateProvider.get(), queueDataSourceFactoryProvider.get(), dataSourceFactoryProvider.get(), drmLicenceDownloaderProvider, simpleFileDownloaderProvider, downloadDirProvider.get(), clientProvider.get(), configProvider.get(), downloadErrorResolverProvider.get(), retryEvaluatorProvider.get());
  }

  public static DownloadPrepareHelper_Factory create(Provider<Context> contextProvider,
      Provider<DownloadErrorDelegate> downloadErrorDelegateProvider,
      Provider<HttpDataSource.Factory> queueDataSourceFactoryProvider,
      Provider<HttpDataSource.Factory> dataSourceFactoryProvider,
      Provider<DrmLicenceDownloader> drmLicenceDownloaderProvider,
      Provider<SimpleFileDownloader> simpleFileDownloaderProvider, Provider<File> downloadDirProvider,
      Provider<OkHttpClient> clientProvider, Provider<DownloadConfig> configProvider,
      Provider<DownloadErrorResolver> downloadErrorResolverProvider,
      Provider<RetryEvaluator> retryEvaluatorProvider) {
    return new DownloadPrepareHelper_Factory(contextProvider, downloadErrorDelegateProvider, queueDataSourceFactoryProvider, dataSourceFactoryProvider, drmLicenceDownloaderProvider, simpleFileDownloaderProvider, downloadDirProvider, clientProvider, configProvider, downloadErrorResolverProvider, retryEvaluatorProvider);
  }

  // Accepts already-resolved values except for the two downloader providers, letting callers build
  // a helper without this factory's stored providers.
  public static DownloadPrepareHelper newInstance(Context context,
      DownloadErrorDelegate downloadErrorDelegate, HttpDataSource.Factory queueDataSourceFactory,
      HttpDataSource.Factory dataSourceFactory,
      Provider<DrmLicenceDownloader> drmLicenceDownloaderProvider,
      Provider<SimpleFileDownloader> simpleFileDownloaderProvider, File downloadDir,
      OkHttpClient client, DownloadConfig config, DownloadErrorResolver downloadErrorResolver,
      RetryEvaluator retryEvaluator) {
    return new DownloadPrepareHelper(context, downloadErrorDelegate, queueDataSourceFactory, dataSourceFactory, drmLicenceDownloaderProvider, simpleFileDownloaderProvider, downloadDir, client, config, downloadErrorResolver, retryEvaluator);
  }
}
