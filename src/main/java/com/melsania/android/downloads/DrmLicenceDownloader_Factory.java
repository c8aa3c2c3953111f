/*
 * Dagger factory that produces a ForwardButtonSemantics from a data source factory, retry
 * evaluator, error delegate, error resolver and download config. Each get resolves all five
 * providers and calls the constructor through newInstance, so every call yields a new object.
 * DownloadPrepareHelper_Factory takes a Provider of this same type and defers calling it.
 */
package com.melsania.android.downloads;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.norbelor.media.internal.obf.download.RetryEvaluator;
import com.norbelor.media.internal.obf.download.ForwardButtonSemantics;
import com.norbelor.media.internal.obf.error.DownloadErrorDelegate;
import com.norbelor.media.internal.obf.error.DownloadErrorResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrmLicenceDownloader_Factory implements Factory<ForwardButtonSemantics> {
  /**
   * Held as providers so nothing is resolved when the factory is built, only when get runs.
   */
  private final Provider<HttpDataSource.Factory> dataSourceFactoryProvider;

  private final Provider<RetryEvaluator> retryEvaluatorProvider;

  private final Provider<DownloadErrorDelegate> downloadErrorDelegateProvider;

  private final Provider<DownloadErrorResolver> downloadErrorResolverProvider;

  private final Provider<DownloadConfig> downloadConfigProvider;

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
  public ForwardButtonSemantics get() {
    // The five parameter types all differ, so a misordered argument list here fails to compile
    // rather than passing a wrong value.
    return newInstance(dataSourceFactoryProvider.get(), retryEvaluatorProvider.get(), downloadErrorDelegateProvider.get(), downloadErrorResolverProvider.get(), downloadConfigProvider.get());
  }

  /**
   * Equivalent to the constructor and adds no validation, so a null provider is accepted here and
   * fails only once get dereferences it.
   */
  public static DrmLicenceDownloader_Factory create(
      Provider<HttpDataSource.Factory> dataSourceFactoryProvider,
      Provider<RetryEvaluator> retryEvaluatorProvider,
      Provider<DownloadErrorDelegate> downloadErrorDelegateProvider,
      Provider<DownloadErrorResolver> downloadErrorResolverProvider,
      Provider<DownloadConfig> downloadConfigProvider) {
    return new DrmLicenceDownloader_Factory(dataSourceFactoryProvider, retryEvaluatorProvider, downloadErrorDelegateProvider, downloadErrorResolverProvider, downloadConfigProvider);
  }

  /**
   * Argument order must match the ForwardButtonSemantics constructor. The retry evaluator is typed
   * as RetryEvaluator, and the config goes last.
   */
  public static ForwardButtonSemantics newInstance(HttpDataSource.Factory dataSourceFactory,
      RetryEvaluator retryEvaluator, DownloadErrorDelegate downloadErrorDelegate,
      DownloadErrorResolver downloadErrorResolver, DownloadConfig downloadConfig) {
    return new ForwardButtonSemantics(dataSourceFactory, retryEvaluator, downloadErrorDelegate, downloadErrorResolver, downloadConfig);
  }
}
