/*
 * Dagger factory that assembles a DownloadPrepareHelper from eleven bindings. get resolves nine
 * providers on the spot and hands the instances to the constructor. drmLicenceDownloaderProvider
 * and simpleFileDownloaderProvider are passed through unresolved, leaving the helper to decide
 * when, and how often, to obtain those objects. The factory keeps no result and builds a new
 * helper on every get.
 */
package com.melsania.android.downloads;

import android.content.Context;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.norbelor.media.internal.obf.download.RetryEvaluator;
import com.norbelor.media.internal.obf.download.ForwardButtonSemantics;
import com.norbelor.media.internal.obf.download.FailureCallback;
import com.norbelor.media.internal.obf.error.DownloadErrorDelegate;
import com.norbelor.media.internal.obf.error.DownloadErrorResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "javax.inject.Named"})
@DaggerGenerated
public final class DownloadPrepareHelper_Factory implements Factory<DownloadPrepareHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadErrorDelegate> downloadErrorDelegateProvider;

  // This and the next field share the HttpDataSource.Factory type, so within this class only
  // argument position tells them apart. Swapping queue and plain factories in any argument list
  // below would still compile and silently exchange the two.
  private final Provider<HttpDataSource.Factory> queueDataSourceFactoryProvider;

  private final Provider<HttpDataSource.Factory> dataSourceFactoryProvider;

  // Same type that DrmLicenceDownloader_Factory produces. It is stored and forwarded as a Provider
  // and is never resolved inside this class.
  private final Provider<ForwardButtonSemantics> drmLicenceDownloaderProvider;

  // Like the field above, forwarded to the helper as a Provider rather than resolved by get.
  private final Provider<FailureCallback> simpleFileDownloaderProvider;

  private final Provider<File> downloadDirProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<DownloadConfig> configProvider;

  private final Provider<DownloadErrorResolver> downloadErrorResolverProvider;

  private final Provider<RetryEvaluator> retryEvaluatorProvider;

  // Parameter order is fixed by the helper's constructor and is repeated in create, get and
  // newInstance, so all four lists must change together.
  public DownloadPrepareHelper_Factory(Provider<Context> contextProvider,
      Provider<DownloadErrorDelegate> downloadErrorDelegateProvider,
      Provider<HttpDataSource.Factory> queueDataSourceFactoryProvider,
      Provider<HttpDataSource.Factory> dataSourceFactoryProvider,
      Provider<ForwardButtonSemantics> drmLicenceDownloaderProvider,
      Provider<FailureCallback> simpleFileDownloaderProvider, Provider<File> downloadDirProvider,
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
    // Each call asks nine providers for values. Whether those are shared or freshly built depends
    // on their own bindings, not on this factory.
    return newInstance(contextProvider.get(), downloadErrorDelegateProvider.get(), queueDataSourceFactoryProvider.get(), dataSourceFactoryProvider.get(), drmLicenceDownloaderProvider, simpleFileDownloaderProvider, downloadDirProvider.get(), clientProvider.get(), configProvider.get(), downloadErrorResolverProvider.get(), retryEvaluatorProvider.get());
  }

  public static DownloadPrepareHelper_Factory create(Provider<Context> contextProvider,
      Provider<DownloadErrorDelegate> downloadErrorDelegateProvider,
      Provider<HttpDataSource.Factory> queueDataSourceFactoryProvider,
      Provider<HttpDataSource.Factory> dataSourceFactoryProvider,
      Provider<ForwardButtonSemantics> drmLicenceDownloaderProvider,
      Provider<FailureCallback> simpleFileDownloaderProvider, Provider<File> downloadDirProvider,
      Provider<OkHttpClient> clientProvider, Provider<DownloadConfig> configProvider,
      Provider<DownloadErrorResolver> downloadErrorResolverProvider,
      Provider<RetryEvaluator> retryEvaluatorProvider) {
    return new DownloadPrepareHelper_Factory(contextProvider, downloadErrorDelegateProvider, queueDataSourceFactoryProvider, dataSourceFactoryProvider, drmLicenceDownloaderProvider, simpleFileDownloaderProvider, downloadDirProvider, clientProvider, configProvider, downloadErrorResolverProvider, retryEvaluatorProvider);
  }

  // Bypasses the stored providers entirely, so a direct caller must supply already-built values
  // plus the two deferred providers.
  public static DownloadPrepareHelper newInstance(Context context,
      DownloadErrorDelegate downloadErrorDelegate,
      HttpDataSource.Factory queueDataSourceFactory, HttpDataSource.Factory dataSourceFactory,
      Provider<ForwardButtonSemantics> drmLicenceDownloaderProvider,
      Provider<FailureCallback> simpleFileDownloaderProvider, File downloadDir,
      OkHttpClient client, DownloadConfig config, DownloadErrorResolver downloadErrorResolver,
      RetryEvaluator retryEvaluator) {
    return new DownloadPrepareHelper(context, downloadErrorDelegate, queueDataSourceFactory, dataSourceFactory, drmLicenceDownloaderProvider, simpleFileDownloaderProvider, downloadDir, client, config, downloadErrorResolver, retryEvaluator);
  }
}
