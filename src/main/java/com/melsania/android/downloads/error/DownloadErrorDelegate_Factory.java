package com.melsania.android.downloads.error;

import com.melsania.android.downloads.DownloadConfig;
import com.melsania.android.downloads.listener.DownloadListener;
import com.norbelor.media.internal.obf.callback.CompletionCallback;
import com.norbelor.media.internal.obf.database.DownloadsDataBase;
import com.norbelor.media.internal.obf.error.DownloadErrorDelegate;
import com.norbelor.media.internal.obf.error.DownloadErrorResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Provider;

/**
 * Reusable scope lets the component share an instance when convenient, but it promises neither a
 * single instance nor a fresh one per request. Nothing using the delegate should rely on either.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class DownloadErrorDelegate_Factory implements Factory<DownloadErrorDelegate> {
  private final Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider;

  private final Provider<DownloadErrorResolver> downloadErrorResolverProvider;

  private final Provider<DownloadConfig> downloadConfigProvider;

  private final Provider<CompletionCallback> retryEvaluatorProvider;

  private final Provider<DownloadsDataBase> dbProvider;

  public DownloadErrorDelegate_Factory(
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider,
      Provider<DownloadErrorResolver> downloadErrorResolverProvider,
      Provider<DownloadConfig> downloadConfigProvider,
      Provider<CompletionCallback> retryEvaluatorProvider,
      Provider<DownloadsDataBase> dbProvider) {
    this.listenersProvider = listenersProvider;
    this.downloadErrorResolverProvider = downloadErrorResolverProvider;
    this.downloadConfigProvider = downloadConfigProvider;
    this.retryEvaluatorProvider = retryEvaluatorProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public DownloadErrorDelegate get() {
    // Providers are queried in constructor order. If any of them throws, no delegate is built.
    CopyOnWriteArraySet<DownloadListener> listeners = listenersProvider.get();
    DownloadErrorResolver downloadErrorResolver = downloadErrorResolverProvider.get();
    DownloadConfig downloadConfig = downloadConfigProvider.get();
    CompletionCallback retryEvaluator = retryEvaluatorProvider.get();
    // Only a null database binding is accepted; it is passed on as null.
    if (dbProvider.get() != null) {
      throw new ClassCastException();
    }
    return newInstance(listeners, downloadErrorResolver, downloadConfig, retryEvaluator, null);
  }

  public static DownloadErrorDelegate_Factory create(
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider,
      Provider<DownloadErrorResolver> downloadErrorResolverProvider,
      Provider<DownloadConfig> downloadConfigProvider,
      Provider<CompletionCallback> retryEvaluatorProvider,
      Provider<DownloadsDataBase> dbProvider) {
    return new DownloadErrorDelegate_Factory(listenersProvider, downloadErrorResolverProvider, downloadConfigProvider, retryEvaluatorProvider, dbProvider);
  }

  /**
   * Builds a delegate directly and skips the Reusable scope. Unlike get(), it passes the db
   * argument through unchanged, so a non-null database can reach the delegate only through this
   * method.
   */
  public static DownloadErrorDelegate newInstance(
      CopyOnWriteArraySet<DownloadListener> listeners,
      DownloadErrorResolver downloadErrorResolver, DownloadConfig downloadConfig,
      CompletionCallback retryEvaluator, DownloadsDataBase db) {
    return new DownloadErrorDelegate(listeners, downloadErrorResolver, downloadConfig, retryEvaluator, db);
  }
}
