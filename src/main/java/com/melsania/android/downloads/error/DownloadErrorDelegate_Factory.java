/*
 * Creates DownloadErrorDelegate instances by calling its constructor directly, passing the shared
 * listener set, an error resolver, the config, a retry evaluator and the downloads database. Each
 * get() call resolves the five providers in order and returns a new delegate. The Reusable scope
 * in the metadata allows an instance to be reused, but it does not promise a single one, and this
 * class itself caches nothing.
 */
package com.melsania.android.downloads.error;

import com.melsania.android.downloads.DownloadConfig;
import com.melsania.android.downloads.listener.DownloadListener;
import com.norbelor.media.internal.obf.download.RetryEvaluator;
import com.norbelor.media.internal.obf.database.ExoDownloadsDatabase;
import com.norbelor.media.internal.obf.error.DownloadErrorDelegate;
import com.norbelor.media.internal.obf.error.DownloadErrorResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class DownloadErrorDelegate_Factory implements Factory<DownloadErrorDelegate> {
  /**
   * The listeners the delegate can notify; it is the same set type that the DownloadManager
   * factory receives.
   */
  private final Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider;

  private final Provider<DownloadErrorResolver> downloadErrorResolverProvider;

  private final Provider<DownloadConfig> downloadConfigProvider;

  /**
   * Supplies the retry policy object; what it decides is left to RetryEvaluator.
   */
  private final Provider<RetryEvaluator> retryEvaluatorProvider;

  private final Provider<ExoDownloadsDatabase> dbProvider;

  public DownloadErrorDelegate_Factory(
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider,
      Provider<DownloadErrorResolver> downloadErrorResolverProvider,
      Provider<DownloadConfig> downloadConfigProvider,
      Provider<RetryEvaluator> retryEvaluatorProvider,
      Provider<ExoDownloadsDatabase> dbProvider) {
    this.listenersProvider = listenersProvider;
    this.downloadErrorResolverProvider = downloadErrorResolverProvider;
    this.downloadConfigProvider = downloadConfigProvider;
    this.retryEvaluatorProvider = retryEvaluatorProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public DownloadErrorDelegate get() {
    // Providers are queried in constructor-parameter order; a failure in any of them means no
    // delegate is built.
    return newInstance(listenersProvider.get(), downloadErrorResolverProvider.get(), downloadConfigProvider.get(), retryEvaluatorProvider.get(), dbProvider.get());
  }

  public static DownloadErrorDelegate_Factory create(
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider,
      Provider<DownloadErrorResolver> downloadErrorResolverProvider,
      Provider<DownloadConfig> downloadConfigProvider,
      Provider<RetryEvaluator> retryEvaluatorProvider,
      Provider<ExoDownloadsDatabase> dbProvider) {
    // A plain wrapper around the constructor, kept so callers can build the factory through a
    // static method.
    return new DownloadErrorDelegate_Factory(listenersProvider, downloadErrorResolverProvider, downloadConfigProvider, retryEvaluatorProvider, dbProvider);
  }

  public static DownloadErrorDelegate newInstance(
      CopyOnWriteArraySet<DownloadListener> listeners,
      DownloadErrorResolver downloadErrorResolver, DownloadConfig downloadConfig,
      RetryEvaluator retryEvaluator, ExoDownloadsDatabase db) {
    // No null check is needed here, unlike the module-backed factories, because a constructor call
    // cannot return null.
    return new DownloadErrorDelegate(listeners, downloadErrorResolver, downloadConfig, retryEvaluator, db);
  }
}
