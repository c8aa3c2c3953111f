/*
 * Supplies DownloadErrorDelegate instances to Dagger. The constructor stores five providers
 * without calling them. Each get() call then pulls one value from every provider and passes them
 * to newInstance, which calls the delegate's constructor. create is the static way to wire the
 * factory. newInstance lets code that already holds the dependencies build a delegate directly.
 * The factory keeps no built instance, so any reuse implied by the Reusable scope metadata is left
 * to the component that wraps it.
 */
package com.melsania.android.media3.downloads.error;

import com.melsania.android.media3.downloads.DownloadConfig;
import com.melsania.android.media3.downloads.listener.DownloadListener;
import com.norbelor.media.internal.obf.database.DownloadsDatabase;
import com.norbelor.media.internal.obf.error.DownloadErrorDelegate;
import com.norbelor.media.internal.obf.error.DownloadErrorResolver;
import com.norbelor.media.internal.obf.downloads.RetryEvaluator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadErrorDelegate_Factory implements Factory<DownloadErrorDelegate> {
  // The listener set is resolved again on each get(), so whether delegates share one set depends
  // on how this provider is bound.
  private final Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider;

  private final Provider<DownloadErrorResolver> downloadErrorResolverProvider;

  private final Provider<DownloadConfig> downloadConfigProvider;

  private final Provider<RetryEvaluator> retryEvaluatorProvider;

  private final Provider<DownloadsDatabase> dbProvider;

  // Only stores the providers, so no dependency is resolved or validated until get() runs.
  public DownloadErrorDelegate_Factory(
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider,
      Provider<DownloadErrorResolver> downloadErrorResolverProvider,
      Provider<DownloadConfig> downloadConfigProvider,
      Provider<RetryEvaluator> retryEvaluatorProvider,
      Provider<DownloadsDatabase> dbProvider) {
    this.listenersProvider = listenersProvider;
    this.downloadErrorResolverProvider = downloadErrorResolverProvider;
    this.downloadConfigProvider = downloadConfigProvider;
    this.retryEvaluatorProvider = retryEvaluatorProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public DownloadErrorDelegate get() {
    // Java evaluates arguments left to right, so providers are queried in parameter order. A
    // provider that throws stops construction before later ones are asked.
    return newInstance(listenersProvider.get(), downloadErrorResolverProvider.get(), downloadConfigProvider.get(), retryEvaluatorProvider.get(), dbProvider.get());
  }

  public static DownloadErrorDelegate_Factory create(
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider,
      Provider<DownloadErrorResolver> downloadErrorResolverProvider,
      Provider<DownloadConfig> downloadConfigProvider,
      Provider<RetryEvaluator> retryEvaluatorProvider,
      Provider<DownloadsDatabase> dbProvider) {
    return new DownloadErrorDelegate_Factory(listenersProvider, downloadErrorResolverProvider, downloadConfigProvider, retryEvaluatorProvider, dbProvider);
  }

  // get() routes through here, so a change to the delegate's constructor only needs this call and
  // get() kept in step.
  public static DownloadErrorDelegate newInstance(
      CopyOnWriteArraySet<DownloadListener> listeners,
      DownloadErrorResolver downloadErrorResolver, DownloadConfig downloadConfig,
      RetryEvaluator retryEvaluator, DownloadsDatabase db) {
    return new DownloadErrorDelegate(listeners, downloadErrorResolver, downloadConfig, retryEvaluator, db);
  }
}
