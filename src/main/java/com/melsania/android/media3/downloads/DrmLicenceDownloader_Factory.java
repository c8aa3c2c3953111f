/*
 * Builds a DrmLicenceDownloader from five dependencies: an HTTP data source factory, a retry
 * evaluator, the error delegate and resolver, and the download configuration. The empty scope and
 * qualifier annotations mark the binding as unscoped and every dependency as unqualified, so get()
 * resolves all five providers and constructs a new downloader on every call.
 */
package com.melsania.android.media3.downloads;

import androidx.media3.datasource.HttpDataSource;
import com.norbelor.media.internal.obf.downloads.DrmLicenceDownloader;
import com.norbelor.media.internal.obf.downloads.RetryEvaluator;
import com.norbelor.media.internal.obf.errors.DownloadErrorDelegate;
import com.norbelor.media.internal.obf.errors.DownloadErrorResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link DrmLicenceDownloader}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrmLicenceDownloader_Factory implements Factory<DrmLicenceDownloader> {
  /**
   * Unqualified, so it receives whichever HttpDataSource.Factory is bound without a qualifier.
   */
  private final Provider<HttpDataSource.Factory> dataSourceFactoryProvider;

  private final Provider<RetryEvaluator> retryEvaluatorProvider;

  private final Provider<DownloadErrorDelegate> downloadErrorDelegateProvider;

  private final Provider<DownloadErrorResolver> downloadErrorResolverProvider;

  private final Provider<DownloadConfig> downloadConfigProvider;

  /**
   * Only stores the providers, so constructing the factory creates none of the dependencies.
   */
  public DrmLicenceDownloader_Factory(Provider<HttpDataSource.Factory> dataSourceFactoryProvider,
      Provider<RetryEvaluator> retryEvaluatorProvider,
      Provider<DownloadErrorDelegate> downloadErrorDelegateProvider,
      Provider<DownloadErrorResolver> downloadErrorResolverProvider,
      Provider<DownloadConfig> downloadConfigProvider) {
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.retryEvaluatorProvider = retryEvaluatorProvider;
    this.downloadErrorDelegateProvider = downloadErrorDelegateProvider;
    this.downloadErrorResolverProvider = downloadErrorResolverProvider;
    this.downloadConfigProvider = downloadConfigProvider;
  }

  @Override
  public DrmLicenceDownloader get() {
    // Providers are resolved in constructor order, left to right; a failure in one leaves the
    // later ones untouched and no downloader is built.
    return newInstance(dataSourceFactoryProvider.get(), retryEvaluatorProvider.get(), downloadErrorDelegateProvider.get(), downloadErrorResolverProvider.get(), downloadConfigProvider.get());
  }

  public static DrmLicenceDownloader_Factory create(
      Provider<HttpDataSource.Factory> dataSourceFactoryProvider,
      Provider<RetryEvaluator> retryEvaluatorProvider,
      Provider<DownloadErrorDelegate> downloadErrorDelegateProvider,
      Provider<DownloadErrorResolver> downloadErrorResolverProvider,
      Provider<DownloadConfig> downloadConfigProvider) {
    return new DrmLicenceDownloader_Factory(dataSourceFactoryProvider, retryEvaluatorProvider, downloadErrorDelegateProvider, downloadErrorResolverProvider, downloadConfigProvider);
  }

  /**
   * Takes resolved values, used by get() and open to callers that already hold the five
   * dependencies; it adds no checks before the constructor.
   */
  public static DrmLicenceDownloader newInstance(HttpDataSource.Factory dataSourceFactory,
      RetryEvaluator retryEvaluator, DownloadErrorDelegate downloadErrorDelegate,
      DownloadErrorResolver downloadErrorResolver, DownloadConfig downloadConfig) {
    return new DrmLicenceDownloader(dataSourceFactory, retryEvaluator, downloadErrorDelegate, downloadErrorResolver, downloadConfig);
  }
}
